/*
 * Mutable holder for one choice: a name, a text value and a numeric value, which default to empty
 * and zero.
 */
package com.mx.galletra.order.model

data class ChooseModel(
    var name: String,
    var value: String = "",
    var valueNumber: Int = 0
)
