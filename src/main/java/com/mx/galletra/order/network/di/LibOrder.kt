/*
 * Declares the order feature's Koin bindings as a chain: the view model gets the repository, which
 * gets the API service, each resolved by get().
 */
package com.mx.galletra.order.network.di

import cn.renladex.RetrofitManager
import cn.renladex.Url
import com.mx.galletra.order.network.repo.OrderApi
import com.mx.galletra.order.network.repo.OrderRepo
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleOrder = module {
    // As a Koin single, the Retrofit service is built on first request and reused afterwards.
    single<OrderApi> { RetrofitManager.initRetrofit(Url.getUrlBuilder(true),false, 0).getService(OrderApi::class.java)}
    single { OrderRepo(get()) }
    // Each ViewModel owner gets its own OrderViewModel, all sharing the one OrderRepo.
    viewModel { OrderViewModel(get()) }
}
