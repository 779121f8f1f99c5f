package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionPage
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

class SubscriptionPageCallback(
    val page: SubscriptionPage
) : PaymentResultListener {

    override fun onSuccess() {
        page.loadingState.value = false
        ComplianceServiceProvider.subscriptionService().refreshSubscriptionState(null, 0)
        EventLogger2.logEvent(
            "exit_payment_success",
            ParamBuilder().apply {
                // promptType 2 with continue-pay true is reported as 3; a null plan page keeps
                // promptType.
                putObject(
                    if (SubscriptionPage.promptType == 2 && page.pickYourAdPlanPage?.isContinuePay == true) 3 else SubscriptionPage.promptType,
                    "prompt_type"
                )
                putInt(0, "product_line")
            }.values
        )
        page.closePage(false)
    }

    override fun onFail() {
        page.loadingState.value = false
    }
}
