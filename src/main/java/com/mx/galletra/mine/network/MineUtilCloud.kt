/*
 * Wraps the account and profile requests of the mine screens: every method except uploadImage
 * enqueues one Retrofit call on a MineApi service got from RetrofitManager, sending a JSON body
 * built from its arguments, a RegisterData object, or no body. Replies are judged in up to two
 * steps, first the HTTP status, where only 200 counts, and then the body's code string, where
 * "0000" is the only value treated as success. Success usually reaches the caller through
 * UtilCallback.onSuccess, and failure usually ends in a toast. Some calls extend NetworkCallback
 * and call its onResponse first, while others implement Callback directly and show their own
 * onFailure toast. Login takes no callback; it writes the user's data to UserCache, ConStants and
 * SPUtil, then starts MainActivity, and image upload goes through OssManager instead of Retrofit.
 */
package com.mx.galletra.mine.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.db.UserCache
import cn.renladex.RetrofitManager
import cn.renladex.Url
import cn.renladex.beans.BaseResp
import cn.renladex.net.NetworkCallback
import cn.renladex.net.UtilCallback
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXToastUtil
import com.google.gson.GsonBuilder
import com.mx.galletra.main.activity.MainActivity
import com.mx.galletra.mine.model.AppInfo
import com.mx.galletra.mine.model.FaceUrl
import com.mx.galletra.mine.model.FindPasswordSuc
import com.mx.galletra.mine.model.GetPhotoCardInfo
import com.mx.galletra.mine.model.LoginData
import com.mx.galletra.mine.model.RegisterData
import com.mx.galletra.mine.model.SMSData
import com.mx.galletra.mine.network.repo.MineApi
import com.mx.galletra.order.model.GetCommissionInfo
import com.mx.galletra.util.ConStants
import com.mx.galletra.util.OssManager
import com.mx.galletra.util.SPUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields of its own and every method stands alone, so callers reach it through
 * getInstance and may call the methods in any order.
 */
class MineUtilCloud {

    companion object {
        /**
         * Single shared instance, null until the first getInstance call creates it.
         */
        private var instance: MineUtilCloud? = null

        /**
         * When the field is still null, creates the object inside a lock on the class object; once
         * it is set, the same object is returned on every call.
         */
        fun getInstance(): MineUtilCloud {
            if (instance == null) {
                synchronized(MineUtilCloud::class.java) {
                    instance = MineUtilCloud()
                }
            }
            return instance!!
        }
    }

