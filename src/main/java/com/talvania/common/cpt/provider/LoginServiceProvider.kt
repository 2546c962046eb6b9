package com.talvania.common.cpt.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登录组件
 */
interface LoginServiceProvider : IProvider
