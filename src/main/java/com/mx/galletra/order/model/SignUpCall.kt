/*
 * Carries one mutable contract id for a sign-up call, empty by default.
 */
package com.mx.galletra.order.model

data class SignUpCall(
    var contractId: String = ""
)