    /**
     * 获取验证码
     */
    fun getVerification(context: Context, callBack: UtilCallback<Response<ResponseBody>>) {
        // getVerification is the only method here that hands the caller the raw Response, so the
        // caller reads the body bytes itself.
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).getVerification()
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // A transport failure only shows a toast, and callBack is never called.
                        RXToastUtil.showAgain(context, "网络请求失败")
                    }

                    // Retrofit delivers these callbacks on the Android main thread, so the toasts
                    // and callBack calls here run on it.
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The check is for exactly 200, so any other status, even another 2xx one,
                        // shows the toast and skips callBack.
                        if (response.code() == 200) {
                            callBack.onSuccess(response)
                        } else {
                            RXToastUtil.showAgain(context, "图形验证码请求失败")
                        }
                    }
                })
    }

    /**
     *  获取验证码URL
     */
    fun getSmsUrl(context: Context, mCode: String? = null, phone: String? = null, templateId: String? = null, key: String? = null, code: String? = null, callBack: UtilCallback<SMSData>) {
        // Every argument defaults to null but is asserted with !!, so a caller must pass all five;
        // any null throws NullPointerException here, before a request is made.
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap.put("phone", phone!!)
        paramsMap.put("templateId", templateId!!)
        paramsMap.put("key", key!!)
        // mCode is sent under the lower-case key "mcode", and this key is the only difference
        // between this body and the one getSmsUrlCommon sends.
        paramsMap.put("mcode", mCode!!)
        paramsMap.put("code", code!!)
        // The map keys are plain strings, so the output is an ordinary JSON object, e.g.
        // {"phone":"p","templateId":"t","key":"k","mcode":"m","code":"c"}, with the keys in
        // HashMap order.
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        // toRequestBody encodes the JSON string as UTF-8 and tags it with the given JSON media
        // type.
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).getSmsUrl(body)
                .enqueue(object : NetworkCallback<BaseResp<SMSData>>(context) {
                    override fun onResponse(call: Call<BaseResp<SMSData>>, response: Response<BaseResp<SMSData>>) {
                        // NetworkCallback's own handling runs first; this override has no branch
                        // for statuses other than 200, so those end here with no toast and no
                        // callback.
                        super.onResponse(call, response)
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // A "0000" reply must carry data, because the !! throws inside the
                                // callback if it is null.
                                callBack.onSuccess(response.body()!!.data!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        }
                    }
                })
    }

    /**
     *  获取验证码URL
     */
    fun getSmsUrlCommon(context: Context, phone: String? = null, templateId: String? = null, key: String? = null, code: String? = null, callBack: UtilCallback<SMSData>) {
        // Sends the same body as getSmsUrl without the "mcode" key, and all four arguments must be
        // non-null.
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap.put("phone", phone!!)
        paramsMap.put("templateId", templateId!!)
        paramsMap.put("key", key!!)
        paramsMap.put("code", code!!)
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).getSmsUrlCommon(body)
                .enqueue(object : Callback<BaseResp<SMSData>> {
                    // This method uses a plain Callback, so it shows its own toasts for transport
                    // failures and for statuses other than 200.
                    override fun onFailure(call: Call<BaseResp<SMSData>>, t: Throwable) {
                        RXToastUtil.showAgain(context, "网络请求失败")
                    }

                    override fun onResponse(call: Call<BaseResp<SMSData>>, response: Response<BaseResp<SMSData>>) {
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                callBack.onSuccess(response.body()!!.data!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        } else {
                            RXToastUtil.showAgain(context, "网络请求失败")
                        }
                    }
                })
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param password
     * @param password2
     * @param code
     * @param key
     */
    fun postResetPassword(context: Context, phone: String? = null, password: String? = null, password2: String? = null, code: String? = null, key: String? = null) {
        // The server's message is shown either way, and a reset closes the calling screen. password
        // and password2 are sent as given, with no comparison made here.
        val paramsMap: HashMap<String, Any?> = HashMap()
        // All five arguments are asserted non-null, so leaving out any of the defaults throws
        // before the request is built.
        paramsMap["phone"] = phone!!
        paramsMap["password"] = password!!
        paramsMap["password2"] = password2!!
        paramsMap["code"] = code!!
        paramsMap["key"] = key!!
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // No HTTP status check is made; the outcome rests only on the body's code.
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).postResetPassword(body)
                .enqueue(object : NetworkCallback<BaseResp<Boolean>>(context) {
                    override fun onResponse(call: Call<BaseResp<Boolean>>, response: Response<BaseResp<Boolean>>) {
                        super.onResponse(call, response)
                        // body() is read with ?. here, so a missing body passes a null message to
                        // the toast instead of throwing.
                        RXToastUtil.showAgain(context, response.body()?.message)
                        // The cast needs context to be an Activity. A missing body gives a null
                        // code, so the screen stays open.
                        if (response.body()?.code == "0000") (context as Activity).finish()
                    }
                })
    }

    /**
     * 登录
     * @param context
     * @param phone
     * @param password
     */
    fun postLoginUrl(context: Context, phone: String? = null, password: String? = null) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        // Only phone and password are sent, and both must be non-null.
        paramsMap["phone"] = phone!!
        paramsMap["password"] = password!!
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).postLoginUrl(body)
                .enqueue(object : Callback<BaseResp<LoginData?>> {
                    override fun onFailure(call: Call<BaseResp<LoginData?>>, t: Throwable) {
                        // Any transport failure shows the timeout toast, whatever its cause, and
                        // nothing is stored.
                        RXToastUtil.showAgain(context, "请求超时")
                    }

                    override fun onResponse(call: Call<BaseResp<LoginData?>>, response: Response<BaseResp<LoginData?>>) {
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // A "0000" reply must carry data and a token, since both are
                                // asserted; the token goes to UserCache before any other field is
                                // stored.
                                UserCache.setToken(response.body()!!.data!!.token)
                                // companyId is copied only when it is present, so a reply without
                                // it leaves the earlier ConStants.companyId in place.
                                if (response.body()!!.data!!.companyId != null) {
                                    ConStants.companyId = response.body()!!.data!!.companyId.toString()
                                }
                                // Each stored field falls back to an empty string and then goes
                                // through toString; e.g. an id holding 42 is stored as "42", and a
                                // missing value is stored as "".
                                SPUtil.putString(ConStants.USERID, (response.body()?.data?.id ?: "").toString())
                                SPUtil.putString(ConStants.USERADDRESS, (response.body()?.data?.address
                                        ?: "").toString())
                                SPUtil.putString(ConStants.USERIDCARD, (response.body()?.data?.idCard
                                        ?: "").toString())
                                SPUtil.putString(ConStants.USERPHONE, (response.body()?.data?.phone
                                        ?: "").toString())
                                SPUtil.putString(ConStants.USERNAME, (response.body()?.data?.chineseName
                                        ?: "").toString())
                                SPUtil.putString(ConStants.IMSUSERNAME, (response.body()?.data?.official
                                        ?: "").toString())
                                SPUtil.putString(ConStants.IMSPASSWORD, (response.body()?.data?.officialPassword
                                        ?: "").toString())
                                SPUtil.putString(ConStants.USERHEAD, (response.body()?.data?.portrait
                                        ?: "").toString())
                                // The login flag is written last, after every profile field has
                                // been stored.
                                SPUtil.putBoolean(ConStants.USERLOGIN, true)
                                // The main screen replaces every open screen, as the splash screen opens it.
                                context.startActivity(Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                                RXActivityUtil.finishAllActivity()
                            } else {
                                // On any other code, nothing is stored, the server's message is
                                // shown, and the user stays on the current screen.
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        } else {
                            // This method takes no callback: login success is recorded in UserCache,
                            // SPUtil and ConStants, and the main screen is opened here.
                            RXToastUtil.showAgain(context, "网络请求失败")
                        }
                    }
                })
    }

    /**
     * 注册
     * @param mRegisterData
     */
    fun postRegisterUrl(context: Activity, mRegisterData: RegisterData, callBack: UtilCallback<String>) {
        // The RegisterData object goes to MineApi as it is, with no parameter map built here.
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).postRegisterUrl(mRegisterData)
                .enqueue(object : Callback<BaseResp<String?>> {
                    override fun onFailure(call: Call<BaseResp<String?>>, t: Throwable) {
                        // A transport failure shows the timeout toast, and callBack is never
                        // called.
                        RXToastUtil.showAgain(context, "请求超时")
                    }

                    override fun onResponse(call: Call<BaseResp<String?>>, response: Response<BaseResp<String?>>) {
                        // A status other than 200 ends with no toast and no callback.
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // On "0000" the caller gets the body's message, not its data, and
                                // that message must be non-null.
                                callBack.onSuccess(response.body()!!.message!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        }
                    }
                })
    }

    /**
     * 提交用户头像
     * @param context
     * @param portrait
     */
    fun postUploadImage(context: Context, portrait: String? = null) {
        // Sends only the portrait value, which must be non-null.
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap.put("portrait", portrait!!)
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).uploadImage(body)
                .enqueue(object : Callback<BaseResp<FindPasswordSuc?>> {
                    override fun onFailure(call: Call<BaseResp<FindPasswordSuc?>>, t: Throwable) {
                        RXToastUtil.showAgain(context, "网络请求失败")
                    }

                    override fun onResponse(call: Call<BaseResp<FindPasswordSuc?>>, response: Response<BaseResp<FindPasswordSuc?>>) {
                        if (response.code() == 200) {
                            // A "0000" reply does nothing and no callback exists, so the caller
                            // gets no signal of success; only failures show anything.
                            if (response.body()!!.code == "0000") {
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        } else {
                            RXToastUtil.showAgain(context, "网络请求失败")
                        }
                    }
                })
    }

    /**
     * 上传图片至oss
     */
    fun uploadImage(mContext: Context, path: String, callBack: UtilCallback<String>) {
        // Progress is ignored. callBack is called only on success; a failed upload shows a toast.
        OssManager.getInstance().upload(mContext, path, object : OssManager.OnUploadListener {
            override fun onSuccess(filePath: String, url: String) {
                // Only the remote url is passed on; the filePath argument is not used.
                callBack.onSuccess(url)
            }

            override fun onFailure() {
                RXToastUtil.showAgain(mContext, "图片上传失败")
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }

    /**
     * 获取身份证信息
     * @param context
     * @param type
     * @param url
     */
    fun postGetPhotoCardInfo(context: Context, type: Int? = null, url: String? = null, callBack: UtilCallback<GetPhotoCardInfo>) {
        // type and url must both be non-null; type is sent as a JSON number because the map keeps
        // the Int.
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap.put("type", type!!)
        // The processing query is appended to the url as it stands, e.g. "a.jpg" is sent as
        // "a.jpg?x-oss-process=image/resize,w_1080", so that longer address is what the server
        // receives.
        paramsMap.put("url", url!! + "?x-oss-process=image/resize,w_1080")
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).postGetPhotoCardInfo(body)
                .enqueue(object : Callback<BaseResp<GetPhotoCardInfo?>> {
                    override fun onFailure(call: Call<BaseResp<GetPhotoCardInfo?>>, t: Throwable) {
                        RXToastUtil.showAgain(context, "网络请求失败")
                    }

                    override fun onResponse(call: Call<BaseResp<GetPhotoCardInfo?>>, response: Response<BaseResp<GetPhotoCardInfo?>>) {
                        // Same flow as getSmsUrlCommon: status 200 and code "0000" reach callBack,
                        // and every other result shows a toast.
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // On "0000" the parsed card info must be present, since the !!
                                // throws otherwise.
                                callBack.onSuccess(response.body()!!.data!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        } else {
                            RXToastUtil.showAgain(context, "网络请求失败")
                        }
                    }
                })
    }

    /**
     * 注册商户用户
     * @param mRegisterData
     */
    fun registeredMerchantUser(context: Context, mRegisterData: RegisterData, callBack: UtilCallback<FaceUrl>) {
        // Follows the flow of postGetPhotoCardInfo, but the request body is the RegisterData
        // object itself.
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).registeredMerchantUser(mRegisterData)
                .enqueue(object : Callback<BaseResp<FaceUrl?>> {
                    override fun onFailure(call: Call<BaseResp<FaceUrl?>>, t: Throwable) {
                        RXToastUtil.showAgain(context, "网络请求失败")
                    }

                    override fun onResponse(call: Call<BaseResp<FaceUrl?>>, response: Response<BaseResp<FaceUrl?>>) {
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // On "0000" the caller gets the FaceUrl from data, which must be
                                // non-null.
                                callBack.onSuccess(response.body()!!.data!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        } else {
                            RXToastUtil.showAgain(context, "网络请求失败")
                        }
                    }
                })
    }

    /**
     * 获取底价&佣金
     */
    fun getCommissionInfoCloud(context: Context, callBack: UtilCallback<GetCommissionInfo>) {
        // No request body is sent.
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).getCommissionInfoCloud()
                .enqueue(object : NetworkCallback<BaseResp<GetCommissionInfo>>(context) {
                    override fun onResponse(call: Call<BaseResp<GetCommissionInfo>>, response: Response<BaseResp<GetCommissionInfo>>) {
                        // NetworkCallback's handling runs first, and nothing here handles
                        // transport failures.
                        super.onResponse(call, response)
                        if (response.code() == 200) {
                            // Any code other than "0000" ends here with no toast, and data is
                            // passed on without a non-null assertion.
                            if (response.body()!!.code == "0000") {
                                callBack.onSuccess(response.body()!!.data)
                            }
                        }
                    }
                })
    }

    /**
     *意见反馈
     */
    fun feedback(context: Context, content: String, phone: String, imgUrl: String, callBack: UtilCallback<Boolean>) {
        // The parameters have non-null types, so no assertion is needed; empty strings are sent as
        // they are.
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap.put("content", content)
        paramsMap.put("phone", phone)
        paramsMap.put("imgUrl", imgUrl)
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).feedback(body)
                .enqueue(object : NetworkCallback<BaseResp<Boolean>>(context) {
                    override fun onResponse(call: Call<BaseResp<Boolean>>, response: Response<BaseResp<Boolean>>) {
                        super.onResponse(call, response)
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // As in getCommissionInfoCloud, a code other than "0000" neither
                                // shows a toast nor calls back, and only the Boolean data is
                                // passed on.
                                callBack.onSuccess(response.body()!!.data)
                            }
                        }
                    }
                })
    }

    /**
     * 获取应用版本信息
     * @param context
     */
    fun getUpdate(context: Context, callBack: UtilCallback<AppInfo>) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        // The body always has two fields; e.g. a version name of 1.2.0 gives
        // {"type":"ANDROID","version":"1.2.0"}, in HashMap order.
        paramsMap.put("type", "ANDROID")
        // The version name is read from RXBaseUtil each time this method is called.
        val currentVersion: String = RXBaseUtil.getVersionName()
        paramsMap.put("version", currentVersion)
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val body = gson.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        //OKhttp
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(MineApi::class.java).getUpdate(body)
                .enqueue(object : Callback<BaseResp<AppInfo?>> {
                    override fun onFailure(call: Call<BaseResp<AppInfo?>>, t: Throwable) {
                        // Any transport failure shows the timeout toast.
                        RXToastUtil.showAgain(context, "请求超时")
                    }

                    override fun onResponse(call: Call<BaseResp<AppInfo?>>, response: Response<BaseResp<AppInfo?>>) {
                        // A status other than 200 ends here with no toast and no callback.
                        if (response.code() == 200) {
                            if (response.body()!!.code == "0000") {
                                // On "0000" data must hold an AppInfo, because the !! throws if it
                                // is null.
                                callBack.onSuccess(response.body()!!.data!!)
                            } else {
                                RXToastUtil.showAgain(context, response.body()!!.message)
                            }
                        }
                    }
                })
    }

}
