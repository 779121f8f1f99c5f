/*
 * Declares the operations a cashier page exposes to its callers: access to a CashierFragment, view
 * decoration and container attachment, passing extra JSON or string parameters in, reading export
 * data out, loading-view control, payment selection, voucher checks, order registration, prefetch
 * and broadcast binding, and downgrade handling. Only the contract is declared here, so call order
 * and side effects belong to each implementation.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment
import org.json.JSONObject

interface CashierPageBridge {
    val cashierFragment: CashierFragment?
    fun createCashierAdapter(enabled: Boolean): CashierAdapter
    fun decorateView(view: View): View
    fun putExtraJson(json: JSONObject)
    fun putExtraParams(params: Map<String, String>)
    fun getCasirPageExportData(): JSONObject
    fun setOnCasirPageClickListener(listener: () -> Unit)
    fun isPage2Loading(): Boolean
    fun getPage2LoadingView(show: Boolean): LoadingHandle
    fun dismissPage2Loading()
    fun getPage3CurrentUrl(): String
    fun putPage3Extra(key: String, value: String, overwrite: Boolean)
    fun selectPayment(selected: Boolean)
    fun isCheckVoucherAvailable(userToken: String, dcFrontType: String, scene: String): Boolean
    fun showVcodeEntryView(view: View, fragment: Fragment)
    fun addOrderToRepo(orderId: String, source: BindType2, extras: CashierDataExtras)
    fun initWith(context: Context)
    fun attachTocasirSDKContainer(container: View)
    /**
     * Runs the given block with a CashierSession and returns a Boolean; what that result means,
     * for example whether the block ran at all, is set by each implementation.
     */
    fun runWithCashier(block: (CashierSession) -> Unit): Boolean
    fun payPrefet(containerView: View): PrefetchHandle
    fun bindOSPBroadcastHandler(handler: OspBroadcastHandler)
    fun tryDowngrade(context: Context, url: String, callback: () -> Unit): Boolean
}
