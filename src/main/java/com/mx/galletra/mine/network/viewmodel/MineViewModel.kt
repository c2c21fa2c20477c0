/*
 * Pairs each repository request with its own StateLiveData field. Each method launches a coroutine
 * in viewModelScope on the IO dispatcher and hands MineRepo that field to fill, so callers observe
 * the field instead of getting a return value. Pending work is cancelled when the view model is
 * cleared.
 */
package com.mx.galletra.mine.network.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.db.model.UserModel
import cn.renladex.net.StateLiveData

import com.mx.galletra.mine.model.EditUserModel
import com.mx.galletra.mine.network.repo.MineRepo
import com.mx.galletra.order.model.GetCommissionInfo
import com.mx.galletra.order.model.GetTodayData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel(private val repo: MineRepo) : ViewModel() {

    val getUserInfoViewModel = StateLiveData<UserModel>()
    fun getUserInfo(mContext: Context) {
        // Requests are not deduplicated, so two calls run two requests that both post into
        // getUserInfoViewModel.
        viewModelScope.launch(Dispatchers.IO){
            repo.getUserInfo(getUserInfoViewModel, mContext)
        }
    }

    val saveAdPersonalInfoViewModel = StateLiveData<Boolean>()
    /**
     * The data argument is forwarded unchanged, and the outcome arrives as a Boolean in
     * saveAdPersonalInfoViewModel.
     */
    fun saveAdPersonalInfo(mContext: Context, data: EditUserModel) {
        viewModelScope.launch(Dispatchers.IO){
            repo.saveAdPersonalInfo(saveAdPersonalInfoViewModel, mContext, data)
        }
    }

    val getCommissionInfoViewModel = StateLiveData<GetCommissionInfo>()
    fun getCommissionInfo(mContext: Context) {
        viewModelScope.launch(Dispatchers.IO){
            repo.getCommissionInfo(getCommissionInfoViewModel,mContext)
        }
    }

    // 今日订单
    val getTodayDataViewModel = StateLiveData<GetTodayData>()
    fun getTodayData(mContext: Context) {
        viewModelScope.launch(Dispatchers.IO){
            repo.getTodayData(getTodayDataViewModel,mContext)
        }
    }
}
