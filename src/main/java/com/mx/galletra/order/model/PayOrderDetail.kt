/*
 * Holds one payment order as a mutable record of identity, bank card, photo, installment and
 * period data, with error strings beside many input fields. Every property has a default, so an
 * empty instance can be built and filled in field by field.
 */
package com.mx.galletra.order.model

/**
 * Some error fields start as null and others as an empty string, so a check for "no error" must
 * accept both. Defaults such as period = 1 and type = "ZQ" apply whenever an argument is omitted.
 */
data class PayOrderDetail (
        var amount: Float = 0f,
        var amountError: String? = null,
        var bankCardNegativeUrl: String? = null,//银行卡反面照URL
        var bankCardNo: String? = null,
        var bankCardNoError: String? = null,
        var bankCardPositiveUrl: String? = null,//银行卡正面照URL
        var bankName: String? = null,
        var bankNameError: String = "",
        var idCardNegativeUrl: String? = null,//身份证反面照URL
        var idCardNo: String? = null,
        var idCardNoError: String? = null,
        var idCardPositiveUrl: String? = null,//身份证正面照URL
        //取值为"true"或"false"
        var image1: String = "false",
        var image2: String = "false",
        var image3: String = "false",
        var image4: String = "false",
        var installments: List<SignUpData>? = null,
        var periodError: String = "",
        var periodType: String? = "0",
        var phone: String? = null,
        var phoneError: String = "",
        var realName: String? = null,
        var realNameError: String = "",
        var reason: String? = null,
        var urlType: Int? = null,
        var type: String? = "ZQ",
        var period: Int = 1,
        var code: String = "",
        var ddInterval: String? = null,
        var ddPattern: String? = null,
        var ddSchema: String? = null,
        var feeSchema: String? = "quota",
        var firstDate: String? = null
)
