/*
 * Carries commission and balance figures together as one immutable value object.
 */
package com.mx.galletra.order.model

/**
 * No field has a default; depositBalance alone is a String, unlike the Float amounts.
 */
data class GetCommissionInfo(
    val accountBalance: Float?,//账户余额
    val code: Float?,
    val commissionAmount: Float?,
    val contractBalance: Float?,//非流水合同-物品余额
    val depositBalance: String?,//押金
    val goldCoin: Float?,
    val payBalance: Float?,//押金余额
    val payFreezeBalance: Float?,//押金-冻结金额
    val totalCommissionAmount: Float?
)
