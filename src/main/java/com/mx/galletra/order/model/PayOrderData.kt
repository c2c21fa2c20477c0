/*
 * Holds one page of repayment orders, with paging counters and a list of rows, where every field
 * has a default.
 */
package com.mx.galletra.order.model

data class PayOrderData(
    val currentIndex: Int = 0,
    val pageSize: Int = 0,
    val rows: List<Row?>? = null,
    val totalCount: Int = 0
) {
    /**
     * Amounts, currentPeriod, periodType and status have non-null defaults (0.0, "0", 9); the
     * other text fields default to null.
     */
    data class Row(
        val id: String? = null,
        val amount: Double = 0.0,              //金额
        val dueAmount: Double = 0.0,          //应还金额
        val bankCardNo: String? = null,
        val bankName: String? = null,
        val currentPeriod: String = "0",      //当前期数
        val ddAmount: Double = 0.0,
        val handleDate: String? = null,
        val handleMessage: String? = null,
        val orderNo: String? = null,
        val periodType: String = "0",
        val phone: String? = null,
        val realName: String? = null,
        val signDate: String? = null,
        val status: Int = 9,                    //还款状态
        val totalPeriod: String? = null         //总期数
    )
}
