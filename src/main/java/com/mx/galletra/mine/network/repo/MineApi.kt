/*
 * Declares the Retrofit endpoints for verification images, SMS codes, login, registration,
 * profile, password, app update, feedback and merchant earnings. Methods come in two styles: those
 * returning Call, which the caller must execute or enqueue itself, and suspend ones returning
 * BaseResp directly, which MineRepo wraps. Most bodies are a raw RequestBody, so callers encode
 * the payload themselves, while RegisterData and EditUserModel go through Retrofit's configured
 * converter. Several paths are declared twice, once in each style.
 */
package com.mx.galletra.mine.network.repo

import cn.db.model.UserModel
import cn.renladex.beans.BaseResp
import com.mx.galletra.mine.model.AppInfo
import com.mx.galletra.mine.model.EditUserModel
import com.mx.galletra.mine.model.FaceUrl
import com.mx.galletra.mine.model.FindPasswordSuc
import com.mx.galletra.mine.model.GetPhotoCardInfo
import com.mx.galletra.mine.model.LoginData
import com.mx.galletra.mine.model.RegisterData
import com.mx.galletra.mine.model.SMSData
import com.mx.galletra.order.model.GetCommissionInfo
import com.mx.galletra.order.model.GetTodayData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MineApi {

    //获取验证码图片
    @GET("/index/getVerificationCode?tag=123")
    fun getVerification(): Call<ResponseBody>

    /**
     * Sends RegisterData to the e-sign face path; the FaceUrl inside BaseResp is nullable, so the
     * caller must check it before use.
     */
    @POST("/app/getEsignFaceUrl")
    fun registeredMerchantUser(@Body body: RegisterData): Call<BaseResp<FaceUrl?>>

    //获取验证码（注册）
    @POST("/app/sendRegSms")
    fun getSmsUrl(@Body body: RequestBody): Call<BaseResp<SMSData>>

    //获取验证码（通用）
    @POST("/index/sendRegSms")
    fun getSmsUrlCommon(@Body body: RequestBody): Call<BaseResp<SMSData>>

    //登录
    @POST("/merchant/loginMerchantUser")
    fun postLoginUrl(@Body body: RequestBody): Call<BaseResp<LoginData?>>

    //用户信息
    @POST("/merchant/getMerchantUserInfo")
    suspend fun getUserInfo(): BaseResp<UserModel>

    /**
     * Same path as getUserInfo, but requested with GET rather than POST and returned as a Call.
     */
    @GET("/merchant/getMerchantUserInfo")
    fun getUserInfoCall(): Call<BaseResp<UserModel>>


    //注册
    @POST("/app/registeredMerchantUser")
    fun postRegisterUrl(@Body body: RegisterData): Call<BaseResp<String?>>

    //上传头像
    @POST("/merchant/uploadPortrait")
    fun uploadImage(@Body body: RequestBody): Call<BaseResp<FindPasswordSuc?>>

    //重置密码
    @POST("/merchant/resetPassword")
    fun postResetPassword(@Body body: RequestBody): Call<BaseResp<Boolean>>

    //广告商相关
    @POST("/app/updateUserInfo")
    suspend fun saveAdPersonalInfo(@Body data: EditUserModel): BaseResp<Boolean>

    @POST("/index/getAppInfo")
    fun getUpdate(@Body body: RequestBody): Call<BaseResp<AppInfo?>>

    @POST("/app/publishFeedback")
    fun feedback(@Body body: RequestBody): Call<BaseResp<Boolean>>

    @POST("/merchant/getPhotoCardInfo")
    fun postGetPhotoCardInfo(@Body body: RequestBody): Call<BaseResp<GetPhotoCardInfo?>>

    @POST("/creditSalesman/getCommissionInfo")
    suspend fun getCommissionInfo(): BaseResp<GetCommissionInfo>

    /**
     * Call form of getCommissionInfo on the same POST path, for callers outside a coroutine.
     */
    @POST("/creditSalesman/getCommissionInfo")
    fun getCommissionInfoCloud(): Call<BaseResp<GetCommissionInfo>>

    //商家--交易明细(今日)
    @GET("/app/getTodayData")
    suspend fun getTodayData(): BaseResp<GetTodayData>

}
