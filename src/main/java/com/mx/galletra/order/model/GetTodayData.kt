/*
 * Holds figures in pairs suffixed 1 and 2, plus bankTotal.
 */
package com.mx.galletra.order.model

/**
 * Amounts must be passed, possibly as null; any omitted count defaults to 0.
 */
data class GetTodayData(
    val amount1: Float?,//1的成单金额
    val amount2: Float?,//2的成单金额
    val contractCount1: Int = 0,//1的订单合同数
    val contractCount2: Int = 0,//2的订单合同数
    val dueContractCount1: Int = 0,//1的到期合同数
    val dueContractCount2: Int = 0,//2的到期合同数
    val registerNum1: Int = 0,//1的注册人次
    val registerNum2: Int = 0,
    val bankTotal: Int = 0
)
