/*
 * Acts as a one-argument callback for the installment plan chosen for `option` at position
 * `index`. When a presenter exists, it tries to switch the option's selected plan to the one with
 * the same tenure and reports a successful change. It then tracks the outcome as changed,
 * unchanged or fail. In every case it finishes by asking `host` to refresh the option's plans.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIInstallmentPlan
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import kotlin.jvm.internal.Lambda

class InstallmentPlanSelector(
    val presenter: DialogController3?,
    val host: BlockSelectionHost,
    val option: PaymentOption,
    val index: Int
) : Lambda<Unit>(1), Function1<CBIInstallmentPlan, Unit> {

    override fun invoke(plan: CBIInstallmentPlan) {
        val presenter = presenter
        val host = host
        if (presenter != null) {
            // Computed before any selection so it reflects the plan already chosen. A null tenure
            // never counts as unchanged.
            val isUnchanged = plan.tenure != null && presenter.getSelectedInstallmentPlan(option)?.tenure == plan.tenure
            // Captured before `select` so the change report carries the old plan ID.
            val previousPlan = presenter.getSelectedInstallmentPlan(option)
            var selectionChanged = false
            // Only an option whose poKey is currently selected may change its plan; otherwise the
            // attempt is only logged.
            if (presenter.getSelectedPoKeys().contains(option.poKey)) {
                // Matches by tenure, not identity, taking the first plan whose non-null tenure
                // equals the chosen one.
                val targetPlan = option.getInstallmentPlans().firstOrNull { (it.tenure != null) && (it.tenure == plan.tenure) }
                if (targetPlan == null) {
                    // Do nothing
                } else if (!targetPlan.isAvailable()) {
                    val logMsg = "change installment plan skip unavailable plan: ${targetPlan.tenure}"
                    presenter.log(logMsg)
                } else {
                    // Only a true result from `select` marks the change, notifies and reports;
                    // false leaves `selectionChanged` unset.
                    val success = presenter.getPlanSelection(option.poKey).select(targetPlan)
                    if (success) {
                        selectionChanged = true
                        presenter.notifyChanged("changeSelectedInstallmentPlan")
                        CashierFUtils.reportChange(
                            "change_selected_installment_plan",
                            "installment_plan_changed",
                            "selected_installment_plan",
                            CashierFUtils.safeString(previousPlan?.installmentPlanId),
                            CashierFUtils.safeString(targetPlan.installmentPlanId),
                            presenter.buildParams(
                                "poKey" to CashierFUtils.safeString(option.poKey),
                                "tenure" to targetPlan.tenure
                            )
                        )
                    }
                }
            } else {
                val unselectedPoKey = SharedInstanceHolder4.instance.formatKey(option.poKey)
                val logMsg = "change installment plan skip unselected po: $unselectedPoKey"
                presenter.log(logMsg)
            }

            // "changed" takes precedence. Re-picking the current tenure when `select` returns
            // false gives "unchanged", and an unselected option gives "fail".
            var resultStatus = if (selectionChanged) "changed" else if (isUnchanged) "unchanged" else "fail"

            // A failure code is attached only for "fail".
            var failureCode = if (resultStatus == "fail") "selection_guard_failed" else null

            val track = host.tracker
            // Tracking is skipped when the host has no tracker.
            if (track != null) {
                val params = host.enterParams
                val bizParams = params?.bizParams
                val sceneInfo = bizParams?.sceneInfo
                val sceneName = BlockSelectionHost.sceneName(sceneInfo)
                val isDefault = plan.isDefault == true
                track.trackSelectOption("tiktokls_select_option", presenter, sceneName, index, option, plan, isDefault, isUnchanged, resultStatus, failureCode)
            }
        }
        // Runs even without a presenter, so the plan list is always refreshed.
        host.updateInstallmentPlans(option, option.getInstallmentPlans())
    }
}
