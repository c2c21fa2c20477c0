/*
 * Koin module wiring the main feature: one shared MainApi Retrofit service, one MainRepo built on
 * it, and MainViewModel created with that repo.
 */
package com.mx.galletra.main.network.di

import cn.renladex.RetrofitManager
import cn.renladex.Url
import com.mx.galletra.main.network.repo.MainApi
import com.mx.galletra.main.network.repo.MainRepo
import com.mx.galletra.main.network.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMain = module {

    single {
        RetrofitManager.initRetrofit(Url.getUrlBuilder(true), false, 0)
            .getService(MainApi::class.java)
    }

    // get() here resolves the MainApi single declared above.
    single { MainRepo(get()) }

    viewModel { MainViewModel(get()) }

}
