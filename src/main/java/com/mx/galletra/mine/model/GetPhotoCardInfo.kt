/*
 * Carries three nullable strings, flag, result and url, with no defaults.
 */
package com.mx.galletra.mine.model

data class GetPhotoCardInfo(
    val flag: String?,
    val result: String?,
    val url: String?
)
