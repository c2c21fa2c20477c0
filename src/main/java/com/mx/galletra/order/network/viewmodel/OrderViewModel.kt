/*
 * Holds one StateLiveData per order, contract, withholding, verification and bank-list request,
 * and one trigger function for each. Each function starts a coroutine in viewModelScope on
 * Dispatchers.IO. It passes its own live-data field, the request arguments and the Context to the
 * matching OrderRepo method, and returns nothing, so callers get results only by observing that
 * field. Every field is shared by all calls of its function, so repeated calls deliver to the same
 * observers. Coroutines still running stop when the ViewModel is cleared, because viewModelScope
 * is cancelled then.
 */
package com.mx.galletra.order.network.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.renladex.net.StateLiveData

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
import com.mx.galletra.order.network.repo.OrderRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * The repository is the only collaborator and is supplied through the constructor. The only state
 * kept here is the public live-data fields.
 */
class OrderViewModel(private val repo: OrderRepo) : ViewModel() {

    /**
     * 认证管理 - 所有机构列表
     */
    val getVerifyCustomListViewModel = StateLiveData<AuthenticationListData>()

    /**
     * Wraps only currentIndex and keyword in SearchInfoData, so status and periodType keep
     * whatever defaults that class declares.
     */
    fun getVerifyCustomList(mContext: Context, currentIndex: Int, keyword: String) {
        // Dispatchers.IO keeps the repository's network call off the main thread, and launch
        // returns at once without waiting for the result.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getVerifyCustomList(
                getVerifyCustomListViewModel,
                SearchInfoData(currentIndex = currentIndex, keyword = keyword),
                mContext
            )
        }
    }

    /**
     * The result is a list of detail entries rather than a paged wrapper, unlike the institution
     * list above.
     */
    val getVerifyChannelViewModel = StateLiveData<List<AuthenticationDetailListData>>()

    /**
     * 认证管理 - 机构三要素验证
     */
    fun getVerifyChannel(mContext: Context, idCardNo: String, bankCardNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getVerifyChannel(
                getVerifyChannelViewModel,
                VerifyChannelData(idCardNo = idCardNo, bankCardNo = bankCardNo),
                mContext
            )
        }
    }

    /**
     * Uses the same SearchInfoData paging shape as getVerifyCustomList, but its results arrive as
     * OverdueOrderData.
     */
    val getContractOverdueListViewModel = StateLiveData<OverdueOrderData>()

    /**
     * 逾期代扣客户列表
     */
    fun getContractOverdueList(mContext: Context, currentIndex: Int, keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getContractOverdueList(
                getContractOverdueListViewModel,
                SearchInfoData(currentIndex = currentIndex, keyword = keyword),
                mContext
            )
        }
    }

    /**
     * Unlike the other list queries, this one is filtered by all four search fields.
     */
    val orderListViewModel = StateLiveData<PayOrderData>()

    /**
     * 逾期代扣账单列表
     */
    fun orderList(
        mContext: Context,
        currentIndex: Int,
        keyword: String,
        status: Int,
        periodType: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The status and periodType integers are forwarded unchanged, so their meaning is
            // settled by the repository and the server, not here.
            repo.orderList(
                orderListViewModel,
                SearchInfoData(
                    currentIndex = currentIndex,
                    keyword = keyword,
                    status = status,
                    periodType = periodType
                ),
                mContext
            )
        }
    }

    /**
     * Only a Boolean result comes back, so observers see whether the operation succeeded but get
     * no payload.
     */
    val postTmOverDueViewModel = StateLiveData<Boolean>()

    /**
     * 逾期客户代扣分期
     */
    fun postTmOverDue(mContext: Context, htId: String, fqId: String) {
        // Contract id htId and instalment id fqId travel together in OrderData, with no other
        // fields set here.
        viewModelScope.launch(Dispatchers.IO) {
            repo.postTmOverDue(
                postTmOverDueViewModel,
                OrderData(htId = htId, fqId = fqId),
                mContext
            )
        }
    }

    /**
     * The contract list filters by status but leaves periodType at its SearchInfoData default.
     */
    val getContractListViewModel = StateLiveData<SignListData>()

    /**
     * 合同签约
     */
    fun getContractList(mContext: Context, currentIndex: Int, keyword: String, status: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getContractList(
                getContractListViewModel,
                SearchInfoData(currentIndex = currentIndex, keyword = keyword, status = status),
                mContext
            )
        }
    }

    /**
     * Uses the same SearchInfoData paging and keyword as the other list queries but has no status
     * filter.
     */
    val getDeductionListViewModel = StateLiveData<DeductionListData>()

    /**
     * 代扣客户列表
     */
    fun getDeductionList(mContext: Context, currentIndex: Int, keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getDeductionList(
                getDeductionListViewModel,
                SearchInfoData(currentIndex = currentIndex, keyword = keyword),
                mContext
            )
        }
    }

    val tmContractViewModel = StateLiveData<Boolean>()

    /**
     * 代扣激活
     */
    fun tmContract(mContext: Context, contractId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The contract id is sent as a bare string, with no request wrapper.
            repo.tmContract(tmContractViewModel, contractId, mContext)
        }
    }

    /**
     * The signing link comes back as a plain String for observers to open.
     */
    val getEsignUrlViewModel = StateLiveData<String>()

    /**
     * 获取合同链接
     */
    fun getEsignUrl(mContext: Context, id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getEsignUrl(getEsignUrlViewModel, id, mContext)
        }
    }

    /**
     * The verification result is SignUpCheckData, which tells the caller more than a Boolean
     * would.
     */
    val verifyBankCardInfoViewModel = StateLiveData<SignUpCheckData>()

    /**
     * 客户代扣前验证
     */
    fun verifyBankCardInfo(
        mContext: Context,
        bankCardNo: String,
        idCardNo: String,
        phone: String,
        realName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Arguments reach the repository in the same order as this function's parameters, so
            // keep the two orders in step if either changes.
            repo.verifyBankCardInfo(
                verifyBankCardInfoViewModel,
                bankCardNo,
                idCardNo,
                phone,
                realName,
                mContext
            )
        }
    }

    val getBingBankCodeViewModel = StateLiveData<String>()

    /**
     * 绑卡模式用户绑定认证
     */
    fun getBingBankCode(
        mContext: Context,
        realName: String,
        idCardNo: String,
        phone: String,
        bankCardNo: String,
        bankName: String,
        typ: String
    ) {
        // bankName and typ are passed through unchecked, and typ is interpreted only in the
        // repository.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBingBankCode(
                getBingBankCodeViewModel,
                realName,
                idCardNo,
                phone,
                bankCardNo,
                bankName,
                typ,
                mContext
            )
        }
    }

    /**
     * Only a Boolean result is reported, not a detailed record.
     */
    val verifyCustomViewModel = StateLiveData<Boolean>()

    /**
     * 用户银行卡三要素验证
     */
    fun verifyCustom(mContext: Context, data: VerifyCustomData) {
        // The caller builds VerifyCustomData itself, so this function adds no fields or checks.
        viewModelScope.launch(Dispatchers.IO) {
            repo.verifyCustom(verifyCustomViewModel, data, mContext)
        }
    }

    val deductionViewModel = StateLiveData<Boolean>()

    /**
     * 代扣转账
     */
    fun deduction(mContext: Context, amount: String, cid: String) {
        // The amount stays a String and is neither parsed nor validated before it is sent.
        viewModelScope.launch(Dispatchers.IO) {
            repo.deduction(deductionViewModel, amount, cid, mContext)
        }
    }

    val contractDetailViewModel = StateLiveData<PayOrderDetailData>()

    /**
     * 合同详情
     */
    fun contractDetail(mContext: Context, id: String) {
        // The PayOrderDetailData this delivers feeds the detail screen, and a PayOrderDetail can
        // later be passed to signingCustomer.
        viewModelScope.launch(Dispatchers.IO) {
            repo.contractDetail(contractDetailViewModel, id, mContext)
        }
    }

    val sendSmsOverdueViewModel = StateLiveData<Boolean>()

    /**
     * 逾期客户短信提醒
     */
    fun sendSmsOverdue(mContext: Context, id: String) {
        // The reminder is sent by record id alone, and the Boolean result shows whether the
        // request succeeded.
        viewModelScope.launch(Dispatchers.IO) {
            repo.sendSmsOverdue(sendSmsOverdueViewModel, id, mContext)
        }
    }

    /**
     * 获取商户电子签约url
     */
    val signingMerchantViewModel = StateLiveData<ResponseBody>()

    /**
     * Observers get a raw OkHttp ResponseBody rather than a parsed model, so they must read and
     * decode it themselves. Such a body is a one-shot stream that should be consumed once and
     * closed.
     */
    fun signingMerchant(mContext: Context, uid: String, smscode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.signingMerchant(signingMerchantViewModel, uid, smscode, mContext)
        }
    }

    /**
     * The customer signing response is typed as SignUpCall, unlike the raw body the merchant
     * variant returns.
     */
    val signingCustomerViewModel = StateLiveData<SignUpCall>()

    /**
     * 获取客户电子签约链接
     */
    fun signingCustomer(mContext: Context, data: PayOrderDetail) {
        // Takes a whole PayOrderDetail, typically the one that contractDetail delivered.
        viewModelScope.launch(Dispatchers.IO) {
            repo.signingCustomer(signingCustomerViewModel, data, mContext)
        }
    }

    /**
     * Both bank-list functions call the same repo.getBankList but write to separate fields. Two
     * lookups can therefore run at once without either result reaching the other's observers.
     */
    val getBankListViewModel1 = StateLiveData<List<BankListData>>()
    /**
     * 获取银行列表
     */
    fun getBankList1(mContext: Context, bankType: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBankList(getBankListViewModel1, bankType, name, mContext)
        }
    }
    /**
     * This is the second bank-list field, filled only by getBankList2.
     */
    val getBankListViewModel2 = StateLiveData<List<BankListData>>()

    fun getBankList2(mContext: Context, bankType: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getBankList(getBankListViewModel2, bankType, name, mContext)
        }
    }

    /**
     * Only a Boolean result is reported, not a detailed record.
     */
    val overDueDeductionViewModel = StateLiveData<Boolean>()

    /**
     * Takes the same overdueAmount, fqId and htId as overdueSms, plus a code and key that are
     * forwarded without being checked here.
     */
    fun overDueDeduction(
        mContext: Context,
        overdueAmount: String,
        fqId: String,
        htId: String,
        code: String,
        key: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.overDueDeduction(
                overDueDeductionViewModel,
                overdueAmount,
                fqId,
                htId,
                code,
                key,
                mContext
            )
        }
    }

    /**
     * The SMS step delivers an SMSData object rather than the Boolean used by most other actions.
     */
    val overdueSmsViewModel = StateLiveData<SMSData>()

    fun overdueSms(
        mContext: Context,
        overdueAmount: String,
        fqId: String,
        htId: String
    ) {
        // This needs the same amount and contract and instalment ids that overDueDeduction later
        // takes.
        viewModelScope.launch(Dispatchers.IO) {
            repo.overdueSms(overdueSmsViewModel, overdueAmount, fqId, htId, mContext)
        }
    }

}
