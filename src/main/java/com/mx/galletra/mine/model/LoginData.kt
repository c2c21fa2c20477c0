package com.mx.galletra.mine.model

/**
 * Login reply; every field is nullable, and token is kept in UserCache.
 */
data class LoginData(
    val token: String?,
    val id: String?,
    val companyId: String?,
    val address: String?,
    val idCard: String?,
    val phone: String?,
    val chineseName: String?,
    val official: String?,
    val officialPassword: String?,
    val portrait: String?
)
