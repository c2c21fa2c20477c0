/*
 * Same code, msg and result shape as GetPhotoCardInfoBank; result stays a String, separate from
 * the nested person type.
 */
package com.mx.galletra.mine.model

data class GetPhotoCardInfoPerson(
    val code: String?,
    val msg: String?,
    val result: String?
) {
    data class GetPhotoCardInfoPersonResult(
        val address: String?,
        val birthday: String?,
        val code: String?,
        val name: String?,
        val nation: String?,
        val sex: String?
    )
}
