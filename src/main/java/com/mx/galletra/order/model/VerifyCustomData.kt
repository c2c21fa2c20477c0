/*
 * Mutable holder for identity, bank card, phone and SMS code fields.
 */
package com.mx.galletra.order.model

/**
 * Every field defaults to an empty string, so an instance can be created without arguments.
 */
data class VerifyCustomData (
    var bankCardNo: String = "",
    var bankName: String = "",
    var idCardNo: String = "",
    var phone: String = "",
    var realName: String = "",
    var smsCode: String = "",
    var type: String = ""
)
