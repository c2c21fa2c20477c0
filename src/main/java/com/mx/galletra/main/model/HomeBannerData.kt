/*
 * Banner list plus pending signing and due counts, both defaulting to zero.
 */
package com.mx.galletra.main.model

data class HomeBannerData(
    val banners: List<Banner>,
    val signCount: Int = 0,
    val dueCount: Int = 0
)
