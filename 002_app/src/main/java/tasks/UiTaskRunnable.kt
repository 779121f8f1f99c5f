/*
 * Runs one of three UI follow-ups selected by taskIndex. Task 0 updates a phone-settings status
 * view from a ResultStatus, 1 updates a refund cashier screen from a LoadState33, and 2 issues a
 * feed load on a FeedModel and resets its loading fields. The generic fields state, assem, code,
 * message and host are cast differently for each task, so the caller must supply the types each
 * branch expects. Tasks 0 and 1 run inside TraceLogger spans that swallow only ignorable
 * exceptions; task 2 opens its span directly, without that wrapper.
 */
package tasks

import app.ui.AccessibilityUtils
import app.ui.AgeDialogNegativeHelper
import app.ui.ButtonView
import app.ui.DialogBuilder2
import app.ui.DialogPresenter
import app.ui.ExceptionFilter
import app.ui.FeedModel
import app.ui.FeedRequest
import app.ui.FeedbackToastBuilder
import app.ui.FragmentFinder
import app.ui.LiveEventLogger
import app.ui.LoadState33
import app.ui.RefundReporter
import app.ui.ReportParams
import app.ui.ResultStatus
import app.ui.SceneProvider
import app.ui.ShareRouter
import app.ui.StatusView
import app.ui.StringUtils3
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierFragment
import kotlin.jvm.internal.AwS397S0200000_32_I1
import online.lihon.tiktok.R

