/*
 * Gates app access on the "app_access" eligibility decision: shouldRun fetches the decision, keeps
 * a copy of its action list and asks to run only when the user is not eligible, and runTask then
 * hands those actions to the user communication service. The triggered flag is set in runTask and
 * cleared only by reset, so the task cannot fire again until reset, and shouldRun must come before
 * runTask.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi

object AppAccessGatekeeperTask : TaskHandler {

    var triggered = false

    var pendingActions: List<Any?>? = null

    override fun shouldRun(ctx: Bundle?, action: String?): Boolean {
        if (triggered) return false

        val logParams = mapOf(
            "key" to "inside_feature_task",
            "signal" to "should_show_handler"
        )

        EventLogger2.logEvent(
            "gate_keeper_app_access_task_triggered",
            logParams
        )

        val model: DecisionMakerNetworkApi.EligibilityModel = GatekeeperEngine.getDecisionMakerEligibilityData("app_access")
            ?: return false

        pendingActions = ListUtils2.copy(model.actionList)

        return !model.isEligible
    }

    override fun runTask(ctx: Bundle?, finish: TaskCallback?) {
        // Without an earlier shouldRun that found decision data there are no actions, so the task
        // returns without setting triggered.
        val actions = pendingActions ?: return

        triggered = true

        pluggableSpi(TTKUserCommunicationService::class.java)?.showActions(
            actions,
            mapOf("enter_from" to "ppf_app_access")
        )
    }

    override fun category(): TaskCategory = TaskCategory.BLOCKING

    override fun getTaskKey(): String = "AppAccessGatekeeperTask"

    override fun priority(): Int = 1

    override fun extras(): Map<String, String>? = null

    override fun reset() {
        triggered = false
    }
}
