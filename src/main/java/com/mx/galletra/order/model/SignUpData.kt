/*
 * Holds a sign-up amount and date as strings, plus a count that defaults to 1.
 */
package com.mx.galletra.order.model

data class SignUpData(
    var ddAmount: String = "",
    var ddDate: String = "",
    var ddNum: Int = 1
)
