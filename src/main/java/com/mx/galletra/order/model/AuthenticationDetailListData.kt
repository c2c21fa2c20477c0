/*
 * Holds one authentication list row with card, identity, channel-type, limit and verification
 * fields, and serves as a section entity for the adapter.
 */
package com.mx.galletra.order.model

import com.chad.library.adapter.base.entity.SectionEntity

data class AuthenticationDetailListData(
    var headerTitle: String = "", var bankCardNo: String = "", var bankName: String = "", var createDate: String = "",
    var id: String = "", var idCardNo: String = "", var kid: String = "", var phone: String = "",
    var realName: String = "", var status: Int = 0,
    //其它 其它统一用OTHER
    var type: String = "",
    var singleMin: Float = 0.0f,
    //单笔最大
    var singleMax: Float = 0.0f,
    //单日最大
    var dayMax: Float = 0.0f,
    //单月最大
    var monthMax: Float = 0.0f,
      var verifyFlag:String = "0"
) : SectionEntity {

    /**
     * A title made only of spaces counts as blank, so that entry becomes an ordinary row.
     */
    override val isHeader: Boolean
        get() = !headerTitle.isBlank()
}
