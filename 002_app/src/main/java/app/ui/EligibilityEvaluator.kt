package app.ui

import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import kotlin.jvm.internal.AFwS155S0000000_30_I1

object EligibilityEvaluator {
    val consentCollectorService: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(772))

    fun evaluate(model: DecisionMakerNetworkApi.EligibilityModel?): EligibilityResult {
        var reasonCode: Int
        var consentParams: CollectConsentParam? = null
        if (model == null) {
            reasonCode = 1
        } else if (model.isEligible) {
            reasonCode = 2
        } else {
            val actions: List<DecisionMakerNetworkApi.PPFActionModel> = model.actionList
            if (actions.isEmpty()) {
                reasonCode = 3
            } else {
                val action = actions.lastOrNull { it.actionId == "ConsentCollectProcessor" }
                if (action == null) {
                    reasonCode = 4
                } else {
                    val params = action.actionParams
                    if (params == null || params.isEmpty()) {
                        reasonCode = 5
                    } else {
                        val consentCollectorService = consentCollectorService.value as IPNSConsentCollectorService?
                        if (consentCollectorService == null) {
                            reasonCode = 6
                        } else {
                            val requiredAction = consentCollectorService.parseCollectConsentParam(requireNotNull(action.actionParams))
                            if (requiredAction?.consentKey == ConsentType.DATA_BIO_FBV.key) {
                                consentParams = requiredAction
                                reasonCode = 0
                            } else {
                                reasonCode = 6
                            }
                        }
                    }
                }
            }
        }

        return EligibilityResult(reasonCode == 0, reasonCode, consentParams, model?.toString() ?: "")
    }
}
