/*
 * Runs a suspending network call and turns its outcome into a BaseResp posted to a StateLiveData,
 * mapping server codes and thrown exceptions to a DataState and a user-facing message.
 * executeBaseResp is for calls that already return a BaseResp: it runs the call in a flow on
 * Dispatchers.IO and checks the server code. executeResp wraps a plain result itself using
 * try/catch/finally. Both read an HTTP error body into ErrorBody, turn common network and parse
 * exceptions into fixed messages, toast on the UI thread while the Context's Activity is not
 * finishing, then post the result.
 */
package cn.renladex

import android.app.Activity
import android.content.Context
import android.net.ParseException
import android.util.Log
import cn.renladex.beans.BaseResp
import cn.renladex.beans.DataState
import cn.renladex.beans.ErrorBody
import cn.renladex.net.StateLiveData
import cn.beldelix.ModulesMessageUtils
import cn.beldelix.OkLogger
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.json.JSONException
import retrofit2.HttpException

/**
 * Log tag used for exceptions that match none of the known network or parse types.
 */
private const val TAG = "BaseRepository"

/**
 * Open so that subclasses can inherit the two execute helpers and call them from their own suspend
 * functions.
 */
open class BaseRepository {

    //处理服务器数据，封装进BaseResp中的情况
    suspend fun <T> executeBaseResp(
        block: suspend () -> BaseResp<T>,
        stateLiveData: StateLiveData<T>,
        mContext: Context
    ) {
        // Placeholder shared by the flow body, onStart, catch and collect. The flow body replaces
        // it with the server's response, so if block throws before that, catch fills in and posts
        // this placeholder instead.
        var resp = BaseResp<T>()
        flow {
            // Runs on Dispatchers.IO because of the flowOn below, so UI work in this body is
            // routed through runOnUiThread.
            val response = block.invoke()
            resp = response
            OkLogger.d("executeReqWithFlow:success")
            // Codes "0000" and "9700" both count as success. Every other code becomes STATE_ERROR,
            // with the server message copied into errorMessage.
            if (resp.code == "0000") {
                resp.dataState = DataState.STATE_SUCCESS
            } else if (resp.code == "9700") {
                resp.dataState = DataState.STATE_SUCCESS
            } else if (resp.code == "-1") {//跳转到登录页
                resp.dataState = DataState.STATE_ERROR
                resp.errorMessage = resp.message
                RXToastUtil.showMessage(
                    mContext,
                    resp.errorMessage
                )
                ModulesMessageUtils.getInstance().modulesMessageCallback.onNeedToLogin(mContext)
            } else {
                resp.dataState = DataState.STATE_ERROR
                resp.errorMessage = resp.message
                //运行在主线程
                if (!(mContext as Activity).isFinishing) {
                    (mContext as Activity).runOnUiThread {
                        // The state was set to STATE_ERROR just above, so the showMessage branch
                        // is the one taken here.
                        if (resp.dataState === DataState.STATE_ERROR) {
                            //错误提示语
                            if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                                RXToastUtil.showMessage(
                                    mContext,
                                    resp.errorMessage
                                )
                            }
                        } else {
                            if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                                RXToastUtil.showAgain(
                                    mContext,
                                    resp.errorMessage
                                )
                            }
                        }
                    }
                }
            }
            // The response is emitted even for error codes, and by this point resp refers to this
            // same object, which collect then posts.
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                OkLogger.d("executeReqWithFlow:onStart")
                // Runs before the call, in the collector's context, so it marks the placeholder,
                // which resp still refers to at this moment.
                resp.dataState = DataState.STATE_LOADING
            }
            .catch { e: Throwable ->
                if (e is HttpException) {
                    // Any failure while reading the error body, including a missing response,
                    // falls back to the generic failure text.
                    try {

                        val response = e.response()!!
                        val errorBody = RXConvertUtil.fromJson(
                            response.errorBody(), ErrorBody::class.java
                        )
                        // Takes the first non-empty field of msg, errorMessage and message. If all
                        // three are empty, errorMessage keeps whatever resp already held.
                        if (!RXStringUtil.isEmpty(errorBody.msg)) {
                            resp.errorMessage = errorBody.msg
                        } else if (!RXStringUtil.isEmpty(errorBody.errorMessage)) {
                            resp.errorMessage = errorBody.errorMessage
                        } else if (!RXStringUtil.isEmpty(errorBody.message)) {
                            resp.errorMessage = errorBody.message
                        }
                    } catch (exception: Exception) {
                        resp.errorMessage = "操作失败"
                    }
                } else if (e is UnknownHostException) {
                    resp.errorMessage = "服务器连接失败，请稍后再试~"
                } else if (e is ConnectException) {
                    resp.errorMessage = "无网络连接,请检查网络~"
                } else if (e is SocketTimeoutException || e is InterruptedIOException) {
                    resp.errorMessage = "网络请求超时~"
                } else if (e is JsonParseException
                    || e is JSONException
                    || e is ParseException
                ) {
                    resp.errorMessage = "解析错误~"
                } else {
                    Log.v(TAG, "errorCallback :$e")
                }
                OkLogger.e(e.toString())
                e.printStackTrace()
                // Every caught exception ends in STATE_ERROR, with the Throwable kept in
                // resp.error.
                resp.dataState=DataState.STATE_ERROR
                resp.error= e
                //运行在主线程
                if (!(mContext as Activity).isFinishing) {
                    (mContext as Activity).runOnUiThread {
                        if (resp.dataState === DataState.STATE_ERROR) {
                            //错误提示语
                            if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                                RXToastUtil.showMessage(
                                    mContext,
                                    resp.errorMessage
                                )
                            }
                        } else {
                            if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                                RXToastUtil.showAgain(
                                    mContext,
                                    resp.errorMessage
                                )
                            }
                        }
                    }
                }
                // The catch operator does not rethrow, so this post is the only one on the error
                // path and collect below is not reached.
                stateLiveData.postValue(resp)
            }
            .collect {
                // On success, this posts resp, which the flow body has replaced with the server's
                // BaseResp.
                stateLiveData.postValue(resp)
            }

    }
    //处理服务器返回数据不是BaseResp的情况
    suspend fun <T> executeResp(
        block: suspend () -> T,
        stateLiveData: StateLiveData<T>,
        mContext: Context
    ) {
        // Built locally because the block returns raw data rather than a BaseResp.
        val resp = BaseResp<T>()
        try {
            resp.dataState = DataState.STATE_LOADING
            // For example, a block returning null gives STATE_EMPTY, and any non-null value gives
            // STATE_SUCCESS.
            resp.data = block.invoke()
            if (resp.data===null){
                resp.dataState = DataState.STATE_EMPTY
            }else{
                OkLogger.d("executeReqWithFlow:success")
                resp.dataState = DataState.STATE_SUCCESS
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates. The finally block still
            // runs and posts resp, whose state is then still STATE_LOADING.
            throw e
        } catch (e: Exception) {
            resp.error = e
            if (e is HttpException) {
                try {

                    val response = e.response()!!
                    val errorBody = RXConvertUtil.fromJson(
                        response.errorBody(), ErrorBody::class.java
                    )
                    if (!RXStringUtil.isEmpty(errorBody.msg)) {
                        resp.errorMessage = errorBody.msg
                    } else if (!RXStringUtil.isEmpty(errorBody.errorMessage)) {
                        resp.errorMessage = errorBody.errorMessage
                    } else if (!RXStringUtil.isEmpty(errorBody.message)) {
                        resp.errorMessage = errorBody.message
                    }
                } catch (exception: Exception) {
                    resp.errorMessage = "操作失败"
                }
                // HTTP errors use STATE_FAILED rather than STATE_ERROR, which routes their message
                // to the showAgain branch in finally.
                resp.dataState = DataState.STATE_FAILED
            } else if (e is UnknownHostException) {
                resp.errorMessage = "服务器连接失败，请稍后再试~"
                resp.dataState = DataState.STATE_ERROR
            } else if (e is ConnectException) {
                resp.errorMessage = "无网络连接,请检查网络~"
                resp.dataState = DataState.STATE_ERROR
            } else if (e is SocketTimeoutException || e is InterruptedIOException) {
                resp.errorMessage = "网络请求超时~"
                resp.dataState = DataState.STATE_ERROR
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException
            ) {
                resp.errorMessage = "解析错误~"
                resp.dataState = DataState.STATE_ERROR
            } else {
                Log.v(TAG, "errorCallback :$e")
                // Exceptions of any other type get STATE_ERROR without setting a message here.
                resp.dataState = DataState.STATE_ERROR
            }
            OkLogger.e(e.toString())
            e.printStackTrace()
        }finally {
            //运行在主线程
            if (!(mContext as Activity).isFinishing) {
                (mContext as Activity).runOnUiThread {
                    // STATE_ERROR toasts through showMessage, while other states, such as
                    // STATE_FAILED, use showAgain. Either way, a toast is shown only when
                    // errorMessage is non-empty.
                    if (resp.dataState === DataState.STATE_ERROR) {
                        //错误提示语
                        if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                            RXToastUtil.showMessage(
                                mContext,
                                resp.errorMessage
                            )
                        }
                    } else {
                        if (!RXStringUtil.isEmpty(resp.errorMessage)) {
                            RXToastUtil.showAgain(
                                mContext,
                                resp.errorMessage
                            )
                        }
                    }
                }
            }
            // Reached after success, after a handled exception and on cancellation, so observers
            // receive resp in each of these cases.
            stateLiveData.postValue(resp)
        }
    }

}
