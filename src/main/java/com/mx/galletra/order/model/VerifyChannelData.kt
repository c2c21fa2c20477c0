/*
 * Mutable value holder pairing an ID card number with a bank card number.
 */
package com.mx.galletra.order.model

data class VerifyChannelData(
    var idCardNo: String,
    var bankCardNo: String
)
