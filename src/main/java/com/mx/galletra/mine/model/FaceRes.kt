/*
 * Verification result; processResult navigates only when res equals "success".
 */
package com.mx.galletra.mine.model

data class FaceRes(
    val key: String,
    val res: String
)
