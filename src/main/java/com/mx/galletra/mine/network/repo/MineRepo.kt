/*
 * Runs the suspend MineApi endpoints through the inherited executeBaseResp. Each method passes its
 * request as a lambda, together with the caller's StateLiveData and Context, and returns whatever
 * executeBaseResp returns.
 */
package com.mx.galletra.mine.network.repo

import android.content.Context
import cn.db.model.UserModel
import cn.renladex.BaseRepository
import cn.renladex.net.StateLiveData
import com.mx.galletra.mine.model.EditUserModel
import com.mx.galletra.order.model.GetCommissionInfo
import com.mx.galletra.order.model.GetTodayData

/**
 * Only suspend endpoints are wrapped; the Call-returning MineApi methods have no wrapper here.
 */
class MineRepo constructor(private val service: MineApi) : BaseRepository() {


    //用户信息
    suspend fun getUserInfo(stateLiveData: StateLiveData<UserModel>, mContext: Context) =
        executeBaseResp(
            {
                service.getUserInfo()
            },
            stateLiveData,mContext
        )

    //广告商相关
    suspend fun saveAdPersonalInfo(stateLiveData: StateLiveData<Boolean>, mContext: Context,  data :EditUserModel) =
        executeBaseResp(
            {
                // data is captured by the lambda and sent as the request body only when
                // executeBaseResp invokes it.
                service.saveAdPersonalInfo(data)
            },
            stateLiveData,mContext
        )

    suspend fun getCommissionInfo(stateLiveData: StateLiveData<GetCommissionInfo>, mContext: Context) =
        executeBaseResp(
            {
                service.getCommissionInfo()
            },
            stateLiveData,mContext
        )

    suspend fun getTodayData(stateLiveData: StateLiveData<GetTodayData>, mContext: Context) =
        executeBaseResp(
            {
                service.getTodayData()
            },
            stateLiveData,mContext
        )
}