class UiTaskRunnable(
    @JvmField var state: Any?,
    @JvmField var assem: Any?,
    @JvmField var code: String?,
    @JvmField var message: String?,
    @JvmField var host: Any?,
    @JvmField val taskIndex: Int
) : Runnable {
    /**
     * Any taskIndex other than 0, 1 or 2 makes run() a no-op.
     */
    override fun run() {
        when (taskIndex) {
            0 -> runStatusUpdate()
            1 -> runRefundUpdate()
            2 -> refreshFeedList()
            else -> Unit
        }
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun runStatusUpdate() {
        TraceLogger.begin("PhoneSettingAssem@3e8c.onViewCreated\$6\$1")
        try {
            updateStatusView()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("PhoneSettingAssem@3e8c.onViewCreated\$6\$1")
    }

    fun runRefundUpdate() {
        TraceLogger.begin("RefundCashierAssem@d6e8.initSubscribe\$10\$1")
        try {
            updateRefundState()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("RefundCashierAssem@d6e8.initSubscribe\$10\$1")
    }

    fun refreshFeedList() {
        val model = state as FeedModel
        val request = assem as FeedRequest?
        val cookie = host as List<*>?
        TraceLogger.begin("FollowFeedModel@b274.refreshList\$1L")
        // The load is issued only when a request exists and its count is non-null; if either is
        // missing, the task skips straight to resetting the model fields.
        if (request != null) {
            val size = request.count
            if (size != null) {
                // The counter is incremented before use; for example, a counter of 4 becomes 5,
                // and 5 is passed as the first argument.
                model.loadFeed(
                    ++model.requestCounter,
                    0L,
                    1,
                    request.cursor,
                    request.pageToken,
                    request.sourceId,
                    "",
                    request.extra,
                    code,
                    message,
                    0,
                    size,
                    ReportParams.of("feed"),
                    ComplianceServiceProvider.getSettingService().getFeedParam(),
                    ComplianceServiceProvider.getRestrictService().getFeedParam(),
                    SceneProvider.currentScene(),
                    LiveEventLogger.sessionId(),
                    LiveEventLogger.eventSource(),
                    AccessibilityUtils.isAccessibilityEnabled(),
                    cookie,
                    request.isRefresh
                )
            }
        }
        // These resets run whether or not a load was issued.
        model.isLoading = false
        model.cursorState = 1
        TraceLogger.end("FollowFeedModel@b274.refreshList\$1L")
    }

    fun updateStatusView() {
        val status = state as ResultStatus
        // For SUCCESS and ERROR, the status view's visibility is set to 8; for LOADING it is set
        // to 0 and showLoading is also called.
        when (status) {
            ResultStatus.SUCCESS -> ViewUtils.setVisibility(
                (assem as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 8
            )
            ResultStatus.ERROR -> {
                val activity = FragmentFinder.findFragment(assem as UIAssem)
                // Error feedback is shown only when a fragment is found; the status view is
                // updated afterwards in either case.
                if (activity != null) {
                    val ui = assem as UIAssem
                    // This local shadows the assem field: inside this block assem is the
                    // PhoneSettingAssem taken from host, while ui keeps the UIAssem.
                    val assem = host as PhoneSettingAssem
                    // The code is matched case-insensitively. RISK_REJECTED gets a non-cancelable
                    // dialog plus a reported event; any other code, including null, gets a toast
                    // showing message for 3000 ms.
                    if (code.equals("RISK_REJECTED", false)) {
                        // If no activity is found, nothing is shown or reported for the rejected
                        // case.
                        FragmentFinder.findActivity(ui)?.let { host ->
                            val builder = DialogBuilder2(host).apply {
                                cancelable = false
                                setTitle(host.getString(2131841597))
                                setMessage(host.getString(2131841595))
                            }
                            AgeDialogNegativeHelper.setNegativeAction(builder, AwS397S0200000_32_I1(assem, host, 38))
                            DialogPresenter(builder).show()
                            assem.getViewModel().reportEvent("phone_set_change_risk_block")
                        }
                    } else {
                        ToastBuilder(activity).apply {
                            setMessage(message)
                            setDuration(3000L)
                        }.show()
                    }
                }
                // Outside the shadowing block, assem refers to the field again.
                ViewUtils.setVisibility(
                    (assem as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 8
                )
            }
            ResultStatus.LOADING -> {
                ViewUtils.setVisibility(
                    (assem as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 0
                )
                (assem as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view)?.showLoading()
            }
        }
    }

    fun updateRefundState() {
        val state = state as LoadState33
        // Every LoadState33 branch reaches the button with id cgp through a non-null assertion, so
        // a missing container or button throws.
        when (state) {
            LoadState33.INIT -> (assem as UIAssem).getContainerView()?.findViewById<ButtonView>(R.id.cgp)!!.setLoading(false)
            LoadState33.LOADING -> (assem as UIAssem).getContainerView()?.findViewById<ButtonView>(R.id.cgp)!!.setLoading(true)
            // On success, the spinner stops and the fragment's loading state is hidden before
            // success is reported and the fragment is dismissed; the order's map entry is written
            // last.
            LoadState33.SUCCESS -> {
                (assem as UIAssem).getContainerView()?.findViewById<ButtonView>(R.id.cgp)!!.setLoading(false)
                (FragmentFinder.findFragment(assem as UIAssem) as? RefundCashierFragment)?.setLoadingVisible(false)
                val host = host as RefundCashierAssem
                host.reportSubmitResult("", true)
                if (FragmentFinder.findFragment(assem as UIAssem) is RefundCashierFragment) {
                    (FragmentFinder.findFragment(assem as UIAssem) as? RefundCashierFragment)?.dismissWithReason(
                        "auto_close"
                    )
                }
                // Order reporting is skipped when the order info or its id is null.
                host.getRefundState().orderInfo?.orderId?.let {
                    RefundReporter.reportOrder(0, it, null as Map<String, String>?, null as Map<String, String>?)
                }
                RefundCashierFragment.refundStatusMap.put((host as RefundCashierAssem).getOrderId(), true)
            }
            LoadState33.ERROR -> {
                val activity = FragmentFinder.findFragment(assem as UIAssem)
                if (activity is RefundCashierFragment) {
                    val refundFragment = activity as? RefundCashierFragment
                    if (refundFragment != null) {
                        refundFragment.setLoadingVisible(false)
                    }
                }
                // This shadows the assem field with the RefundCashierAssem from host, which is why
                // the container lookups below go through this.assem.
                val assem = host as RefundCashierAssem
                // A null code is reported as an empty string.
                assem.reportSubmitResult(code.orEmpty(), false)
                (this.assem as UIAssem).getContainerView()?.findViewById<ButtonView>(R.id.cgp)!!.setLoading(false)
                FragmentFinder.findFragment(this.assem as UIAssem)?.let { host ->
                    var msg = message
                    val errCode = code
                    // A blank message goes to ShareRouter.share on the default channel, with null
                    // replaced by an empty string. A non-blank message is not shown: the toast
                    // shows the error code instead, or a fixed string resource when the code is
                    // null or empty.
                    if (StringUtils3.isBlankText(msg)) {
                        val defaultChannel = ShareRouter.defaultChannel
                        if (msg == null) msg = ""
                        ShareRouter.share(defaultChannel, host, msg)
                    } else {
                        if (errCode == null || errCode.isEmpty()) {
                            msg = host.getString(2131841374)
                        } else {
                            msg = errCode
                        }
                        FeedbackToastBuilder(host).apply {
                            setMessage(msg)
                        }.show()
                    }
                }
                // This marks the order false in the static refundStatusMap, matching the true
                // written on success.
                RefundCashierFragment.refundStatusMap.put((assem as RefundCashierAssem).getOrderId(), false)
            }
        }
    }
}
