/*
 * Builds a ViewModelOwner on each call, using the activity as both view-model store owner and
 * saved-state registry owner.
 */
package com.mx.galletra.order.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(val activity: ComponentActivity) : ()->ViewModelOwner {
    override fun invoke(): ViewModelOwner {
       return ViewModelOwner.from(activity, activity)
    }
}
