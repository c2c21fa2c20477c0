package com.mx.galletra.order

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.db.UserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mx.galletra.AppTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Base of the order screens' tests: contracts made on the stub server, list rows and dialogs as shown. */
abstract class ContractTest : AppTest() {
    /** Phone of the customer the last [contract] was made for. */
    lateinit var phone: String

    /** A request to the stub server with the cached token, as the app sends it. */
    fun post(path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .header("token", UserCache.user().token).post(json.toRequestBody("application/json".toMediaType())).build())
        .execute().use { it.body!!.string() }

    private fun digits(n: Int) = (1..n).map { (0..9).random() }.joinToString("")

    /**
     * Signs up a new customer of the logged-in merchant over HTTP as the sign-up screen does (bind code,
     * signing), and the customer signs: [period] monthly instalments of [each] from [first]. Returns its id.
     */
    fun contract(name: String, period: Int = 3, each: Int = 200, first: LocalDate = LocalDate.now().minusDays(40)): String {
        phone = "138" + digits(8)
        val card = "6222" + digits(15)
        val customer = """"realName":"$name","idCardNo":"11010119800101${digits(4)}","phone":"$phone","bankCardNo":"$card",
            "bankName":"工商银行""""
        post("/app/getBingBankCode", "{$customer,\"typ\":\"ALLIN\"}")
        val rows = (0 until period).joinToString { """{"ddAmount":"$each","ddDate":"${first.plusMonths(it.toLong())}","ddNum":${it + 1}}""" }
        val id = Regex("\"contractId\":\"(\\w+)").find(post("/app/signingCustomer", """{$customer,"amount":${period * each},
            "periodType":"${if (period > 1) 1 else 0}","period":$period,"installments":[$rows],"code":"${server.lastSms(phone)}",
            "reason":"手机","firstDate":"$first"}"""))!!.groupValues[1]
        post("/merchant/confirmContract", """{"id":"$id"}""")
        return id
    }

    /** Lays the list out tall enough for every row (and the load-more footer) to bind; returns row [i]. */
    fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    val RecyclerView.rows get() = (adapter as BaseQuickAdapter<*, *>).data.size

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Texts of the newest dialog, none before one shows. */
    fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
}
