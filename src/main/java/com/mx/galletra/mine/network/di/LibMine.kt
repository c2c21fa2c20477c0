/*
 * Koin module for this feature: one MineApi Retrofit service, one MineRepo built on it, and
 * MineViewModel instances built on that repository.
 */
package com.mx.galletra.mine.network.di

import cn.renladex.RetrofitManager
import cn.renladex.Url
import com.mx.galletra.mine.network.repo.MineApi
import com.mx.galletra.mine.network.repo.MineRepo
import com.mx.galletra.mine.network.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMine = module {
    single<MineApi> {
        val url = Url.getUrlBuilder(true)
        RetrofitManager
            .initRetrofit(url, false, 0)
            .getService(MineApi::class.java)
    }
    single {
        MineRepo(get<MineApi>())
    }

    // viewModel ties each MineViewModel to its owner, while all of them share the single MineRepo.
    viewModel {
        MineViewModel(get<MineRepo>())
    }
}
