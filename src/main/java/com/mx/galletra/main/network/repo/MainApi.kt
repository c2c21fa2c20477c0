/*
 * Retrofit suspend endpoints returning HomeBannerData wrapped in BaseResp.
 */
package com.mx.galletra.main.network.repo

import cn.renladex.beans.BaseResp
import com.mx.galletra.main.model.HomeBannerData
import retrofit2.http.GET
import retrofit2.http.POST

interface MainApi {
    //首页
    @POST("/merchant/index")
    suspend fun getHomeUrl(): BaseResp<HomeBannerData>

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path, unlike
     * the absolute one above.
     */
    @GET("app/indexNum")
    suspend fun indexNum(): BaseResp<HomeBannerData>
}
