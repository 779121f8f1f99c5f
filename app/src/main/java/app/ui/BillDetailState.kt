package app.ui

import X._04QC
import X._074B
import X._074W
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.retrofit2.RetrofitFactory
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.detail.DetailsAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeResponse
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeViewModel
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.BillRepaymentPrepareInfo
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import serialization.SerializedKey

enum class LoadStatus { LOADING, SUCCESS, FAIL }

/** Whether the bill has been issued yet. */
enum class BillStatus { BILLED, UNBILLED }

enum class RepaymentStatus { OVERDUE, UNREPAID, REPAID, NO_NEED_TO_PAY }

/** One part of a bill's amount, such as its principal or a fee. */
data class BillAmountItem(
    @field:SerializedKey("label") val label: String? = null,
    @field:SerializedKey("amount") val amount: Amount? = null,
)

/** The bill details page's state: the bill as the pay-later server gives it, and whether it and the repay action are loading. */
data class BillDetailState(
    val status: LoadStatus = LoadStatus.LOADING,
    @field:SerializedKey("bill_status") val billStatus: BillStatus = BillStatus.BILLED,
    @field:SerializedKey("repayment_status") val repaymentStatus: RepaymentStatus = RepaymentStatus.UNREPAID,
    @field:SerializedKey("amount") val amount: Amount = Amount(),
    @field:SerializedKey("overdue_days") val overdueDays: Int = 0,
    @field:SerializedKey("payment_text") val paymentText: String? = null,
    @field:SerializedKey("amount_list") val amountList: List<BillAmountItem>? = null,
    @field:SerializedKey("show_hint") val showHint: Boolean? = null,
    @field:SerializedKey("total_text") val totalText: String? = null,
    val loading: Boolean = false,
)

class BillDetailRequest(@field:SerializedKey("bill_id") val billId: String)

interface BillDetailApi {
    @_074B("/bnpl/bill/detail")
    fun detail(@_074W request: BillDetailRequest): _04QC<BillHomeResponse<BillDetailState>>
}

class BillDetailViewModel : AssemViewModel<BillDetailState>() {
    private val api by lazy { RetrofitFactory.create("localhost", BillDetailApi::class.java) }

    override fun defaultState() = BillDetailState()

    /** Loads the bill from the pay-later server; a failure leaves the page as it was, marked FAIL. */
    fun load(billId: String) {
        assemVMScope.launch(Dispatchers.IO) {
            val bill = runCatching { BillHomeViewModel.unwrap(api.detail(BillDetailRequest(billId)).execute().LIZIZ) }.getOrNull()
            setState { bill?.copy(status = LoadStatus.SUCCESS) ?: copy(status = LoadStatus.FAIL) }
        }
    }

    /** Asks the server to prepare a repayment from the details page, then hands its answer or error to [handler] on the main thread. */
    fun prepareRepayment(handler: (BillRepaymentPrepareInfo?, String?) -> Unit) {
        setState { copy(loading = true) }
        assemVMScope.launch(Dispatchers.IO) {
            val result = runCatching {
                ServiceManager.get().getService(RepaymentService::class.java)!!.prepareRepayment("", "bnpl_statement_details")
            }
            setState { copy(loading = false) }
            withContext(Dispatchers.Main) { handler(result.getOrNull(), result.exceptionOrNull()?.message) }
        }
    }
}

/** The amount as the server wrote it, or else its value with its currency. */
fun Amount.format(): String = showAmountStr.ifEmpty { "$currency $value".trim() }

/** A row of the bill's amounts: its label and its amount. */
class BillAmountItemView(context: Context) : LinearLayout(context) {
    private val label = TextView(context).apply { layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    private val amount = TextView(context)

    init {
        addView(label)
        addView(amount)
    }

    fun setAmountData(data: BillAmountItem) {
        label.text = data.label
        amount.text = data.amount?.format()
    }
}

/** The repay action: prepares the repayment, then opens it or tells why not. */
class DetailsClickListener(val detailsAssem: DetailsAssem) : View.OnClickListener {
    override fun onClick(view: View) = detailsAssem.vm.prepareRepayment(RepaymentPrepareHandler(detailsAssem))
}

object RepaymentNavigator {
    /** Opens the page that [navigationParam] routes to, where there is one. */
    fun navigateOut(context: Context, navigationParam: String?) {
        if (!navigationParam.isNullOrEmpty()) SmartRouter.buildRoute(context, navigationParam).open()
    }

    /** Opens the repayment page (route //bnpl/bill/repayment) with [arg] under "repayment_arg". */
    fun openRepayment(context: Context, arg: RepaymentArg) {
        val intent = SmartRouter.buildRoute(context, "//bnpl/bill/repayment")
            .withParam("previous_page_id", arg.previousPageId).buildIntent() ?: return
        context.startActivity(intent.putExtra("repayment_arg", arg))
    }
}

object FragmentUtils {
    fun findHost(assem: DetailsAssem): Fragment? = assem.hostFragment
}
