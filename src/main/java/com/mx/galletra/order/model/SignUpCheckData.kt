/*
 * Holds a sign-up check result whose flag, message and status may each be null.
 */
package com.mx.galletra.order.model

data class SignUpCheckData(
    val flag: Boolean?,
    val msg: String?,
    val status: String?
)
