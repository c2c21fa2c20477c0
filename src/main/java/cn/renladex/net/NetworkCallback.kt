/*
 * Base Retrofit callback that turns call outcomes into toasts. onResponse acts only when the
 * response code is -1: it shows the ErrorBody message and asks the module callback to send the
 * user to login. onFailure picks a toast by exception type. For HTTP errors it shows the first
 * non-empty text from the parsed error body.
 */
package cn.renladex.net

import android.content.Context
import android.net.ParseException
import android.util.Log

import cn.renladex.beans.ErrorBody
import cn.beldelix.ModulesMessageUtils
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil

import com.google.gson.JsonParseException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * @Description: 请求数据返回的回调
 */
abstract class NetworkCallback<T>(val mContext: Context) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {

        val data = response.body()
        // Any other code, whether success or error, passes with no action here.
        if(response.code()==-1){
            // Fails when the body is null or is not an ErrorBody.
            val resp=data as ErrorBody
            RXToastUtil.showMessage(mContext,resp.message)
            ModulesMessageUtils.getInstance().modulesMessageCallback.onNeedToLogin(mContext)
        }
    }

    override fun onFailure(call: Call<T>, error: Throwable) {

        if (error is HttpException) {

            try {
                // A missing response or an unreadable error body lands in the catch below, which
                // shows the generic toast.
                val body =  RXConvertUtil.fromJson(error.response()!!.errorBody(), ErrorBody::class.java)
                // The fields are checked in this order, and if all three are empty no toast is
                // shown.
                if(!RXStringUtil.isEmpty(body.msg)){
                    RXToastUtil.showAgain(mContext,body.msg)
                }else if(!RXStringUtil.isEmpty(body.errorMessage)){
                    RXToastUtil.showAgain(mContext,body.errorMessage)
                }else if (!RXStringUtil.isEmpty(body.message)){
                    RXToastUtil.showAgain(mContext,body.message)
                }
            }catch (e:Exception){
                RXToastUtil.showAgain(mContext,"操作失败")
            }

        } else if(error is UnknownHostException){
            RXToastUtil.showAgain(mContext, "服务器连接失败，请稍后再试~")
        }else if(error is ConnectException){
            RXToastUtil.showAgain(mContext, "无网络连接,请检查网络~")
        }else if(error is SocketTimeoutException||error is InterruptedIOException){
            RXToastUtil.showAgain(mContext, "网络请求超时~")
        }else if (error is JsonParseException
            || error is JSONException
            || error is ParseException) {
            RXToastUtil.showAgain(mContext,"解析错误~")
        } else {
            // Any other failure is only logged at verbose level, with no toast.
            Log.v("NetworkCallback","errorCallback :" +error.message)
        }
    }
}
