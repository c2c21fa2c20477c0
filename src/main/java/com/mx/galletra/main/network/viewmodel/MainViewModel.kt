/*
 * Holds one StateLiveData per endpoint for the UI to observe; each public method launches a
 * coroutine that passes the matching LiveData to MainRepo.
 */
package com.mx.galletra.main.network.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.renladex.net.StateLiveData
import com.mx.galletra.main.model.HomeBannerData
import com.mx.galletra.main.network.repo.MainRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val repo: MainRepo) : ViewModel() {
    val getHomeUrlViewModel = StateLiveData<HomeBannerData>()
    val indexNumViewModel = StateLiveData<HomeBannerData>()
    fun getHomeUrl(mContext: Context) {
        // Runs on Dispatchers.IO; viewModelScope cancels the request when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) { repo.getHomeUrl(getHomeUrlViewModel, mContext) }
    }
    fun indexNum(mContext: Context) {
        viewModelScope.launch(Dispatchers.IO) { repo.indexNum(indexNumViewModel, mContext) }
    }
}
