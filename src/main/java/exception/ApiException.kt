/*
 * Turns any Throwable from a network call into an ApiException with a numeric code and a message.
 * handleException sorts by type: HTTP errors, JSON parse errors (-3) and other IOExceptions (-2)
 * each get a code, an existing ApiException is returned as is, and anything else is wrapped. Since
 * isDebugMode returns false, HTTP errors get -1 and fixed user-facing messages replace technical
 * details.
 */
package exception

import java.io.IOException
import retrofit2.HttpException

class ApiException : RuntimeException {

    /**
     * 获取错误码
     */
    var  code: Int? = 0
    private var _msg : String? = null
    constructor(code: Int?, msg: String?) : super() {
        this.code = code
        _msg = msg
    }
    constructor(msg: String?) : super() {
        _msg = msg
    }
    constructor(throwable: Throwable?) : super(throwable)

    companion object {
        @JvmStatic
        fun create(e: Throwable): ApiException {

            return handleException(e)
        }


        @JvmStatic
        fun handleException(e: Throwable): ApiException {
            val result: ApiException
            if (e is HttpException || e is retrofit2.adapter.rxjava2.HttpException) {
                result = handleHttpException(e as retrofit2.HttpException)
            } else if (e is android.util.MalformedJsonException
                || e is com.google.gson.JsonSyntaxException
                || e is com.google.gson.stream.MalformedJsonException) {
                result = if (isDebugMode()) {
                    ApiException(-3, e.toString())
                } else {
                    ApiException(-3, "网络异常")
                }
            } else if (e is IOException) {
                result = if (isDebugMode()) {
                    ApiException(-2, e.message)
                } else {
                    ApiException(-2, "网络连接失败，请检查网络后重试")
                }
            } else {
                result = (if (e is ApiException) e else (ApiException(e)))
            }
            return result
        }

        fun handleHttpException(e: HttpException): ApiException {
            return if (isDebugMode()) {
                ApiException(e.code(), e.toString())
            } else {
                ApiException(-1, "网络异常")
            }
        }

        //是否显示技术详情
        fun isDebugMode(): Boolean {
            return false
        }

    }


    /**
     * Prefers the message passed to a constructor, falling back to the cause-based message for the
     * Throwable constructor.
     */
    override val message: String?
        get() = this._msg?:super.message

}
