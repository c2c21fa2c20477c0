/*
 * Holds app release data; download defaults to an empty string, while every other field may be
 * null.
 */
package com.mx.galletra.mine.model

data class AppInfo(
    val channel: String?,
    val content: String?,
    val createDate: String?,
    val createUser: String?,
    val download: String = "",
    val earliestVersion: String?,
    val forcedInstall: Boolean?,
    val id: Int?,
    val latestVersion: String?,
    val stats: Int?,
    val type: String?
)
