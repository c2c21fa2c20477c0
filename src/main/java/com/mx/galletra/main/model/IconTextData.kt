/*
 * Holds one row's icon, label, optional detail text and optional icon tint.
 */
package com.mx.galletra.main.model

data class IconTextData(
    var position: Int = 0,
    var icon: Int,
    var name: String,
    var detail: String = "",
    var iconColor: Int? = null
)
