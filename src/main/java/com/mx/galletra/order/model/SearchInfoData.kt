/*
 * Mutable search paging and filters, starting at index 1 with 10 rows per page, where status and
 * periodType may be null.
 */
package com.mx.galletra.order.model

data class SearchInfoData(
    var currentIndex: Int = 1,
    var pageSize: Int = 10,

    var keyword: String = "",
    var status: Int? = null,
    var periodType: Int? = null
)
