/*
 * Holds two helpers for the follower request transparency notice. One checks whether a decision is
 * eligible under either of two under-age decision codes. The other logs the tooltip tap and runs
 * the decision's "PopupAPIProcessor" action through the user communication processor.
 */
package app.ui

import android.os.Bundle
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationProcessorModel

object TransparencyNoticeHelper {

    fun isUnderageTransparencyEligible(eligibilityModel: DecisionMakerNetworkApi.EligibilityModel?): Boolean {
        // A null model fails both code comparisons and gives false, and an eligible model with any
        // other code also gives false.
        return (eligibilityModel?.decisionCode == "uk_u18_osa_follower_request_transparency" || eligibilityModel?.decisionCode == "uk_u16_osa_follower_request_transparency")
                && eligibilityModel?.isEligible == true
    }

    fun showTransparencyNotice(eligibilityModel: DecisionMakerNetworkApi.EligibilityModel?) {
        val bundle = Bundle()
        bundle.putString("enter_from", "new_followers")
        AppLogNewUtils.logEvent("followers_notice_tool_tip_click", bundle)
        // The first matching action is used; without one, or without the service or its processor,
        // only the log event is sent.
        eligibilityModel?.actionList?.find { it.actionId == "PopupAPIProcessor" }?.let {
            pluggableSpi(TTKUserCommunicationService::class.java)?.let { service ->
                service.processor()?.let { dispatcher ->
                    val actionModel = UserCommunicationProcessorModel(
                        it.actionId,
                        it.actionParams,
                        null
                    )
                    dispatcher.process(actionModel, null, mapOf(
                        "enter_from" to "new_followers",
                        "popup_provider" to PopupProvider()
                    ))
                }
            }
        }
    }
}
