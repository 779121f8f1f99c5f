/*
 * Handles a finished in-app payment. It logs the result details, reports a callback event and, on
 * failure, shows an error message chosen by the failure code. It then passes the result to the
 * supplied handler, which runs for every outcome after all tracking and prompts.
 */
package app.ui

import android.app.Activity
import android.view.View

class PurchaseFinishHandler(
    private val activity: Activity, 
    duration: Int?,
    isUpgrade: Boolean?,
    private val view: View?,
    private val handler: (PaymentResult4) -> Unit) : StateListener4 {
    override fun onResult(result: PaymentResult4) {
        val details = result.details
        Logger14.i(
            "SubscriptionUtils",
            "onPurchaseFinish result: " +
            "${details?.code} " +
            "errorMsg: ${details?.errorMsg} " +
            "detailCode: ${details?.detailCode} " +
            " status: ${details?.status}"
        )
        when (result.status) {

            PaymentStatus.SUCCESS ->
            {
                val params = EventParamBuilder()
                params.putInt(1, "scenario")
                params.put(true, "is_success")
                params.put(IapProductLine.productLine, "product_line")
                EventTracker2.track("ttplus_user_IAP_callback", params.map)
            }
            else -> {
                // Prompts and the prompt event need details; a failure without details only gets
                // the callback event below.
                details?.let {
                    // The message resource is chosen by code, and for code 301 also by detailCode.
                    // Codes 201, 202, 207, 209 and 210 share the message used for unlisted codes.
                    when (it.code) {
                        301 -> {
                            when (it.detailCode) {
                                -2 -> IapProductLine.showError(activity, 2131844505, it.code, view)
                                else -> IapProductLine.showError(activity, 2131829752, it.code, view)
                            }
                        }
                        302 -> IapProductLine.showError(activity, 2131829753, it.code, view)
                        201,
                        202,
                        207,
                        209,
                        210 -> IapProductLine.showError(activity, 2131829756, it.code, view)
                        203 -> IapProductLine.showError(activity, 2131829755, it.code, view)
                        204 -> IapProductLine.showError(activity, 2131829759, it.code, view)
                        205 -> IapProductLine.showError(activity, 2131829758, it.code, view)
                        206 -> {
                            IapProductLine.showError(activity, 2131829760, it.code, view)
                            // Code 206 is not reported as a shown error prompt
                            return@let
                        }
                        208 -> IapProductLine.showError(activity, 2131829762, it.code, view)
                        else -> IapProductLine.showError(activity, 2131829756, it.code, view)
                    }
                    // Reached for every code except 206, which returns from the let before this
                    // prompt event is tracked.
                    val promptParams = EventParamBuilder()
                    promptParams.putInt(3, "error_type")
                    promptParams.put(IapProductLine.productLine, "product_line")
                    EventTracker2.track("show_payment_error_prompt", promptParams.map)
                }
                val params = EventParamBuilder()
                // EventParamBuilder.put takes the value first and the key second. The error code
                // is null when the result carries no error.
                params.put(result.error?.code?.value, "iap_error_code")
                params.putInt(1, "scenario")
                params.put(false, "is_success")
                params.put(IapProductLine.productLine, "product_line")
                EventTracker2.track("ttplus_user_IAP_callback", params.map)
            }
        }
        // Called after tracking, so the handler cannot affect the events already sent for this
        // result.
        handler(result)
    }
}
