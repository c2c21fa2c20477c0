/*
 * Runs a contract sign-up form in which the user uploads four card photos, fills in or corrects
 * the personal and bank fields, sets an amount and optionally an installment schedule, then
 * submits. Every form field sits in a RecyclerView header (mHeadBinding), and the list rows below
 * it are the installment rows that calculationDetailsChangeUi builds from the choices held in
 * mData. Photo uploads and card reads arrive through onActivityResult, which uses the companion's
 * mCardType to know which picture was picked. A submit follows a fixed chain of observers:
 * commitSignUp validates and calls finishCommit, which leads to verifyBankCardInfo. That call
 * either goes straight to signingCustomer or first sends an SMS code through getBingBankCode, and
 * a successful signing offers to share an e-sign link. mData is the one request object that
 * pickers, card-read callbacks and finishCommit all write into before signingCustomer sends it.
 */
package com.mx.galletra.order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.db.UserCache
import cn.beldelix.OnMultiClickListener
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXDateUtils
import cn.beldelix.RXGlideUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import cn.zalrefen.RXProgressDialogWork
import cn.zalrefen.ReviseDialog
import cn.zalrefen.RxChooseImageUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.luck.picture.lib.config.PictureConfig
import com.mx.galletra.databinding.ActivitySignUpBinding
import com.mx.galletra.databinding.HeadSignUpBinding
import com.mx.galletra.mine.model.GetPhotoCardInfoBank
import com.mx.galletra.mine.model.GetPhotoCardInfoPerson
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.order.adapter.SignUpAdapter
import com.mx.galletra.order.model.BankListData
import com.mx.galletra.order.model.ChooseModel
import com.mx.galletra.order.model.PayOrderDetail
import com.mx.galletra.order.model.SignUpData
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.util.DecimalInputTextWatcher
import com.mx.galletra.util.ShareUtils
import com.mx.galletra.widget.SignUpDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.mx.galletra.R

/**
 * The activity binding holds only the RecyclerView and the submit button. Everything else is in
 * the header binding, so adapter positions are shifted by one relative to mAdapter.data.
 */
class SignUpActivity : RxBaseActivity<ActivitySignUpBinding>() {
    /**
     * Inflated in getViewBinding and added as the adapter header in initData. Assigning it in
     * getViewBinding means it exists before initData or any listener touches it.
     */
    lateinit var mHeadBinding: HeadSignUpBinding
    /**
     * Kept in a field so a successful signing can dismiss it, and so a resend of the code does not
     * open a second code dialog.
     */
    private var mSmsCodeDialog: SignUpDialog? = null
    /**
     * The signing request, filled in stages: card-read callbacks and pickers set parts early, and
     * finishCommit overwrites the form fields from the visible inputs just before verification.
     */
    var mData = PayOrderDetail()
    private val mViewModel by viewModel<OrderViewModel>()
    /**
     * Assigned in initData, and initEvent sets its item click listener, so initData must run
     * before initEvent.
     */
    private lateinit var mAdapter: SignUpAdapter

    /**
     * Each sign-up screen starts with none of the four photos. The commit checks only that each
     * value is non-empty.
     */
    var mCardOnePath: String? = null
    var mCardTwoPath: String? = null
    var mCardThreePath: String? = null
    var mCardFourPath: String? = null

    companion object {
        /**
         * Set by each photo click before the picker opens and read back in onActivityResult. 1 and
         * 2 are the ID card sides and 3 and 4 are the bank card sides, in the order commitSignUp
         * checks them. Because it lives in the companion object, every instance of the activity
         * shares it.
         */
        var mCardType = 0
    }

    /**
     * Inflates the header binding as a side effect before returning the activity binding, so the
     * header is ready when initData adds it to the adapter.
     */
    override fun getViewBinding(savedInstanceState: Bundle?): ActivitySignUpBinding {
        mHeadBinding = HeadSignUpBinding.inflate(layoutInflater)
        return ActivitySignUpBinding.inflate(layoutInflater)
    }

