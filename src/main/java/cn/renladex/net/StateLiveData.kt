package cn.renladex.net

import androidx.lifecycle.MutableLiveData

import cn.renladex.beans.BaseResp

/**
 * @Description: 返回数据的观察者
 */
class StateLiveData<T>: MutableLiveData<BaseResp<T>>()
