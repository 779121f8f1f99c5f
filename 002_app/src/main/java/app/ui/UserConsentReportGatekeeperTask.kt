package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.services.agegate.IAgeGateService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class UserConsentReportGatekeeperTask : TaskHandler {

    val eligibility: DecisionMakerNetworkApi.EligibilityModel?
    val consentLazy: Lazy<Any?>? =
        if (FeatureFlags9.lazyInitMode >= 0) {
            null
        } else {
            lazy(AFwS155S0000000_30_I1.`get$arr$`(1352))
        }

    init {
        this.eligibility = GatekeeperEngine.getDecisionMakerEligibilityData("tx_third_party_consent_go_rule")
    }

    override fun reset() {
    }

    override fun getTaskKey(): String = "UserConsentReportGatekeeperTask"

    override fun priority(): Int = 1

    override fun extras(): Map<String, String>? = null

    override fun shouldRun(bundle: Bundle?, consentCallback: String?): Boolean {
        val eligibility = eligibility
        return !(eligibility == null ||
                !SettingsManager.getInstance().getBooleanValue("enable_tx_u18_consent_settings", false) ||
                eligibility.decisionCode != "tx_u18_third_party_consent_required")
    }

    override fun runTask(bundle: Bundle?, consentCallback: TaskCallback?) {
        val activity: Activity = ActivityProvider2.currentRef()?.activity ?: return
        pluggableSpi(IAgeGateService::class.java)?.ageFromStoreService()?.requestAge(activity, AgeFromStoreCallback())
    }

    override fun category(): TaskCategory {
        return TaskCategory.BLOCKING
    }
}
