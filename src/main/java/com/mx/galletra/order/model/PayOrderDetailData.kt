/*
 * Holds one pay order's details as an immutable value with a nested list of installment records;
 * it carries data only, with equality, copy and toString generated from the constructor
 * properties.
 */
package com.mx.galletra.order.model

/**
 * Every property is nullable and defaults to null, so any subset can be supplied; readers must
 * handle null for each, and a null installments list differs from an empty one.
 */
data class PayOrderDetailData(
    val amount: Double? = null,
    val auditmessage: String? = null,
    val bankCardNegativeUrl: String? = null,
    val bankCardNo: String? = null,
    val bankCardPositiveUrl: String? = null,
    val bankChannelType: String? = null,
    val bankName: String? = null,
    val completeDate: String? = null,
    val contractId: String? = null,
    val contractUrl: String? = null,
    val createDate: String? = null,
    val ddInterval: String? = null,
    val ddPattern: String? = null,
    val ddSchema: String? = null,
    val eqbsmurl: String? = null,
    val feeRatio: Double? = null,
    val feeSchema: String? = null,
    val firstDate: String? = null,
    val id: String? = null,
    val idCardNegativeUrl: String? = null,
    val idCardNo: String? = null,
    val idCardPositiveUrl: String? = null,
    val installments: List<Installment>? = null,
    val mcode: String? = null,
    val period: Int? = null,
    val periodAmount: Double? = null,
    val periodType: String? = null,
    val phone: String? = null,
    val realName: String? = null,
    val reason: String? = null,
    val remainingAmount: Double? = null,
    val remarks: String? = null,
    val salesmanId: String? = null,
    val signDate: String? = null,
    val status: Int? = null,
    val type: String? = null,
    val uid: String? = null
) {
    /**
     * Unlike the outer class, numeric fields here are non-null and default to zero, so an omitted
     * ddAmount reads as 0.0, indistinguishable from a real zero.
     */
    data class Installment constructor(
        val createDate: String? = null,
        val ddAmount: Double = 0.0,
        val ddDate: String? = null,
        val ddNum: Int = 0,
        val dueDay: Int = 0,
        val htId: String? = null,
        val id: String? = null,
        val status: Int = 0
    )
}
