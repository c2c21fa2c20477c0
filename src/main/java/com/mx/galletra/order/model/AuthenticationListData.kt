package com.mx.galletra.order.model

/**
 *
 * @Description:认证流水数据类
 *
 */
data class AuthenticationListData(
        val currentIndex: Int? = null, //当前页码
        val pageSize: Int? = null, //每页大小
        val rows: List<AuthenticationListDataRow>? = null, //结果列表
        val totalCount: Int = 0
)
{
    /**
     * Every text field may be null, so readers must handle a missing value; verifyFlag defaults to
     * 0 when not passed.
     */
    data class AuthenticationListDataRow(
            val bankCardNo: String? = null, //string 银行卡号
            val bankName: String? = null, //string 银行名称（中文）
            val idCardNo: String? = null, //string 身份证号
            val phone: String? = null, //string 手机号码
            val realName: String? = null, //string 真实姓名
            val verifyFlag: Int = 0 //是否签约成功
    )
}
