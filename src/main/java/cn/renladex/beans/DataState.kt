package cn.renladex.beans

/**
 * @Description: 返回数据状态
 */
enum class DataState {
    /**
     * Only STATE_SUCCESS makes BaseResp.isSuccess true; STATE_COMPLETED and STATE_EMPTY do not.
     */
    STATE_CREATE,               //每个请求的初始状态
    STATE_LOADING,              //正在请求
    STATE_SUCCESS,              //数据成功返回
    STATE_COMPLETED,            //全部数据已加载完毕
    STATE_EMPTY,                //操作成功，但服务器返回来的数据为空
    STATE_FAILED,               //服务器返回失败信息
    STATE_ERROR,                //服务器未连接，或者异常
    STATE_UNKNOWN               //未知
}
