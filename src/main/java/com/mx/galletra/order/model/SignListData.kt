/*
 * Holds one page of list results as immutable values: paging position, a total count and a list of
 * rows. Each row is a nested data class whose fields all have defaults, so any subset can be set.
 */
package com.mx.galletra.order.model

/**
 * Paging fields default to null, but totalCount defaults to 0; rows and its entries may both be
 * null, so callers check each.
 */
data class SignListData(
    val currentIndex: Int? = null,
    val pageSize: Int? = null,
    val rows: List<SignListRow?>? = null,
    val totalCount: Int = 0
) {
    /**
     * Only amount, ddPattern, period, periodType and status default to non-null values; every
     * other field defaults to null.
     */
    data class SignListRow(
        val amount: Double = 0.0,
        val bankCardNegativeUrl: String? = null,
        val bankCardNo: String? = null,
        val bankCardPositiveUrl: String? = null,
        val bankName: String? = null,
        val completeDate: String? = null,
        val contractId: String? = null,
        val createDate: String? = null,
        val ddPattern: String = "",
        val ddSchema: String? = null,
        val eqbsmurl: String? = null,
        val feeRatio: Double? = null,
        val feeSchema: String? = null,
        val firstDate: String? = null,
        val id: String? = null,
        val idCardNegativeUrl: String? = null,
        val idCardNo: String? = null,
        val idCardPositiveUrl: String? = null,
        val mName: String? = null,
        val mcode: String? = null,
        val period: Int = 1,
        val periodAmount: Double? = null,
        val periodType: String = "0",
        val phone: String? = null,
        val realName: String? = null,
        val reason: String? = null,
        val remainingAmount: Double? = null,
        val remarks: String? = null,
        val salesmanId: String? = null, //业务员id
        val salesmanName: String? = null,
        val status: Int = 1,
        val type: String? = null,
        val uid: String? = null,
    )
}
