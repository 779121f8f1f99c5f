/*
 * Handles the result of a subscription purchase for the plan-picking fragment: both outcomes clear
 * its submitting flag, and success also schedules a status refresh, logs an exit event and closes
 * the sheet.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.PickYourPlanPageFragment

class PaymentResultHandler3(val fragment: PickYourPlanPageFragment) : SubscribeCallback {
    override fun onSuccess() {
        // Clearing the flag lets PlanSelectionHandler accept plan taps again.
        fragment.isSubmitting.value = false

        DelayedTaskRunner.run(3) { fragment.refreshSubscriptionStatus() }

        val builder = EventParams3()
        builder.putParam(fragment.promptType, "prompt_type")
        builder.putParam(1, "product_line")
        EventLogger2.logEvent("exit_payment_success", builder.values)

        fragment.closeSheet(true)
    }

    override fun onFail() {
        fragment.isSubmitting.value = false
    }
}
