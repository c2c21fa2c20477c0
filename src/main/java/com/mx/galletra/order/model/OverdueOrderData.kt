/*
 * Holds one page of overdue order rows with its paging values, as plain immutable data with no
 * behaviour; every property has a default, so an instance can be built from any subset of fields.
 */
package com.mx.galletra.order.model

/**
 * With no arguments, rows is null rather than empty and totalCount is 0.
 */
data class OverdueOrderData(
    val currentIndex: Int? = null,
    val pageSize: Int? = null,
    val rows: List<OverdueOrderRow>? = null,
    val totalCount: Int = 0
) {
    /**
     * remainingAmount is the only amount here that defaults to null rather than 0.0.
     */
    data class OverdueOrderRow(
        val amount: Double = 0.0,
        val bankName: String? = null,
        val ddDate: String? = null,
        val ddNum: Int? = null,
        val deAmount: Double = 0.0,
        val ddAmount: Double = 0.0,
        val dueDay: Int = 0,
        val id: String? = null,
        val notifyId: String? = null,
        val period: Int = 0,
        val phone: String? = null,
        val realName: String? = null,
        val remainingAmount: Double? = null,
        val signDate: String? = null,
        val status: Int = 0
    )
}
