/*
 * Declares the Retrofit endpoints for orders, contracts, withholding deductions, bank cards,
 * customer verification and overdue handling. Each is a suspend function that must be called from
 * a coroutine and yields a BaseResp wrapping a typed payload. Requests take one of three shapes: a
 * model object serialized by the converter Retrofit is built with, a raw RequestBody the caller
 * builds itself, or path and query values substituted into the URL. Paths that start with a slash
 * resolve from the host root, while overdueSms and overDueDeduction, written without one, resolve
 * against the path of the base URL.
 */
package com.mx.galletra.order.network.repo

import cn.renladex.beans.BaseResp

import com.mx.galletra.mine.model.SMSData
import com.mx.galletra.order.model.AuthenticationDetailListData
import com.mx.galletra.order.model.AuthenticationListData
import com.mx.galletra.order.model.BankListData
import com.mx.galletra.order.model.DeductionListData
import com.mx.galletra.order.model.OrderData
import com.mx.galletra.order.model.OverdueOrderData
import com.mx.galletra.order.model.PayOrderData
import com.mx.galletra.order.model.PayOrderDetail
import com.mx.galletra.order.model.PayOrderDetailData
import com.mx.galletra.order.model.SearchInfoData
import com.mx.galletra.order.model.SignListData
import com.mx.galletra.order.model.SignUpCall
import com.mx.galletra.order.model.SignUpCheckData
import com.mx.galletra.order.model.VerifyChannelData
import com.mx.galletra.order.model.VerifyCustomData

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime, so only each method's annotations define the
 * request: renaming a Kotlin parameter changes nothing on the wire, but changing a Path, Query or
 * Body annotation does. SearchInfoData is the body of orderList, getContractList,
 * getDeductionList, getVerifyCustomList and getContractOverdueList. signingMerchant is a POST with
 * no body that sends uid and code only as query parameters.
 */
interface OrderApi {
    /**
     * 订单列表
     */
    @POST("/app/orderList")
    suspend fun orderList(
        @Body data: SearchInfoData
    ): BaseResp<PayOrderData>

    /**
     * 合同列表
     */
    @POST("/app/getContractList")
    suspend fun getContractList(
        @Body data: SearchInfoData
    ): BaseResp<SignListData>

    /**
     * 合同详情
     */
    @GET("/app/contractDetail/{id}")
    suspend fun contractDetail(
        @Path("id") id: String
    ): BaseResp<PayOrderDetailData>
    /**
     * 签约客户
     */
    @POST("/app/signingCustomer")
    suspend fun signingCustomer(
        @Body data: PayOrderDetail
    ): BaseResp<SignUpCall>

    /**
     * 银行列表
     */
    @POST("/index/searchBankList")
    suspend fun bankList(@Body data: RequestBody): BaseResp<List<BankListData>>

    /**
     * 验证银行卡信息
     */
    @POST("/merchant/verifyBankCardInfo")
    suspend fun verifyBankCardInfo(@Body body: RequestBody): BaseResp<SignUpCheckData>


    /**
     * 商户签约
     */
    @POST("/merchant/signingMerchant")
    suspend fun signingMerchant(
        @Query("uid") uid: String,
        @Query("code") smscode: String
    ): BaseResp<ResponseBody>

    /**
     * 代扣列表
     */
    @POST("/app/getDeductionList")
    suspend fun getDeductionList(
        @Body data: SearchInfoData
    ): BaseResp<DeductionListData>

    /**
     * 验证三要素
     */
    @POST("/app/verifyCustom")
    suspend fun verifyCustom(
        @Body data: VerifyCustomData
    ): BaseResp<Boolean>

    /**
     * 代扣
     */
    @POST("/app/deduction")
    suspend fun deduction(
        @Body body: RequestBody
    ): BaseResp<Boolean>
    /**
     * 获取绑定银行卡code
     */
    @POST("/app/getBingBankCode")
    suspend fun getBingBankCode(
        @Body body: RequestBody
    ): BaseResp<String>

    /**
     * 验证渠道
     */
    @POST("/app/verifyChannel")
    suspend fun getVerifyChannel(
        @Body data: VerifyChannelData
    ): BaseResp<List<AuthenticationDetailListData>>

    /**
     * 验证客户列表
     */
    @POST("/app/verifyCustomList")
    suspend fun getVerifyCustomList(
        @Body data: SearchInfoData
    ): BaseResp<AuthenticationListData>

    /**
     * Posts an OrderData to /app/tmOverDue, and the result is only a Boolean inside BaseResp.
     */
    @POST("/app/tmOverDue")
    suspend fun postTmOverDue(
        @Body data: OrderData
    ): BaseResp<Boolean>
    /**
     * 获取逾期合同列表
     */
    @POST("/app/getContractOverdueList")
    suspend fun getContractOverdueList(
        @Body data: SearchInfoData
    ): BaseResp<OverdueOrderData>

    /**
     * 发送逾期短信
     */
    @GET("/app/sendSmsOverdue/{id}")
    suspend fun sendSmsOverdue(
        @Path("id") id: String
    ): BaseResp<Boolean>

    /**
     * A GET that places the contract id in the URL path rather than in a body, and like tmOverDue
     * it answers with a Boolean payload.
     */
    @GET("/app/tmContract/{contractId}")
    suspend fun tmContract(
        @Path("contractId") contractId: String
    ): BaseResp<Boolean>

    /**
     * 获取电子签约地址
     */
    @GET("/app/getEsignUrl/{id}")
    suspend fun getEsignUrl(
        @Path("id") id: String
    ): BaseResp<String>

    /**
     * 逾期短信发送
     */
    @POST("app/overdueSms")
    suspend fun overdueSms(
        @Body data: RequestBody
    ): BaseResp<SMSData>

    /**
     * 逾期代扣
     */
    @POST("app/overDueDeduction")
    suspend fun overDueDeduction(
        @Body data: RequestBody
    ): BaseResp<Boolean>
}
