/*
 * Holds one page of deduction records: paging fields plus a list of rows, each row a flat set of
 * values with no logic. Because every property has a default, both classes can be built with no
 * arguments.
 */
package com.mx.galletra.order.model

/**
 * Only totalCount is non-null and defaults to 0, so a count is always present even when rows is
 * null. Callers must tell a null rows list apart from an empty one.
 */
data class DeductionListData(
    val currentIndex: Int? = null,
    val pageSize: Int? = null,
    val rows: List<DeductionListRow>? = null,
    val totalCount: Int = 0
) {
    /**
     * Only amount, contractId and id are non-null, with defaults of 0.0 and empty strings. Every
     * other value may be null. Dates stay plain strings and are not parsed here.
     */
    data class DeductionListRow(
        val amount: Double = 0.0,
        val auditmessage: String? = null,
        val bankCardNegativeUrl: String? = null,
        val bankCardNo: String? = null,
        val bankCardPositiveUrl: String? = null,
        val bankChannelType: String? = null,
        val bankName: String? = null,
        val completeDate: String? = null,
        val contractId: String = "",
        val contractUrl: String? = null,
        val createDate: String? = null,
        val endDate: String? = null,
        val eqbflag: String? = null,
        val eqbsmflowno: String? = null,
        val eqbsmtime: String? = null,
        val eqbsmurl: String? = null,
        val handleEnd: String? = null,
        val id: String = "",
        val idCardNegativeUrl: String? = null,
        val idCardNo: String? = null,
        val idCardPositiveUrl: String? = null,
        val lv: Int? = null,
        val mCode: String? = null,
        val mName: String? = null,
        val period: Int? = null,
        val periodAmount: Double? = null,
        val phone: String? = null,
        val realName: String? = null,
        val remainingAmount: Double? = null,
        val remarks: String? = null,
        val salesmanId: String? = null,
        val salesmanName: String? = null,
        val status: Int? = null,
        val type: String? = null,
        val uid: String? = null
    )
}
