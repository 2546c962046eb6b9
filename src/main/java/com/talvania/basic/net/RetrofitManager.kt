/*
 * Builds a Retrofit instance with Gson conversion on an OkHttp client that has 15-second connect
 * and read timeouts and the caller's interceptor.
 */
package com.talvania.basic.net

import com.talvania.basic.utils.L
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 创建：Gson 解析，OkHttp 加上业务拦截器
 */
object RetrofitManager {

    fun generateRetrofit(baseUrl: String, isDebug: Boolean, interceptor: Interceptor): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .apply {
                // Added after the caller's interceptor, so in debug builds it logs the method and
                // URL of the request as that interceptor passed it on.
                if (isDebug) addInterceptor { chain ->
                    L.logd("http: ${chain.request().method} ${chain.request().url}")
                    chain.proceed(chain.request())
                }
            }
            .build()
        // A base URL with a path must end in /, or Retrofit.Builder throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
