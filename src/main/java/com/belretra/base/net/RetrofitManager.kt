package com.belretra.base.net

import android.content.Context

import com.belretra.base.net.request.CheckRequest

import io.reactivex.Observable

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The e-sign SDK's licence-check client. init builds Retrofit for a base URL; getService's
 * checkLicense posts the request as JSON to the full URL it is given and hands back the reply body
 * as text.
 */
object RetrofitManager {

    private var mRetrofit: Retrofit? = null

    interface Service {
        @POST
        fun checkLicense(@Url url: String, @Body request: CheckRequest): Observable<String>
    }

    // Reads a String reply as the raw body text; Gson handles the JSON request body.
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }

    fun init(context: Context, baseUrl: String) {
        // Each call replaces mRetrofit, so the service follows the latest base URL.
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(StringConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getService(): Service {
        val retrofit = mRetrofit ?: throw UninitializedPropertyAccessException("RetrofitManager.init must be called first")
        return retrofit.create(Service::class.java)
    }
}
