/*
 * Supplies an OrderViewModel on demand by asking the activity's Koin container for it, passing
 * along the stored qualifier, optional saved-state bundle supplier, owner supplier and parameter
 * definition. As a zero-argument function, it can be handed to anything expecting a factory.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrderViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?) : ()->OrderViewModel {

    override fun invoke(): OrderViewModel {
       return activity.getKoin().getViewModel(qualifier, state, owner, OrderViewModel::class, parameters)
    }
}
