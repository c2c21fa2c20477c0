package com.mx.galletra.order.model

/**
 *
 * @Description:银行列表数据类
 *
 */
data class BankListData(
        val bankType: Int = 0, //银行类型 int
        val bankTypeName: String = "", //银行类型 命名 string
        val code: String = "", //银行代码 string
        val icon: String = "", //logo string
        val img: String = "", //背景图 string
        val colour1: String = "", //背景色1 string
        val colour2: String = "", //背景色2 string
        val createDate: String = "", //createDate string
        val dayMax: String = "", //日总限额 string
        val fullName: String = "", //fullName string
        val id: Int = 0, //id int
        val monthMax: String = "", //月度限额 string
        val name: String = "", //银行中文简称 string
        val singleMax: String = "", //单笔限额 string
        val singleMin: String = "", //单笔最小限额 string
        val status: Int = 0, //状态 int
        val type: String = "", //银行类型 string
        val value: String = "" //银行英文代码 string
)
