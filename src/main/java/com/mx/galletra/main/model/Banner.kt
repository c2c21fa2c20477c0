/*
 * One banner entry; HomeFragment passes a list of these to the banner view.
 */
package com.mx.galletra.main.model

data class Banner(
   val createDate: String,
   val id: Int,
   val link: String,
   val status: Int,
   val title: String,
   val type: Int,
   val url: String
)
