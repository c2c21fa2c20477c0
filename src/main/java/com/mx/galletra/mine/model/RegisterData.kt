/*
 * Holds mutable nullable Strings that all default to null, so an instance can start empty and be
 * filled in later; since every field is a String, Java serialization can write it whole.
 */
package com.mx.galletra.mine.model

import java.io.Serializable

data class RegisterData(
        var mcode: String? = null,
        var idCardPositiveUrl: String? = null,
        var idCardNegativeUrl: String? = null,
        var realName: String? = null,
        var idCardNo: String? = null,
        var phone: String? = null,
        var key: String? = null,
        var code: String? = null,
        var password: String? = null,
        var password2: String? = null,
        var redirectUrl: String? = null,
        var email: String? = null
): Serializable
