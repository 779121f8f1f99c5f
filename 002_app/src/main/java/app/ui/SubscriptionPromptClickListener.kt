/*
 * Click handler that logs a coldstart reminder click, with prompt_type and content_type taken from
 * the shared adFreeSubscription, then dismisses the prompt's dialog fragment.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt

object SubscriptionPromptClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = ParamBuilder()
        // A null adFreeSubscription counts as false here and below, giving prompt_type 5 and
        // content_type 0.
        params.putInt(
            if (SubscriptionNotificationPrompt.adFreeSubscription?.isShowStandardScheduledPopUp() == true) 2 else 5,
            "prompt_type"
        )
        params.putInt(
            if (SubscriptionNotificationPrompt.adFreeSubscription?.subscriptionStatus == 2) 1 else 0,
            "content_type"
        )
        params.putInt(
            0,
            "click_value"
        )
        EventTracker.logEvent("click_tt_plus_coldstart_reminder", params.values)
        SubscriptionNotificationPrompt.dialogFragment!!.dismiss()
    }

}
