/*
 * Holds per-payment-request state for a cashier: its key and static config, and the factories and
 * dismiss hook passed into cashier screens. It also keeps the callback lists that
 * CashierEnterAction runs on show and dismiss, and the current payment state and active host.
 * openCashier opens the cashier as a fragment, guarded by a process-wide in-progress flag on
 * CashierFragmentStarter so that a second open during one in flight is dropped.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

class CashierSession2(
    val key: CashierKey,
    val config: CashierStaticConfig,
    val verifierFactory: () -> ElementVerifier,
    val nodeFactory: (NodeParams) -> SummaryViewNode,
    val onDismiss: () -> Unit,
) {
    var consumed: Boolean = false
    var started: Boolean = false

    var currentPayState: PaymentData3? = null

    var activeCashier: BlockSelectionHost? = null

    val tracker: PayRequestTracker = PayRequestTracker(key.payRequestId)
    val pendingEvents: MutableList<String> = mutableListOf()

    val onShowCallbacks: MutableList<Function0<Unit>> = mutableListOf()
    val onDismissCallbacks: MutableList<Function0<Unit>> = mutableListOf()

    /**
     * Weak, so the session does not keep the view alive; hideNoSelectionHint reads it on each call
     * and skips the hint once the view is gone.
     */
    var viewRef: WeakReference<CashierView>? = null

    // 无选支付方式提示：仅当开关开启且 View 存活时才处理 UI
    fun hideNoSelectionHint() {
        SettingsManager.LIZLLL()
        // With the switch unset, the default false applies, so nothing is hidden.
        if (!SettingsManager.LIZ("pipo_ttls_inline_error_optimize_switch", false)) return
        viewRef?.get()?.llNoSelectionHint?.let(ViewVisibility::hide)
    }

    /**
     * 打开 Cashier 页面；已有打开中的页面时只记录日志并忽略。
     */
    fun openCashier(
        view: CashierView,
        data: PaymentData3,
        onClose: () -> Unit,
    ) {
        val session = this@CashierSession2
        val context = view.context

        val fragmentStarter = CashierFragmentStarter(context)
        val snapshot = data.snapshot()
        val options = data.currentPaymentData.paymentOptions

        // The flag is static on CashierFragmentStarter, so it blocks opens from any session, not
        // only this one.
        if (CashierFragmentStarter.isInProgress()) {
            // 重复操作，忽略
            CashierLogger.withTag("Cashier").log(
                4, "cashier fragment mode select duplicated: $key, ignore!"
            )
            return
        }

        // 设置在途标记
        val timestamp = System.currentTimeMillis()
        // The flag is set before the fragment is created, so a repeated call that reaches the
        // check above is rejected.
        CashierFragmentStarter.paymentInProgress = true
        CashierFragmentStarter.paymentStartTime = timestamp

        val cashierFragment = fragmentStarter.createFragment(
            session.key.payRequestId ?: "",
            session.key,
            snapshot,
            options,
            session.config,
            onClose,
            session.onDismiss,
            false
        )
        val activity = ContextUtils.findActivity(context)
        // When the context has no activity, the fragment is created but not shown.
        activity?.let { cashierFragment.showInActivity(it) }
    }
}
