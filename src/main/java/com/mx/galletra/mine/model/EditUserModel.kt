/*
 * Editable user fields, portrait and email, both optional and null by default.
 */
package com.mx.galletra.mine.model

data class EditUserModel(
    var portrait: String? = null,
    var email : String? = null
)
