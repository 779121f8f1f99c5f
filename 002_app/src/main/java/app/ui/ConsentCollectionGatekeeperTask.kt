/*
 * Shows a consent prompt when the "follower_request_transparency" decision carries a
 * "ConsentCollectProcessor" action. shouldRun stores that action in actionModel and runs only if
 * one is set. runTask then opens the consent collector directly when the feature flag is on, or
 * otherwise parses the stored action's params into a consent popup. On both paths the
 * constructor's params are passed along as the consent params.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import org.json.JSONObject

class ConsentCollectionGatekeeperTask(val params: Map<String, String?>?) : TaskHandler {
    var actionModel: DecisionMakerNetworkApi.PPFActionModel? = null

    override fun shouldRun(ctx: Bundle?, action: String?): Boolean {
        val model = GatekeeperEngine.getDecisionMakerEligibilityData("follower_request_transparency")
            ?: return false
        if (model.actionList.isEmpty()) return false

        // If several actions match, the last one in the list is used.
        model.actionList.lastOrNull { it.actionId == "ConsentCollectProcessor" }?.let { actionModel = it }
        return actionModel != null
    }

    override fun runTask(ctx: Bundle?, finish: TaskCallback?) {
        if (ConsentFeatureFlags.isConsentFeatureEnabled()) {
            val activity = ActivityProvider2.currentRef()?.activity ?: return
            pluggableSpi(IPNSConsentCollectorService::class.java)?.showConsentCollector(
                activity,
                ConsentCollectRequest("follower_request_transparency", consentParams = params),
                null
            )
        } else {
            // Only this path needs the action captured by shouldRun; if none was captured it
            // returns without showing anything.
            val model = actionModel ?: return
            val service = pluggableSpi(IPNSConsentCollectorService::class.java)

            val collectConsentParam = service?.parseCollectConsentParam(model.actionParams ?: "")

            // Missing or malformed params give an empty popup id instead of throwing, and params
            // without "popup_id" also give an empty id.
            val popupId = try {
                JSONObject(model.actionParams ?: "").optString("popup_id", "")
            } catch (e: Throwable) {
                ""
            }

            collectConsentParam?.consentParams = params

            // No current activity, or params the service could not parse, end the task without
            // showing anything.
            val activity: Activity = ActivityProvider2.currentRef()?.activity ?: return

            if (collectConsentParam != null) {
                pluggableSpi(IPNSConsentCollectorService::class.java)?.showConsentPopup(
                    activity,
                    collectConsentParam,
                    popupId,
                    null
                )
            }
        }
    }

    override fun category(): TaskCategory {
        return TaskCategory.BLOCKING
    }

    override fun getTaskKey(): String {
        return "ConsentCollectionGatekeeperTask"
    }

    override fun priority(): Int {
        return 1
    }

    override fun extras(): Map<String, String>? {
        return null
    }

    override fun reset() {}
}
