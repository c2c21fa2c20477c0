/*
 * Koin module chaining the public API: one Retrofit-built PublicUtilApi feeds one PublicRepo,
 * which every PublicViewModel receives.
 */
package cn.ellazo.network.di

import cn.ellazo.network.repo.PublicRepo
import cn.ellazo.network.repo.PublicUtilApi
import cn.ellazo.network.viewmodel.PublicViewModel
import cn.renladex.RetrofitManager
import cn.renladex.Url
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val modulePublic = module {

    //单例
    single<PublicUtilApi> {
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0).getService(PublicUtilApi::class.java)
    }
    //单例
    single<PublicRepo> {
        PublicRepo(get<PublicUtilApi>())
    }
    // Unlike the two singles above, this builds a view model per owner.
    viewModel<PublicViewModel> {
        PublicViewModel(get<PublicRepo>())
    }
}
