/*
 * Wraps each remote order, contract, bank-card and deduction call from OrderApi so that it runs
 * through executeBaseResp, inherited from BaseRepository, which also receives the caller's
 * StateLiveData and Context. Methods that take a model object pass it straight to the service.
 * Methods that take separate strings first pack them into a HashMap, serialize it with Gson and
 * wrap it as a JSON RequestBody. The class keeps no state of its own beyond the injected service,
 * so the methods have no required call order.
 */
package com.mx.galletra.order.network.repo

import android.content.Context

import cn.renladex.BaseRepository
import cn.renladex.net.StateLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * 订单仓库
 */
class OrderRepo(private val service: OrderApi) : BaseRepository() {

    /**
     * 获取验证的用户列表
     */
    suspend fun getVerifyCustomList(
        stateLiveData: StateLiveData<AuthenticationListData>,
        data: SearchInfoData,
        mContext: Context
    ) {
        // The service call is passed as a lambda, so the request starts only when executeBaseResp
        // invokes it, not when this method builds its arguments.
        executeBaseResp(
            { service.getVerifyCustomList(data) },
            stateLiveData, mContext
        )
    }

    /**
     * 获取验证渠道
     */
    suspend fun getVerifyChannel(
        stateLiveData: StateLiveData<List<AuthenticationDetailListData>>,
        data: VerifyChannelData,
        mContext: Context
    ) {
        // The result type here is a plain list of detail items rather than a paging wrapper, so
        // the StateLiveData the caller supplies must be typed List<AuthenticationDetailListData>.
        executeBaseResp(
            {
                service.getVerifyChannel(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 订单列表，-1 表示不按该条件筛选
     */
    suspend fun orderList(
        stateLiveData: StateLiveData<PayOrderData>,
        data: SearchInfoData,
        mContext: Context
    ) {
        // -1 is turned into null before sending. For example periodType -1 with status 2 sends
        // periodType null and status 2. This writes to the caller's SearchInfoData, so the object
        // still holds null after the call returns.
        if (data.periodType == -1) {
            data.periodType = null
        }
        // Checked on its own, so either filter can be cleared without the other. Any other value,
        // including 0, is sent unchanged.
        if (data.status == -1) {
            data.status = null
        }
        // The adjusted data object is captured by the lambda, so the service sees the nulled
        // fields.
        executeBaseResp(
            {
                service.orderList(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 逾期订单列表
     */
    suspend fun getContractOverdueList(
        stateLiveData: StateLiveData<OverdueOrderData>,
        data: SearchInfoData,
        mContext: Context
    ) {
        // Takes the same SearchInfoData type as orderList but skips the -1 handling, so any -1 in
        // its fields reaches the service as is.
        executeBaseResp(
            {
                service.getContractOverdueList(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 标记逾期订单
     */
    suspend fun postTmOverDue(
        stateLiveData: StateLiveData<Boolean>,
        data: OrderData,
        mContext: Context
    ) {
        // Reports only a Boolean outcome to the caller.
        executeBaseResp(
            {
                service.postTmOverDue(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 合同列表
     */
    suspend fun getContractList(
        stateLiveData: StateLiveData<SignListData>,
        data: SearchInfoData,
        mContext: Context
    ) {
        executeBaseResp(
            {
                service.getContractList(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 代扣列表
     */
    suspend fun getDeductionList(
        stateLiveData: StateLiveData<DeductionListData>,
        data: SearchInfoData,
        mContext: Context
    ) {
        executeBaseResp(
            {
                service.getDeductionList(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 标记合同
     */
    suspend fun tmContract(
        stateLiveData: StateLiveData<Boolean>,
        contractId: String,
        mContext: Context
    ) {
        // The contract is identified by its id string alone. No body is built here.
        executeBaseResp(
            {
                service.tmContract(contractId)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 获取电子签名链接
     */
    suspend fun getEsignUrl(
        stateLiveData: StateLiveData<String>,
        contractId: String,
        mContext: Context
    ) {
        // The returned link reaches the caller as a String in the StateLiveData.
        executeBaseResp(
            {
                service.getEsignUrl(contractId)
            },
            stateLiveData, mContext
        )
    }

    /**验证银行卡信息*/
    suspend fun verifyBankCardInfo(
        stateLiveData: StateLiveData<SignUpCheckData>,
        bankCardNo: String,
        idCardNo: String,
        phone: String,
        realName: String,
        mContext: Context
    ) {
        // HashMap does not keep insertion order, so the JSON keys may appear in any order. The
        // server must match fields by name, not position.
        val body = hashMapOf<String, String>().apply {
            put("bankCardNo", bankCardNo)
            put("idCardNo", idCardNo)
            put("phone", phone)
            put("realName", realName)
        }
        // A new Gson is created on every call. enableComplexMapKeySerialization only changes how
        // non-primitive map keys are written, so these String keys become ordinary JSON object
        // names.
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(body)
        // The media type literal is fixed and parses, so toMediaTypeOrNull yields a JSON UTF-8
        // type here rather than null.
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The prebuilt body is captured by the lambda. Building it before executeBaseResp means
        // serialization runs even if the request is never sent.
        executeBaseResp(
            { service.verifyBankCardInfo(requestBody) },
            stateLiveData, mContext
        )
    }

    /**绑定银行卡验证码*/
    suspend fun getBingBankCode(
        stateLiveData: StateLiveData<String>,
        realName: String,
        idCardNo: String,
        phone: String,
        bankCardNo: String,
        bankName: String,
        typ: String,
        mContext: Context
    ) {
        // Same map-to-JSON steps as verifyBankCardInfo, with bankName and typ added. Each of the
        // six values is written even when it is empty.
        val body = hashMapOf<String, String>().apply {
            put("realName", realName)
            put("idCardNo", idCardNo)
            put("phone", phone)
            put("bankCardNo", bankCardNo)
            put("bankName", bankName)
            put("typ", typ)
        }
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(body)
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeBaseResp(
            {
                service.getBingBankCode(requestBody)
            },
            stateLiveData, mContext
        )
    }

    /**代扣*/
    suspend fun deduction(
        stateLiveData: StateLiveData<Boolean>,
        amount: String,
        cid: String,
        mContext: Context
    ) {
        // amount is forwarded as a string exactly as given. No number parsing or unit conversion
        // happens here.
        val body = hashMapOf<String, String>().apply {
            put("amount", amount)
            put("cid", cid)
        }
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(body)
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeBaseResp(
            {
                service.deduction(requestBody)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 合同详情
     */
    suspend fun contractDetail(
        stateLiveData: StateLiveData<PayOrderDetailData>,
        id: String,
        mContext: Context
    ) {
        // The contract id goes straight to the service, and the caller receives the full
        // PayOrderDetailData.
        executeBaseResp(
            {
                service.contractDetail(id)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 逾期短信提醒
     */
    suspend fun sendSmsOverdue(
        stateLiveData: StateLiveData<Boolean>,
        id: String,
        mContext: Context
    ) {
        // Only a Boolean outcome comes back. Any reminder sending happens on the server side.
        executeBaseResp(
            {
                service.sendSmsOverdue(id)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 验证提交
     */
    suspend fun verifyCustom(
        stateLiveData: StateLiveData<Boolean>,
        data: VerifyCustomData,
        mContext: Context
    ) {
        executeBaseResp(
            {
                service.verifyCustom(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 商户签约
     */
    suspend fun signingMerchant(
        stateLiveData: StateLiveData<ResponseBody>,
        uid: String,
        smscode: String,
        mContext: Context
    ) {
        // Unlike the other methods, the result is the raw ResponseBody, so the caller must read
        // and parse the response itself.
        executeBaseResp(
            {
                service.signingMerchant(uid, smscode)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 银行列表
     */
    suspend fun getBankList(
        stateLiveData: StateLiveData<List<BankListData>>,
        bankType: String,
        name: String,
        mContext: Context
    ) {
        // For example bankType "1" and name "abc" are sent as a JSON object with those two string
        // fields, in either order.
        val body = hashMapOf<String, String>().apply {
            put("bankType", bankType)
            put("name", name)
        }
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(body)
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeBaseResp(
            {
                service.bankList(requestBody)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 客户签约
     */
    suspend fun signingCustomer(
        stateLiveData: StateLiveData<SignUpCall>,
        data: PayOrderDetail,
        mContext: Context
    ) {
        // The whole PayOrderDetail object is sent as the request, and a SignUpCall result comes
        // back.
        executeBaseResp(
            {
                service.signingCustomer(data)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 逾期代扣
     */
    suspend fun overDueDeduction(
        stateLiveData: StateLiveData<Boolean>,
        overdueAmount: String,
        fqId: String,
        htId: String,
        code: String,
        key: String,
        mContext: Context
    ) {
        // code and key pair this deduction with the SMS code requested through overdueSms.
        // overdueAmount, fqId and htId are the same three fields that overdueSms sends.
        val deductionData = hashMapOf<String, String>().apply {
            put("overdueAmount", overdueAmount)// 逾期费、罚金金额 (分) ,
            put("fqId", fqId)// 还款计划id(分期ID) ,
            put("htId", htId)// 合同Id ,
            put("code", code)// 短信验证码,
            put("key", key)// 请求Id
        }
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(deductionData)
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeBaseResp(
            {
                service.overDueDeduction(requestBody)
            },
            stateLiveData, mContext
        )
    }

    /**
     * 逾期代扣短信验证码
     */
    suspend fun overdueSms(
        stateLiveData: StateLiveData<SMSData>,
        overdueAmount: String,
        fqId: String,
        htId: String,
        mContext: Context
    ) {
        // Sends the same three fields that overDueDeduction later repeats, but without code and
        // key.
        val body = hashMapOf<String, String>().apply {
            put("overdueAmount", overdueAmount)// 逾期费、罚金金额 (分)*
            put("fqId", fqId)//      # 还款计划id(分期ID)*
            put("htId", htId)//      # 合同id*
        }
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        val jsonBody: String = gson.toJson(body)
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The resulting SMSData comes back through the StateLiveData. Its contents are what the
        // caller needs to fill the later code and key for overDueDeduction.
        executeBaseResp(
            {
                service.overdueSms(requestBody)
            },
            stateLiveData, mContext
        )
    }
}
