/*
 * One home menu row, with mutable fields so count can change in place before notifyItemChanged.
 */
package com.mx.galletra.main.model

data class HomeListData(
    var icon: Int,
    var name: String,
    var count: String,
    var detail: String,
    var iconText: String
)
