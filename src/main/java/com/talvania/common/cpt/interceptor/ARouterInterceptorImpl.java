/*
 * Plugs into the ARouter navigation pipeline as a pass-through: each navigation is logged and then
 * released.
 */
package com.talvania.common.cpt.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.talvania.basic.utils.L;

public class ARouterInterceptorImpl implements IInterceptor {
    @Override public void process(Postcard postcard, InterceptorCallback callback) {
        L.logd("ARouterService_ARouterInterceptorImpl.process: ");

        // Continuing with the untouched postcard means this interceptor never blocks or redirects
        // a route.
        callback.onContinue(postcard);
    }

    @Override  public void init(Context context) {
        L.logd("ARouterService_ARouterInterceptorImpl.init: ");
    }
}
