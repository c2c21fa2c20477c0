/*
 * Wraps each MainApi call in a lambda and passes it to BaseRepository's executeBaseResp, together
 * with the caller's StateLiveData to fill and a Context. The repo keeps no state of its own; the
 * ViewModel owns the LiveData.
 */
package com.mx.galletra.main.network.repo

import android.content.Context
import cn.renladex.BaseRepository
import cn.renladex.net.StateLiveData
import com.mx.galletra.main.model.HomeBannerData

class MainRepo(private val service: MainApi) : BaseRepository() {
    suspend fun getHomeUrl(stateLiveData: StateLiveData<HomeBannerData>, mContext: Context) {
        executeBaseResp(
            { service.getHomeUrl() },
            stateLiveData,
            mContext
        )
    }
    suspend fun indexNum(stateLiveData: StateLiveData<HomeBannerData>, mContext: Context) {
        executeBaseResp(
            { service.indexNum() },
            stateLiveData,
            mContext
        )
    }
}
