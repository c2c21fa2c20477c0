/*
 * Reply with code, msg and result strings, plus a nested type of nullable bank card fields.
 */
package com.mx.galletra.mine.model

data class GetPhotoCardInfoBank(
    val code: String?,
    val msg: String?,
    val result: String?
) {
    /**
     * The outer result field is a String, not this type.
     */
    data class GetPhotoCardInfoBankResult(
        val bank_card_number: String?,
        val bank_card_type: Int?,
        val bank_full_name: String?,
        val bank_name: String?,
        val card_type: String?,
        val holder_name: String?,
        val valid_date: String?
    )
}
