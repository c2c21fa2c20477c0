/*
 * Holds a flow ID together with a short and a full link, all non-null strings.
 */
package com.mx.galletra.mine.model

data class FaceUrl(
    val flowId: String,
    val shortLink: String,
    val url: String
)
