/*
 * Adds common headers, token-derived headers and a signature to outgoing OkHttp requests, then
 * sends them and times the round trip. parsingServerDate then reads the response Date header and
 * records an estimated server time.
 */
package com.talvania.common.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.talvania.basic.core.exception.ApiException;
import com.talvania.basic.utils.L;
import com.talvania.basic.utils.MebTimeHelper;
import com.talvania.common.contans.HeaderConstant;
import com.talvania.common.utils.HttpHeadersUtils;
import com.talvania.common.utils.SignUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WCHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        // Checked before any header work, so an offline call fails at once with ApiException and
        // never reaches the network.
        if (!NetworkUtils.isConnected()){
            throw new ApiException(ApiException.API_EXCEPTION,"请检查网络是否连接");
        }

        L.logd("WCHeaderInterceptor.intercept: call intercept() ...");
        Request originalRequest = chain.request();
        String method = originalRequest.method();
        Headers.Builder header = originalRequest.headers().newBuilder();

        HashMap<String, String> tokenMap;
        HashMap<String, String> defaultCommonMap;
        // One timestamp feeds tokenMap, which is both sent as headers and used as the base of the
        // signed fields, so headers and signature cover identical values.
        tokenMap = HttpHeadersUtils.INSTANCE.getHeadersEncryptedField(System.currentTimeMillis());
        defaultCommonMap = HttpHeadersUtils.INSTANCE.getHeadersCommonInfo();
        defaultCommonMap.putAll(tokenMap);
        for (Map.Entry<String, String> entry : defaultCommonMap.entrySet()) {
            header.add(entry.getKey(), entry.getValue());
        }

        // Any method other than GET or POST keeps the original request, so it is sent without the
        // common headers or a signature.
        Request request = originalRequest;
        // TreeMap orders the signature input by key name; a query name repeated in the URL keeps
        // only its last value.
        TreeMap<String, String> signMap = new TreeMap<>(tokenMap);
        if ("GET".equals(method)) {
            HttpUrl url = originalRequest.url();
            int size = url.querySize();
            for (int i = 0; i < size; i++) {
                signMap.put(url.queryParameterName(i), url.queryParameterValue(i));
            }
            header.add(HeaderConstant.SIGN, SignUtils.INSTANCE.getSignature(signMap, "YOUR_APP_SECRET"));
            request = new Request.Builder()
                    .url(url)
                    .headers(header.build())
                    .build();
        } else if ("POST".equals(method)) {
            String url = originalRequest.url().toString();

            // 重新生成签名
            header.add(HeaderConstant.SIGN, SignUtils.INSTANCE.getSignature(signMap, "YOUR_APP_SECRET"));
            // The POST signature covers only the token fields; the body is passed on unsigned.
            request = new Request.Builder()
                    .url(url)
                    .post(originalRequest.body())
                    .headers(header.build())
                    .build();
        }

        //记录请求耗时
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // tookMs spans the whole downstream chain, including the network round trip, and is added
        // to the server date as an estimate of transit delay.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        try {
            parsingServerDate(response, tookMs);
        }catch (Exception e){
            e.printStackTrace();
        }

        return response;
    }


    private static final SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    /**
     * 解析服务器时间
     *
     * @param response 请求响应
     * @param tookMs   请求耗时
     */
    private void parsingServerDate(Response response, long tookMs) throws Exception {

        String dateStr = response.header("date");
        if (dateStr != null) {

            Date serverData;
            // SimpleDateFormat is not thread-safe and this instance is static, so parsing is
            // serialized across concurrent requests.
            synchronized (sdf) {
                serverData = sdf.parse(dateStr);
            }
            if (serverData != null){
                // Example: a Date of 10:00:00 GMT with tookMs of 250 stores that instant plus 250
                // ms; the header itself has only second precision.
                MebTimeHelper.INSTANCE.setServerTime(serverData.getTime() + tookMs);

            }
            L.logd("---------------  date:::: " + dateStr + " time:" + serverData + "  local:" + new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).format(new Date()));
        }
    }


}
