/*
 * Wraps one response. isSuccess reads only dataState and throws NullPointerException if dataState
 * was never set.
 */
package cn.renladex.beans

/**
 * @Description: 请求数据返回的实体类
 */
class BaseResp<T> {
    val code: String? = null
    val success: Boolean = false
    val msg: String? = null
    val message: String? = null
    val `object`:T? = null
    val timestamp: Long? = null
    var data: T? = null
    var error: Throwable? = null
    var errorMsg: String? = null
    var dataState: DataState? = null
    var errorMessage: String? = null

    val isSuccess: Boolean
        get() = dataState!! == DataState.STATE_SUCCESS
    /**
     * Gives Java callers the method name isSuccessCall, because the property getter already uses
     * isSuccess.
     */
    @JvmName("isSuccessCall") fun isSuccess() = isSuccess
}
