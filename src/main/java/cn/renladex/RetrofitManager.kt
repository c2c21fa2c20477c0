/*
 * Holds one shared Retrofit instance and builds the OkHttp client it uses. initRetrofit builds a
 * client through getOkHttpClient, wraps it in a Retrofit set up with Gson conversion and RxJava2
 * call adapters, and stores it. getService creates API proxies from the stored instance, so
 * initRetrofit must run first. Calling initRetrofit again affects only services created
 * afterwards.
 */
package cn.renladex

import android.util.Log

import cn.renladex.interceptor.SaveCookiesInterceptor
import cn.renladex.interceptor.WriteCookiesInterceptor

import java.util.concurrent.TimeUnit

import kotlin.UninitializedPropertyAccessException

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG="OKHttp"

object RetrofitManager{

    /**
     * Stays null until initRetrofit runs, and getService throws while it is null.
     */
    private var mRetrofit: Retrofit? = null

    /**
     *  获取okhttpclient
     */
    fun getOkHttpClient(isNeedSaveCookie: Boolean, isNeedToken: Int): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.readTimeout(60,TimeUnit.SECONDS)//接收数据的等待超时

        builder.writeTimeout(60,TimeUnit.SECONDS)//写数据的等待超时

        builder.connectTimeout(60,TimeUnit.SECONDS)//连接超时

        // Limits the whole call, including connection retries, to 60 seconds on top of the
        // per-phase timeouts above.
        builder.callTimeout(60,TimeUnit.SECONDS)//整个请求的超时

        builder.retryOnConnectionFailure(true)//失败重新连接
        // Redirect (3xx) responses are handed back to the caller instead of being followed.
        builder.followRedirects(false)

        // 保存Cookie拦截
        if (isNeedSaveCookie) {
            // Added before the cookie writer, so on each request it runs first and sees the
            // response last.
            builder.addInterceptor(SaveCookiesInterceptor())
        }
        // 写入Cookie拦截
        builder.addInterceptor(WriteCookiesInterceptor(isNeedToken))

        // log
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Log.d(TAG, "log: $message")
        }.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // Level.HEADERS logs every header but no body, so passwords and tokens in bodies stay out
        // of logcat, and these five headers are replaced in the log output to keep cookie and
        // credential values out too.
        loggingInterceptor.redactHeader("token")
        loggingInterceptor.redactHeader("Cookie")
        loggingInterceptor.redactHeader("Set-Cookie")
        loggingInterceptor.redactHeader("Authorization")
        loggingInterceptor.redactHeader("Proxy-Authorization")
        // Added last, so it logs each request after both cookie interceptors have run on it.
        builder.addInterceptor(loggingInterceptor)

        return builder.build()
    }

    /**
     *  retrofit initialize
     *
     */
    fun initRetrofit(url:String, isNeedSaveCookie: Boolean, isNeedToken: Int): RetrofitManager {
        mRetrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(getOkHttpClient(isNeedSaveCookie, isNeedToken))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return this
    }

    fun <T> getService(serviceClass: Class<T>): T {
        val retrofit = mRetrofit ?: throw UninitializedPropertyAccessException("Retrofit必须初始化")
        return retrofit.create(serviceClass)
    }

}
