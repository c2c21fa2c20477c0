/*
 * Mutable pair of non-null string ids; equality compares both.
 */
package com.mx.galletra.order.model

data class OrderData(var htId: String, var fqId: String)
