/*
 * Requests user info through the MineApi Retrofit service and writes the returned model into
 * UserCache. One shared MainUtilCloud is reached through getInstance. getUserInfo enqueues the
 * request without blocking, so the cache changes later, inside the callback.
 */
package com.mx.galletra.main.network

import android.content.Context
import cn.db.UserCache
import cn.db.model.UserModel
import cn.renladex.RetrofitManager
import cn.renladex.Url
import cn.renladex.beans.BaseResp
import cn.renladex.net.NetworkCallback
import com.mx.galletra.mine.network.repo.MineApi
import retrofit2.Call
import retrofit2.Response

class MainUtilCloud {
     companion object {
        private var instance: MainUtilCloud? = null
        /**
         * Returns the stored instance; otherwise builds one under the class lock and keeps it for
         * later calls.
         */
        fun getInstance() = instance ?: synchronized(MainUtilCloud::class.java) {
            MainUtilCloud().also { instance = it }
         }
    }

    fun getUserInfo(context: Context){
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0)
            .getService(MineApi::class.java)
            .getUserInfoCall()
            .enqueue(object : NetworkCallback<BaseResp<UserModel>>(context) {
                override fun onResponse(call: Call<BaseResp<UserModel>>, response: Response<BaseResp<UserModel>>) {
                    super.onResponse(call, response)
                    // Only an HTTP 200 updates the cache; any other status leaves the cached user
                    // unchanged.
                    if (response.code() == 200) {
                        UserCache.userCacheUpdate(response.body()!!.data)
                    }
                }
            }) }}