    /**
     * Two kinds of result arrive here: a picked image (RESULT_OK with
     * PictureConfig.CHOOSE_REQUEST) and a bank chosen from BankListActivity, which is recognised
     * by result code 17.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The image picker answers under PictureConfig.CHOOSE_REQUEST. Only the first selected
            // image is used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val images = RxChooseImageUtil.getImagePathList(data)
                if (images.size > 0) {
                    val imagePath = images[0]
                    // Each slot shows the progress dialog, uploads the local file and stores the
                    // returned remote path in its field. It also previews the local file at once,
                    // without waiting for the upload. A value of mCardType outside 1 to 4 does
                    // nothing.
                    when (mCardType) {
                        1 -> {
                            RXProgressDialogWork.getInstance
                                    .showProgressDialog(mContext, false)

                            // The remote path, not the local one, is what finishCommit later
                            // sends. Until this callback runs, the matching commitSignUp photo
                            // check fails.
                            MineUtilCloud.getInstance().uploadImage(mContext, imagePath) { path ->
                                mCardOnePath = path
                                RXProgressDialogWork.getInstance.closeProgressDialog()
                                // Kind 0 reads the ID card. The response holds JSON whose code "1"
                                // means success, and its result field is a second JSON string
                                // parsed again into name and code. Those values fill both mData
                                // and the name and ID inputs. Any other code leaves the fields as
                                // they were, and a null response makes it!! throw.
                                MineUtilCloud.getInstance().postGetPhotoCardInfo(mContext, 0, path){
                                    if (!RXStringUtil.isEmpty(it!!.result)) {
                                        val data = RXConvertUtil.fromJson(it.result, GetPhotoCardInfoPerson::class.java)
                                        if (data.code == "1") {
                                            val result = RXConvertUtil.fromJson(data.result, GetPhotoCardInfoPerson.GetPhotoCardInfoPersonResult::class.java)
                                            mData.realName = result.name
                                            mData.idCardNo = result.code
                                            mHeadBinding.rxTvName.setEtDetail(result.name)
                                            mHeadBinding.rxTvIdCard.setEtDetail(result.code)
                                        }
                                    }
                                }
                            }
                            // Loads the local file into the preview with no cache, so picking the
                            // same slot again shows the new picture.
                            RXGlideUtil.loadAnyImageWithoutCache(
                                    mContext,
                                    imagePath,
                                    mHeadBinding.ivIdCardOne
                            )
                        }
                        // The back sides (slots 2 and 4) are only uploaded, and no card data is
                        // read from them.
                        2 -> {
                            RXProgressDialogWork.getInstance
                                    .showProgressDialog(mContext, false)
                            MineUtilCloud.getInstance().uploadImage(mContext, imagePath) { path ->
                                mCardTwoPath = path
                                RXProgressDialogWork.getInstance.closeProgressDialog()
                            }
                            RXGlideUtil.loadAnyImageWithoutCache(
                                    mContext,
                                    imagePath,
                                    mHeadBinding.ivIdCardTwo
                            )
                        }
                        3 -> {
                            RXProgressDialogWork.getInstance
                                    .showProgressDialog(mContext, false)
                            MineUtilCloud.getInstance().uploadImage(mContext, imagePath) { path ->
                                mCardThreePath = path
                                RXProgressDialogWork.getInstance.closeProgressDialog()

                                // Kind 1 reads the bank card. It fills the card number and bank
                                // name, then resets the limit text to dashes until the bank list
                                // lookup answers.
                                MineUtilCloud.getInstance().postGetPhotoCardInfo(mContext, 1, path){
                                    if (!RXStringUtil.isEmpty(it!!.result)) {
                                        val data = RXConvertUtil.fromJson(it.result, GetPhotoCardInfoBank::class.java)
                                        if (data.code == "1") {
                                            val result = RXConvertUtil.fromJson(data.result, GetPhotoCardInfoBank.GetPhotoCardInfoBankResult::class.java)
                                            mHeadBinding.rxTvBankCard.setEtDetail(result.bank_card_number)
                                            mHeadBinding.rxTvBankName.setTvTips(result.bank_name)
                                            mData.bankCardNo = result.bank_card_number
                                            mData.bankName = result.bank_name
                                            mHeadBinding.rxTvBankName.setTvDetailSize(12f)
                                            mHeadBinding.rxTvBankName.setTvDetail("单笔限额-\n单日限额-")
                                            // An empty bank name skips the lookup and the dashes
                                            // stay. Otherwise the reply comes to the
                                            // getBankListViewModel1 observer, which may go on to
                                            // getBankList2.
                                            if (result.bank_name!=""){
                                                mViewModel.getBankList1(mContext,"1",result.bank_name!!)
                                            }
                                        }
                                    }
                                }
                            }
                            RXGlideUtil.loadAnyImageWithoutCache(
                                    mContext,
                                    imagePath,
                                    mHeadBinding.ivBankCardOne
                            )
                        }
                        4 -> {
                            RXProgressDialogWork.getInstance
                                    .showProgressDialog(mContext, false)
                            MineUtilCloud.getInstance().uploadImage(mContext, imagePath) { path ->
                                mCardFourPath = path
                                RXProgressDialogWork.getInstance.closeProgressDialog()
                            }
                            RXGlideUtil.loadAnyImageWithoutCache(
                                    mContext,
                                    imagePath,
                                    mHeadBinding.ivBankCardTwo
                            )
                        }
                    }
                }
            }
        }
        // The request passes no data to the picker branch here, so data!! only runs for this code.
        // The bankDetail extra must hold BankListData JSON.
        if (resultCode == 17) {
            val data = RXConvertUtil.fromJson(
                    data!!.getStringExtra("bankDetail"),
                    BankListData::class.java
            )
            mData.bankName = data.name

            // An empty limit becomes "-", so for example a missing daily limit shows as the
            // daily-limit label followed by "-".
            var singleMax: String? = when (RXStringUtil.isEmpty(data.singleMax)) {
                true -> "-"
                else -> data.singleMax
            }

            var dayMax: String? = when (RXStringUtil.isEmpty(data.dayMax)) {
                true -> "-"
                else -> data.dayMax
            }

            mHeadBinding.rxTvBankName.setTvDetailSize(12f)
            // The bank name is stored as the tips text, and finishCommit reads the request's bank
            // name back from getTvTips, so whatever is set here is what gets sent.
            mHeadBinding.rxTvBankName.setTvTips(mData.bankName)
            mHeadBinding.rxTvBankName.setTvDetail("单笔限额" + singleMax + "\n单日限额" + dayMax)

        }
    }

    override fun initData() {
        // The header carries the whole form, so the list itself only ever shows installment rows.
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = SignUpAdapter()
        mAdapter.addHeaderView(mHeadBinding.root)
        mBinding!!.recyclerView.adapter = mAdapter
        // With no item animator, the notifyItemChanged calls made when a row's date changes redraw
        // rows without a change animation.
        mBinding!!.recyclerView.itemAnimator = null
        mHeadBinding.tvCompanyName.setTvDetail(UserCache.user().enterpriseName)


        // Every signingCustomer call is preceded by showing the progress dialog, so this closes it
        // whether the call succeeded or not. On failure nothing else happens and the code dialog
        // stays open for another try.
        mViewModel.signingCustomerViewModel.observe(this) {
            RXProgressDialogWork.getInstance.closeProgressDialog()
            if (it.isSuccess()) {
                mSmsCodeDialog?.dismiss()
                // The contract id is captured for the share button. The left and close buttons end
                // the activity, while the right button asks for the e-sign link and the
                // getEsignUrlViewModel observer then finishes.
                val contractId = it.data!!.contractId
                SignUpDialog(mContext).run {
                    dialogBinding.tvTips.visibility = View.VISIBLE
                    dialogBinding.tvLeft.visibility = View.VISIBLE
                    dialogBinding.tvRight.visibility = View.VISIBLE
                    dialogBinding.tvTips.text = "电子合同已经通过短信发送至用户手机，请查收短信并点击链接完成签约。您也可以将签约链接分享到微信好友。"
                    setLeftListener {
                        dismiss()
                        finish()
                    }
                    setCloseListener {
                        dismiss()
                        finish()
                    }
                    setRightListener {
                        mViewModel.getEsignUrl(
                                mContext,
                                contractId
                        )
                        dismiss()
                    }
                    show()
                }

            }
        }


        // On success the link is shared through WeChat and the activity closes. On failure the
        // activity stays open with nothing shown.
        mViewModel.getEsignUrlViewModel.observe(this) {
            if (it.isSuccess()) {
                ShareUtils.weChatShare(mContext, it.data!!, "你有一份待签署的合同，请点击前往签署····")
                finish()
            }

        }
        // Answers finishCommit's verifyBankCardInfo. A non-null status other than 360 shows the
        // server message and stops the chain, while a null status lets it continue.
        mViewModel.verifyBankCardInfoViewModel.observe(this) {
            if (it.isSuccess()) {
                if (it.data!!.status != null) {
                    if (it.data!!.status!!.toInt() != 360) {
                        RXToastUtil.showMessage(mContext, it.data!!.msg)
                        return@observe

                    }

                }
                // A true flag signs at once with the data already in mData. Otherwise an SMS code
                // is requested, built from the current inputs and the tips text that holds the
                // bank name.
                if (it.data!!.flag == true) {
                    RXProgressDialogWork.getInstance
                            .showProgressDialog(mContext, false)
                    mViewModel.signingCustomer(mContext, mData)
                } else {
                    mViewModel.getBingBankCode(
                            mContext,
                            mHeadBinding.rxTvName.getEtDetail(),
                            mHeadBinding.rxTvIdCard.getEtDetail(),
                            mHeadBinding.rxTvBankPhone.getEtDetail(),
                            mHeadBinding.rxTvBankCard.getEtDetail(),
                            mHeadBinding.rxTvBankName.getTvTips(),
                            "ALLIN"
                    )
                }
            }


        }

        mViewModel.getBingBankCodeViewModel.observe(this) {
            // A resend from the open code dialog keeps that dialog.
            if (it.isSuccess() && mSmsCodeDialog?.isShowing != true) {
                // apply returns the dialog before any click can happen, so the mSmsCodeDialog!!
                // references inside the listeners point at this same dialog.
                mSmsCodeDialog = SignUpDialog(mContext).apply {
                    dialogBinding.tvCenter.visibility = View.VISIBLE
                    dialogBinding.etCode.visibility = View.VISIBLE
                    dialogBinding.tvSendCode.visibility = View.VISIBLE
                    dialogBinding.tvTitle.visibility = View.VISIBLE
                    dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_vs_code))
                    dialogBinding.tvTitle.text = "请输入客户手机验证码"
                    setNowListener {
                        // The typed code is put into mData.code and signing is retried with it.
                        // The signingCustomerViewModel observer then dismisses this dialog on
                        // success.
                        mData.code = mSmsCodeDialog!!.dialogBinding.etCode.text.toString()
                        RXProgressDialogWork.getInstance
                                .showProgressDialog(mContext, false)
                        mViewModel.signingCustomer(mContext, mData)
                    }
                    // A resend uses the current inputs, not the ones that were verified, and calls
                    // startCode again. Its result reaches this observer while the dialog is
                    // showing, so the existing comment's rule keeps the dialog as it is.
                    dialogBinding.tvSendCode.setOnClickListener {
                        mViewModel.getBingBankCode(
                                mContext,
                                mHeadBinding.rxTvName.getEtDetail(),
                                mHeadBinding.rxTvIdCard.getEtDetail(),
                                mHeadBinding.rxTvBankPhone.getEtDetail(),
                                mHeadBinding.rxTvBankCard.getEtDetail(),
                                mHeadBinding.rxTvBankName.getTvTips(),
                                "ALLIN"
                        )
                        mSmsCodeDialog!!.startCode()
                    }
                }
                mSmsCodeDialog!!.startCode()
                mSmsCodeDialog!!.show()
            }
        }

        // Exactly one matching bank shows its limits. Null data, no match or several matches fall
        // back to a second lookup with type "2". A failed response does nothing and leaves the
        // dashes in place.
        mViewModel.getBankListViewModel1.observe(this) {
            if (it.isSuccess()) {
                if (it.data != null && it.data !!.size == 1) {
                    var singleMax: String? = when (RXStringUtil.isEmpty(it.data!![0].singleMax)) {
                        true -> "-"
                        else -> it.data!![0].singleMax
                    }

                    var dayMax: String? = when (RXStringUtil.isEmpty(it.data!![0].dayMax)) {
                        true -> "-"
                        else -> it.data!![0].dayMax
                    }

                    mHeadBinding.rxTvBankName.setTvDetail("单笔限额" + singleMax + "\n单日限额" + dayMax)
                }
                else{
                    // bankName was set by the bank-card read just before getBankList1 was called,
                    // so it is non-null on this path.
                    mViewModel.getBankList2(mContext,"2",mData.bankName!!)
                }
            }
        }

        // This second lookup is the last try: one match shows its limits, and anything else puts
        // the dashes back.
        mViewModel.getBankListViewModel2.observe(this) {
            if (it.isSuccess()) {
                if (it.data != null && it.data !!.size == 1) {
                    var singleMax: String? = when (RXStringUtil.isEmpty(it.data!![0].singleMax)) {
                        true -> "-"
                        else -> it.data!![0].singleMax
                    }

                    var dayMax: String? = when (RXStringUtil.isEmpty(it.data!![0].dayMax)) {
                        true -> "-"
                        else -> it.data!![0].dayMax
                    }

                    mHeadBinding.rxTvBankName.setTvDetail("单笔限额" + singleMax + "\n单日限额" + dayMax)
                }
                else{
                    mHeadBinding.rxTvBankName.setTvDetail("单笔限额-\n单日限额-")
                }
            }
        }
    }



    override fun initEvent() {
        // The amount is typed into a ReviseDialog. Confirming with empty text shows a toast and
        // leaves the dialog open. A valid value updates the label and mData.amount, then rebuilds
        // the installment rows.
        mHeadBinding.rxTvMoney.setOnClickListener() {
            val dialog =
                    ReviseDialog(mContext, "预计扣款金额", "请输入扣款金额", "", true)
            dialog.edit.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            dialog.edit.editText.addTextChangedListener(
                    DecimalInputTextWatcher(dialog.edit.editText, 15, 2)
            )
            dialog.setQueDingClickListener(View.OnClickListener {
                if (RXStringUtil.isEmpty(dialog.editValue)) {
                    RXToastUtil.showMessage(this, "请输入扣款金额")
                    return@OnClickListener
                }
                mHeadBinding.rxTvMoney.setTvDetail(dialog.editValue)
                mData.amount = dialog.editValue.toFloat()
                dialog.dismiss()
                calculationDetailsChangeUi()
            })
            dialog.setCancelOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    dialog.dismiss()
                }
            })
            //设置窗口显示
            dialog.show()
        }

        // Each of the four photo views records its slot in mCardType before opening the picker,
        // because the picker's result carries nothing that says which view asked.
        mHeadBinding.ivIdCardOne.setOnClickListener {
            mCardType = 1
            RxChooseImageUtil.openPicture(mActivity, 1, true, 214, 135)
        }

        mHeadBinding.ivIdCardTwo.setOnClickListener {
            mCardType = 2
            RxChooseImageUtil.openPicture(mActivity, 1, true, 214, 135)
        }

        mHeadBinding.ivBankCardOne.setOnClickListener {
            mCardType = 3
            RxChooseImageUtil.openPicture(mActivity, 1, true, 214, 135)
        }

        mHeadBinding.ivBankCardTwo.setOnClickListener {
            mCardType = 4
            RxChooseImageUtil.openPicture(mActivity, 1, true, 214, 135)
        }


        // Opened with request code 17. The chosen bank comes back through onActivityResult's
        // resultCode 17 branch.
        mHeadBinding.rxTvBankName.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isBack", true)
            RXActivityUtil.skipActivityForResult(
                    mActivity,
                    BankListActivity::class.java,
                    bundle,
                    17
            )
        }


        // Picker value "1" means installments: it shows the schedule section and fetches
        // commission info to show a notice with the contract balance to two decimals. Value "0"
        // wipes every schedule field and the rows.
        mHeadBinding.rxTvType.setOnClickListener {
            val options1Items = ArrayList<ChooseModel>()
            options1Items.add(ChooseModel("不分期", "0"))
            options1Items.add(ChooseModel("分期", "1"))
            val optionsItems = ArrayList<String>()
            optionsItems.add("不分期")
            optionsItems.add("分期")

            val pvOptions =
                    OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                        mHeadBinding.rxTvType.setTvDetail(options1Items[options1].name)
                        mData.periodType = options1Items[options1].value
                        if (options1Items[options1].value == "1") {
                            mHeadBinding.tvInfo.visibility = View.VISIBLE
                            mHeadBinding.clInfo.visibility = View.VISIBLE
                        } else {
                            mHeadBinding.tvInfo.visibility = View.GONE
                            mHeadBinding.clInfo.visibility = View.GONE
                        }
                        if (options1Items[options1].value == "1") {
                            MineUtilCloud.getInstance().getCommissionInfoCloud(mContext) {
                                SignUpDialog(mContext).run {
                                    dialogBinding.tvMoney.visibility = View.VISIBLE
                                    dialogBinding.tvMoneyDetail.visibility = View.VISIBLE
                                    dialogBinding.tvTitle.visibility = View.VISIBLE
                                    dialogBinding.tvTips.visibility = View.VISIBLE
                                    dialogBinding.tvCenter.visibility = View.VISIBLE
                                    dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_period_tips))
                                    dialogBinding.tvTitle.text = "分期提示"
                                    dialogBinding.tvMoneyDetail.text =
                                            String.format("%.2f", it.contractBalance)

                                    var spanStr = SpannableStringBuilder(
                                            "选择分期业务，将会产生一次性10元分期手续费，在签约时将会从合同余额里扣除，请知晓！"
                                    )
                                    // Indices 14 to 16, end exclusive, cover the two characters
                                    // "10" in the notice, so only the fee figure takes the app
                                    // colour.
                                    spanStr.setSpan(
                                            ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                            mContext,
                                                            R.color.color_app
                                                    )
                                            ),
                                            14,
                                            16,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    dialogBinding.tvTips.text = spanStr
                                    setNowListener {
                                        dismiss()
                                    }
                                    show()
                                }
                            }
                        } else {
                            // Resetting period to 1 makes the period > 1 test in
                            // calculationDetailsChangeUi fail. A later rebuild therefore stays
                            // hidden until a count is picked again.
                            mData.installments = null
                            mData.ddPattern = null
                            mData.period = 1
                            mData.ddSchema = null
                            mData.ddInterval = null
                            mData.firstDate = null
                            mHeadBinding.tvTimes.visibility = View.GONE
                            mHeadBinding.llTimes.visibility = View.GONE
                            mHeadBinding.rxInfoTvType.setTvDetailClear()
                            mHeadBinding.rxInfoTvTimes.setTvDetailClear()
                            mHeadBinding.rxInfoTvMoney.setTvDetailClear()
                            mHeadBinding.rxInfoTvModel.setTvDetailClear()
                            mHeadBinding.rxInfoTvDay.setTvDetailClear()

                            // The data is cleared and notifyDataSetChanged is called, so the rows
                            // vanish while the header stays.
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                            .build<ChooseModel>()
            pvOptions.setPicker(optionsItems)
            // Preselects the current choice by matching the label text. With no choice yet,
            // indexOf gives -1.
            pvOptions.setSelectOptions(optionsItems.indexOf(mHeadBinding.rxTvType.getTvDetail()))
            pvOptions.show()
        }

        // Offers only one mode, "auto". Picking it sets ddPattern, one of the inputs
        // calculationDetailsChangeUi waits for.
        mHeadBinding.rxInfoTvType.setOnClickListener {
            val options1Items = ArrayList<ChooseModel>()
            options1Items.add(ChooseModel("全自动", "auto"))
            val optionsItems = ArrayList<String>()
            optionsItems.add("全自动")

            val pvOptions =
                    OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                        mHeadBinding.rxInfoTvType.setTvDetail(options1Items[options1].name)
                        mData.ddPattern = options1Items[options1].value
                        calculationDetailsChangeUi()
                    }
                            .build<ChooseModel>()
            pvOptions.setPicker(optionsItems)
            pvOptions.show()
        }

        mHeadBinding.rxInfoTvTimes.setOnClickListener {
            val options1Items = ArrayList<ChooseModel>()
            val optionsItems = ArrayList<String>()
            // Counts run from 2 to 60, so the picker index maps to a count of index + 2. For
            // example, index 0 is 2 installments.
            for (i in 2..60) {
                options1Items.add(ChooseModel(i.toString(), valueNumber = i))
                optionsItems.add(i.toString())
            }


            val pvOptions =
                    OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                        mHeadBinding.tvTimes.visibility = View.VISIBLE
                        mBinding!!.recyclerView.visibility = View.VISIBLE
                        mHeadBinding.rxInfoTvTimes.setTvDetail(options1Items[options1].name)
                        mData.period = options1Items[options1].valueNumber
                        // The old rows are dropped before the rebuild. If the other schedule
                        // inputs are not all set yet, calculationDetailsChangeUi hides the section
                        // instead of rebuilding.
                        mAdapter.data.clear()

                        calculationDetailsChangeUi()
                    }
                            .build<ChooseModel>()
            pvOptions.setPicker(optionsItems)
            pvOptions.setSelectOptions(optionsItems.indexOf(mHeadBinding.rxInfoTvTimes.getTvDetail()))
            pvOptions.show()
        }

        mHeadBinding.rxInfoTvMoney.setOnClickListener {
            val options1Items = ArrayList<ChooseModel>()
            // "average" splits the amount evenly in calculationDetailsChangeUi, while "input"
            // leaves each row's amount blank for the user to fill.
            options1Items.add(ChooseModel("按分期数平均", "average"))
            options1Items.add(ChooseModel("每期自由输入", "input"))
            val optionsItems = ArrayList<String>()
            optionsItems.add("按分期数平均")
            optionsItems.add("每期自由输入")


            val pvOptions =
                    OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                        mHeadBinding.rxInfoTvMoney.setTvDetail(options1Items[options1].name)
                        mData.ddSchema = options1Items[options1].value
                        calculationDetailsChangeUi()
                    }
                            .build<ChooseModel>()
            pvOptions.setPicker(optionsItems)
            pvOptions.setSelectOptions(optionsItems.indexOf(mHeadBinding.rxInfoTvMoney.getTvDetail()))
            pvOptions.show()
        }

        mHeadBinding.rxInfoTvModel.setOnClickListener {
            val options1Items = ArrayList<ChooseModel>()
            // "month" makes calculationDetailsChangeUi date every row one month apart. "optional"
            // dates only row 1 and leaves the rest to the item click picker.
            options1Items.add(ChooseModel("自然月", "month"))
            options1Items.add(ChooseModel("自定义间隔", "optional"))
            val optionsItems = ArrayList<String>()
            optionsItems.add("自然月")
            optionsItems.add("自定义间隔")


            val pvOptions =
                    OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                        mHeadBinding.rxInfoTvModel.setTvDetail(options1Items[options1].name)
                        mData.ddInterval = options1Items[options1].value
                        calculationDetailsChangeUi()
                    }
                            .build<ChooseModel>()
            pvOptions.setPicker(optionsItems)
            pvOptions.setSelectOptions(optionsItems.indexOf(mHeadBinding.rxInfoTvModel.getTvDetail()))
            pvOptions.show()
        }

        mHeadBinding.rxInfoTvDay.setOnClickListener {
            // The first date can be picked from today up to five years ahead. An existing
            // firstDate is preselected when the picker reopens.
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 5)
            val timePicker = TimePickerBuilder(mContext) { date, v ->
                mHeadBinding.rxInfoTvDay.setTvDetail(
                        RXDateUtils.dateToString(
                                date,
                                "yyyy-MM-dd"
                        )
                )
                mData.firstDate = RXDateUtils.dateToString(date, "yyyy-MM-dd")

                calculationDetailsChangeUi()

            }.setRangDate(startDate, endDate).build()
            if (!RXStringUtil.isEmpty(mData.firstDate)) {
                timePicker.setDate(
                        RXDateUtils.stringToCalendar(
                                mData.firstDate, "yyyy-MM-dd"
                        )
                )
            }
            timePicker.show()
        }

        // Only the "optional" interval lets rows be dated by hand. Row 0 is skipped because
        // calculationDetailsChangeUi gives it firstDate, and a row cannot be dated until the row
        // above it has a date.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mData.ddInterval == "optional") {
                if (position != 0) {
                    val lastData =
                            mAdapter.data[position - 1]
                    val data = mAdapter.data[position]
                    if (RXStringUtil.isEmpty(lastData.ddDate)) {
                        return@setOnItemClickListener
                    } else {
                        val maxDate = RXDateUtils.stringToCalendar(
                                mData.firstDate,
                                "yyyy-MM-dd"
                        )
                        // maxDate becomes the hard upper bound, firstDate plus five years.
                        maxDate.add(Calendar.YEAR, 5)
                        val minDate =
                                RXDateUtils.stringToCalendar(
                                        lastData.ddDate,
                                        "yyyy-MM-dd"
                                )
                        // If the previous row's date is day D, the allowed range runs from D plus
                        // one day to D plus one year, capped at firstDate plus five years. When D
                        // plus one day is already past that cap, both ends become the cap.
                        var endDate =
                                RXDateUtils.stringToCalendar(
                                        lastData.ddDate,
                                        "yyyy-MM-dd"
                                )

                        minDate.add(Calendar.DAY_OF_MONTH, 1)
                        endDate.add(Calendar.YEAR, 1)

                        val timePicker = TimePickerBuilder(mContext) { date, v ->
                            mAdapter.data[position].ddDate = RXDateUtils.dateToString(
                                    date,
                                    "yyyy-MM-dd"
                            )
                            // Adapter position is the data index plus one because of the header.
                            // Every later row's date is then blanked, since each one's range
                            // depends on the row before it.
                            adapter.notifyItemChanged(position + 1)
                            var i = 0
                            mAdapter.data.forEach {
                                if (i > position) {
                                    it.ddDate = ""
                                    adapter.notifyItemChanged(i + 1)
                                }
                                i++
                            }

                        }
                                .setRangDate(
                                        if (minDate.compareTo(maxDate) > 0) maxDate else minDate,
                                        if (maxDate.compareTo(endDate) >= 0) endDate else maxDate
                                )
                                .build()
                        if (!RXStringUtil.isEmpty(data.ddDate)) {
                            timePicker.setDate(
                                    RXDateUtils.stringToCalendar(
                                            data.ddDate, "yyyy-MM-dd"
                                    )
                            )
                        }
                        timePicker.show()
                    }
                }
            }
        }

        // The submit button runs all validation through commitSignUp. Nothing is sent unless every
        // check passes.
        mBinding!!.tvComment.setOnClickListener {
            commitSignUp()
        }
    }

    /**
     * The checks run in a fixed order and the first failure shows its toast and returns. The photo
     * checks only look for the remote paths set by upload callbacks.
     */
    private fun commitSignUp() {
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvReason.getEtDetail())) {
            RXToastUtil.showMessage(mContext, "请输入收款事由")
            return
        }
        if (RXStringUtil.isEmpty(mCardOnePath)) {
            RXToastUtil.showMessage(mContext, "请上传身份证正面照片")
            return
        }
        if (RXStringUtil.isEmpty(mCardTwoPath)) {
            RXToastUtil.showMessage(mContext, "请上传身份证反面照片")
            return
        }
        if (RXStringUtil.isEmpty(mCardThreePath)) {
            RXToastUtil.showMessage(mContext, "请上传银行卡正面照片")
            return
        }
        if (RXStringUtil.isEmpty(mCardFourPath)) {
            RXToastUtil.showMessage(mContext, "请上传银行卡反面照片")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvName.getEtDetail())) {
            RXToastUtil.showMessage(mContext, "请输入姓名")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvIdCard.getEtDetail())) {
            RXToastUtil.showMessage(mContext, "请输入身份证号")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvBankCard.getEtDetail())) {
            RXToastUtil.showMessage(mContext, "请输入银行卡号")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvBankPhone.getEtDetail())) {
            RXToastUtil.showMessage(mContext, "请输入预留手机号")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvMoney.getTvDetail())) {
            RXToastUtil.showMessage(mContext, "请输入扣款金额")
            return
        }
        if (RXStringUtil.isEmpty(mHeadBinding.rxTvType.getTvDetail())) {
            RXToastUtil.showMessage(mContext, "请选择分期类型")
            return
        }

        if (mData.periodType == "1") {
            var installments = BigDecimal(0)
            var moneyTrue = true
            var numTrue = true
            var dateTrue = true
            var isTrue = false
            mAdapter.data.forEach {
                if (it.ddAmount.isEmpty()) {
                    moneyTrue = false
                }
                // An amount under 10 yuan, or an empty or unreadable one, makes numTrue false. That
                // is what keeps toBigDecimal from running on such a string.
                if ((it.ddAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.TEN) {
                    numTrue = false
                }
                if (RXStringUtil.isEmpty(it.ddDate)) {
                    dateTrue = false
                }
                // Summing stops at the first row that fails the amount check. A false numTrue
                // always blocks the commit later, so that partial sum is never used.
                if (numTrue) {
                    installments += it.ddAmount.toBigDecimal()
                }
            }

            // The label holds the amount exactly as typed, so this compares against the text
            // rather than the Float in mData.amount.
            if ((installments.compareTo(mHeadBinding.rxTvMoney.getTvDetail().toBigDecimal())) == 0){
                isTrue= true
            }
            // The schedule selections are checked before the per-row flags, so a missing selection
            // is reported before any row problem.
            if (RXStringUtil.isEmpty(mData.ddPattern)) {
                RXToastUtil.showMessage(mContext, "请选择扣款方式")
                return
            }

            if (RXStringUtil.isEmpty(mHeadBinding.rxInfoTvTimes.getTvDetail())) {
                RXToastUtil.showMessage(mContext, "请选择扣款期数")
                return
            }

            if (RXStringUtil.isEmpty(mHeadBinding.rxInfoTvMoney.getTvDetail())) {
                RXToastUtil.showMessage(mContext, "请选择扣款模式")
                return
            }

            if (RXStringUtil.isEmpty(mData.ddInterval)) {
                RXToastUtil.showMessage(mContext, "请选择扣款间隔")
                return
            }

            if (RXStringUtil.isEmpty(mData.firstDate)) {
                RXToastUtil.showMessage(mContext, "请选择首次扣款日期")
                return
            }

            if (!dateTrue) {
                RXToastUtil.showMessage(mContext, "请选择日期")
                return
            }

            if (!moneyTrue) {
                RXToastUtil.showMessage(mContext, "请输入金额")
                return
            }

            if (!numTrue) {
                RXToastUtil.showMessage(mContext, "分期金额不得小于10元")
                return
            }

            if (!isTrue) {
                RXToastUtil.showMessage(mContext, "您的分期金额需等于扣款金额")
                return
            }
            // Only a schedule that passes every check above reaches the shared submit path.
            finishCommit()
        }

        // A plain, non-installment contract skips all row checks. A periodType other than "0" or
        // "1" sends nothing at all.
        if(mData.periodType == "0") {
            finishCommit()
        }
    }

    /**
     * Copies the visible inputs over anything the card reads put into mData, so the user's edits
     * win. It then starts the verify, sign and code chain handled by the observers in initData.
     */
    private fun finishCommit() {
        mData.reason = mHeadBinding.rxTvReason.getEtDetail()
        mData.idCardPositiveUrl = mCardOnePath
        mData.idCardNegativeUrl = mCardTwoPath
        mData.bankCardPositiveUrl = mCardThreePath
        mData.bankCardNegativeUrl = mCardFourPath
        mData.realName = mHeadBinding.rxTvName.getEtDetail()
        mData.idCardNo = mHeadBinding.rxTvIdCard.getEtDetail()
        mData.bankName = mHeadBinding.rxTvBankName.getTvTips()
        mData.bankCardNo = mHeadBinding.rxTvBankCard.getEtDetail()
        mData.phone = mHeadBinding.rxTvBankPhone.getEtDetail()
        // For a plain contract this hands over the adapter's list, which the "0" choice cleared.
        mData.installments = mAdapter.data

        mViewModel.verifyBankCardInfo(
                mContext,
                mHeadBinding.rxTvBankCard.getEtDetail(),
                mHeadBinding.rxTvIdCard.getEtDetail(),
                mHeadBinding.rxTvBankPhone.getEtDetail(),
                mHeadBinding.rxTvName.getEtDetail()
        )
    }

    /**
     * Rebuilds every installment row from mData, but only once amount, a count above 1, mode,
     * split, interval and first date are all set. Otherwise it hides the schedule header and
     * leaves the rows as they are.
     */
    fun calculationDetailsChangeUi() {
        if (mData.amount > 0 && mData.period > 1 && !RXStringUtil.isEmpty(mData.ddPattern) && !RXStringUtil.isEmpty(
                        mData.ddSchema
                ) && !RXStringUtil.isEmpty(mData.ddInterval)
                && !RXStringUtil.isEmpty(mData.firstDate)
        ) {
            // Inside this branch period is already above 1, so visibility here depends only on
            // periodType not being "0".
            mHeadBinding.tvTimes.visibility =
                    if (mData.period > 1 && mData.periodType != "0") View.VISIBLE else View.GONE
            mHeadBinding.llTimes.visibility =
                    if (mData.period > 1 && mData.periodType != "0") View.VISIBLE else View.GONE
            mAdapter.ddSchema = mData.ddSchema
            mAdapter.ddInterval = mData.ddInterval
            val data: MutableList<SignUpData> = ArrayList()
            for (i in 1..mData.period) {
                val signUpData = SignUpData()
                signUpData.ddNum = i

                // Each row starts with the amount divided by the count and floored to two
                // decimals. For example, 100 over 3 gives 33.33.
                var priceStr =
                        (BigDecimal.valueOf(mData.amount.toDouble()).divide(
                                BigDecimal.valueOf(mData.period.toDouble()),
                                2,
                                RoundingMode.FLOOR
                        )).toString()
                if (mData.ddSchema == "input") {
                    priceStr = ""
                }
                signUpData.ddAmount = priceStr
                // The last "average" row takes the remainder: 33.33 + (100 − 33.33 × 3) formats as
                // "34.00"? No: 33.33 + 0.01 formats as "33.34", so the rows add back up to the
                // full amount.
                if (i == mData.period && mData.ddSchema == "average") {
                    signUpData.ddAmount =
                            String.format("%.2f", signUpData.ddAmount.toFloat() + (mData.amount - (signUpData.ddAmount.toFloat() * mData.period)))
                }

                val firstDate =
                        RXDateUtils.stringToCalendar(mData.firstDate, "yyyy-MM-dd")
                // With "optional", only row 1 gets firstDate and later rows stay blank for the
                // item click picker to fill.
                if (mData.ddInterval == "optional") {
                    if (i == 1) {
                        signUpData.ddDate =
                                mData.firstDate!!
                    }
                } else {
                    // Row i falls i − 1 months after firstDate, carrying whole years. For a first
                    // date on the 31st of month 11, row 2 gets addYear 1 and month 0 of the next
                    // year on day 31, while row 3 lands in month 1 with the day clamped to that
                    // month's last day.
                    val addYear = (firstDate.get(Calendar.MONTH) + i - 1) / 12
                    val year = firstDate.get(Calendar.YEAR) + addYear
                    val month = firstDate.get(Calendar.MONTH) + i - 1 - addYear * 12
                    val cd = Calendar.getInstance()
                    // The day is set to 1 before the real day, so getActualMaximum measures the
                    // target month rather than a month that rolled over from today's day.
                    cd[year, month] =
                            1
                    cd[Calendar.DAY_OF_MONTH] =
                            firstDate.get(Calendar.DATE)
                                    .coerceAtMost(cd.getActualMaximum(Calendar.DAY_OF_MONTH)) //默认值是传入日期的ofDay (从1开始)，如果超过了当月的天数最大值，就取当月最大值
                    val date =
                            RXDateUtils.calendarToString(cd, "yyyy-MM-dd")
                    signUpData.ddDate = date
                }


                data.add(signUpData)
            }
            mAdapter.setList(data)
            // With the header at position 0, the last row sits at adapter position data.size, so
            // this scrolls to the final installment.
            mBinding!!.recyclerView.scrollToPosition(mAdapter.data.size)
        } else {
            mHeadBinding.tvTimes.visibility =
                    View.GONE
            mHeadBinding.llTimes.visibility =
                    View.GONE
        }
    }

}
