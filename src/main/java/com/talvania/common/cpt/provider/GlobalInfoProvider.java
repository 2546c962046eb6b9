/*
 * ARouter service contract for the server base URL and the build flavor.
 */
package com.talvania.common.cpt.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 全局信息：服务端根地址（以 / 结尾）与构建渠道
 */
public interface GlobalInfoProvider extends IProvider {
    String getBaseURL();

    String getAppFlavor();
}
