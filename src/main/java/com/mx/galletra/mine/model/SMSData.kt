package com.mx.galletra.mine.model

/**
 * key identifies the SMS code sent and goes back with it.
 */
data class SMSData(
    val key: String?
)
