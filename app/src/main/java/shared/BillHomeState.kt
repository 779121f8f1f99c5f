package shared

import android.view.View
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeRequest
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeViewModel
import app.ui.TrackingEvents
import kotlinx.coroutines.CoroutineScope
import online.lihon.tiktok.R
import serialization.SerializedKey
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import kotlin.coroutines.Continuation

/** The bill as the pay-later server gives it to the bill home: what is due and when, and the credit line. */
data class BillHomeInfo(
    @field:SerializedKey("can_repay") val canRepay: Boolean = false,
    @field:SerializedKey("currency") val currency: String? = null,
    @field:SerializedKey("due_amount") val dueAmount: String? = null,
    @field:SerializedKey("due_date") val dueDate: Long? = null,
    @field:SerializedKey("credit_limit") val creditLimit: String? = null,
    @field:SerializedKey("available_credit") val availableCredit: String? = null,
    @field:SerializedKey("used_credit") val usedCredit: String? = null,
    @field:SerializedKey("credit_status") val creditStatus: Int? = null,
    @field:SerializedKey("repayments") val repayments: List<RepaymentItem>? = null,
)

/** A past repayment: when (epoch seconds) and how much. */
data class RepaymentItem(
    @field:SerializedKey("repay_time") val repayTime: Long?,
    @field:SerializedKey("amount") val amount: String?,
)

/** The marketing material that the server has for the page. */
data class DynamicData(
    @field:SerializedKey("material_type") val materialType: String?,
    @field:SerializedKey("material_content") val materialContent: String?,
)

data class BillHomeState(
    val loading: Boolean = false,
    val info: BillHomeInfo? = null,
    val errorMessage: String? = null,
    val dynamicData: DynamicData? = null,
    val entryType: EntryType? = null,
)

/** How the user came to the page. */
enum class EntryType(val value: String) {
    USER_ENTER("user_enter"),
    USER_BACK("user_back"),
}

/** The amount due, with its currency. */
object BillAmountProperty : (BillHomeState) -> String? {
    override fun invoke(state: BillHomeState) = state.info?.dueAmount?.let { "${state.info.currency.orEmpty()} $it" }
}

object BillDueDateProperty : (BillHomeState) -> Long? {
    override fun invoke(state: BillHomeState) = state.info?.dueDate
}

/** Whether the bill can be repaid now. */
object BillStatusProperty : (BillHomeState) -> Boolean? {
    override fun invoke(state: BillHomeState) = state.info?.canRepay
}

object PageTrackProperty : (BillHomeState) -> EntryType? {
    override fun invoke(state: BillHomeState) = state.entryType
}

object LoadingStateProperty : (BillHomeState) -> Boolean {
    override fun invoke(state: BillHomeState) = state.loading
}

object CreditLimitProperty : (BillHomeState) -> String? {
    override fun invoke(state: BillHomeState) = state.info?.creditLimit
}

object AvailableCreditProperty : (BillHomeState) -> String? {
    override fun invoke(state: BillHomeState) = state.info?.availableCredit
}

object UsedCreditProperty : (BillHomeState) -> String? {
    override fun invoke(state: BillHomeState) = state.info?.usedCredit
}

object CreditStatusProperty : (BillHomeState) -> Int? {
    override fun invoke(state: BillHomeState) = state.info?.creditStatus
}

object CurrencyProperty : (BillHomeState) -> String? {
    override fun invoke(state: BillHomeState) = state.info?.currency
}

object RepaymentListProperty : (BillHomeState) -> List<RepaymentItem>? {
    override fun invoke(state: BillHomeState) = state.info?.repayments
}

/** Whether subscribers of a page that is shown again see only the latest state. */
object DeliveryPolicies {
    fun from(usedInReusedScene: Boolean) = usedInReusedScene
}

/** Shows the bill's amount and due date, and the repay action, which opens the repayment preparation. */
class BillOverviewSubscriber(val assem: BillHomeAssem) : (String?, Long?, Boolean?) -> Unit {
    override fun invoke(amount: String?, dueDate: Long?, canRepay: Boolean?) {
        amount?.let { assem.getSummaryAmount()?.text = it }
        dueDate?.let {
            val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it * 1000))
            assem.getSummaryDesc()?.text = assem.context.getString(R.string.bnpl_bill_home_due, date)
        }
        val button = assem.getActionButton() ?: return
        button.visibility = if (canRepay == true) View.VISIBLE else View.GONE
        button.setOnClickListener {
            val url = "//bnpl/bill/repayment_prepare?previous_page_id=bnpl_account_home"
            RouteLauncher.open(BnplRouter.createRequest(BnplRouter, url, null, 24), BnplRouter.getOpenContext())
        }
    }
}

/** Logs the page's view with how the user came to it. */
class PageTrackSubscriber : (EntryType?) -> Unit {
    override fun invoke(type: EntryType?) {
        type?.let { TrackingEvents.instance.track("bnpl_page_view", "bnpl_account_home", null, mapOf("enter_method" to it.value)) }
    }
}

/** Hides the card's content while the bill loads. */
class LoadingStateSubscriber(val assem: BillHomeAssem) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        assem.getCardContent()?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}

/** Shows the credit line: what is available of the limit, and how much is used. */
class CreditInfoSubscriber(val assem: BillHomeAssem) : (String?, String?, String?, Int?, String?) -> Unit {
    override fun invoke(limit: String?, available: String?, used: String?, status: Int?, currency: String?) {
        if (limit == null || available == null) return
        assem.getAmountPanel()?.text = assem.context.getString(R.string.bnpl_bill_home_credit, currency.orEmpty(), available, limit)
        val total = BigDecimal(limit)
        if (used != null && total.signum() > 0) {
            assem.getProgressBar()?.progress = BigDecimal(used).multiply(BigDecimal(100)).divide(total, 0, java.math.RoundingMode.DOWN).toInt()
        }
    }
}

/** Lists the past repayments. */
class RepaymentListSubscriber(val assem: BillHomeAssem) : (List<RepaymentItem>?) -> Unit {
    override fun invoke(items: List<RepaymentItem>?) {
        val list = assem.billListView ?: assem.LJJIZ().findViewById<BillListView>(R.id.bill_home_list)?.also { assem.billListView = it }
        list?.bind(items.orEmpty().map { "${DateFormat.getDateInstance().format(Date((it.repayTime ?: 0) * 1000))}  ${it.amount.orEmpty()}" })
    }
}

/** Shows the marketing banner of each state, and the error of a failed load while there is no bill. */
class BillHomeStateSubscriber(val assem: BillHomeAssem) : (BillHomeState) -> Unit {
    override fun invoke(state: BillHomeState) {
        if (state.info == null && state.errorMessage != null) assem.getSummaryDesc()?.text = state.errorMessage
        assem.bindBanner(state)
    }
}

/** Fetches the page's marketing material; a failure leaves none. */
class DynamicDataFetchTask(val model: BillHomeViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = runCatching { BillHomeViewModel.unwrap(model.api.dynamicData(BillHomeRequest(model.state.entryType?.value.orEmpty())).execute().LIZIZ) }.getOrNull()
        model.setState { copy(dynamicData = data) }
    }
}
