/*
 * Handles the outcome of creating a subscription order. onFail covers a failure with no response:
 * it shows a system-error toast, logs it and fails the callback. handleResponse logs every
 * response, then branches on subscribeCode. Codes 2 and 4 show an error dialog, code 3 shows a
 * dialog carrying the error code, and code 1 with content starts payment. Any other case shows the
 * system error. Every branch except payment calls callback.onFail at once.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscribeResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import kotlin.jvm.internal.AwS43S1300000_18_I1
import kotlin.jvm.internal.AwS48S0500000_33_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

class OrderResultHandler(
    val promptType: Int?,
    val continuePay: Boolean?,
    val productLine: Int,
    val callback: PaymentResultListener,
    val activity: Activity,
    val view: View,
    val viewModel: SubscriptionVM
) : OrderResultListener {

    override fun onFail() {
        val toast = IapProductLine.createToast(activity, view)
        toast.setTextRes(R.string.pns_system_error)
        toast.show()
        EventLogger2.logEvent(
            "tt_plus_create_order_error",
            ParamBuilder().apply {
                // A promptType of 2 with continuePay true is reported as 3; otherwise promptType
                // is logged as is, which may be null. For example, promptType 2 with continuePay
                // false logs 2.
                putObject(
                    if (promptType == 2 && continuePay == true) 3 else promptType,
                    "prompt_type"
                )
                // With no response to read, the subscribe code is fixed at 5.
                putInt(5, "subscribe_code")
                putInt(productLine, "product_line")
            }.values
        )
        callback.onFail()
    }

    override fun handleResponse(response: SubscribeResponse) {
        // Each response is logged under the same event name as onFail, but with the server's
        // subscribe and error codes.
        EventLogger2.logEvent(
            "tt_plus_create_order_error",
            ParamBuilder().apply {
                putObject(
                    if (promptType == 2 && continuePay == true) 3 else promptType,
                    "prompt_type"
                )
                putObject(response.subscribeCode, "subscribe_code")
                putInt(productLine, "product_line")
                putObject(response.errorCode, "error_code")
            }.values
        )
        if (response.subscribeCode == 2 || response.subscribeCode == 4) {
            val subscribeCode = response.subscribeCode
            if (subscribeCode != null) {
                val builder = DialogBuilder3(activity)
                // Only 2 and 4 reach this point, so each gets its own message and positive-button
                // action.
                when (subscribeCode) {
                    2 -> {
                        builder.setMessage(activity.getString(R.string.pns_payment_insufficient_funds_error))
                        DialogHelper3.setPositiveButton(
                            builder,
                            AwS564S0100000_30_I1(activity, 562)
                        )
                    }

                    4 -> {
                        builder.setMessage(activity.getString(R.string.pns_reach_maximum_purchases_error))
                        DialogHelper3.setPositiveButton(
                            builder,
                            AwS564S0100000_30_I1(activity, 563)
                        )
                    }
                }
                builder.isCancelable = true
                DialogShower(builder).show()
                EventLogger2.logEvent(
                    "show_payment_error_prompt",
                    ParamBuilder().apply {
                        // Error type 0 marks code 2 and 1 marks code 4.
                        putInt(if (subscribeCode == 2) 0 else 1, "error_type")
                        putObject(IapProductLine.productLine, "product_line")
                    }.values
                )
            }
            // The callback fails whether or not a dialog was shown.
            callback.onFail()
        } else if (response.subscribeCode == 3) {
            // Code 3 uses a fixed title and message; the response's error code goes only to the
            // positive-button action.
            val errorCode = response.errorCode
            val builder = DialogBuilder3(activity)
            builder.setTitle(activity.getString(2131859646))
            builder.setMessage(activity.getString(2131859643))
            DialogHelper3.setPositiveButton(
                builder,
                AwS43S1300000_18_I1(activity, errorCode, 2, 8)
            )
            builder.isCancelable = true
            DialogShower(builder).show()
            callback.onFail()
        } else if (response.subscribeCode == 1 && response.content != null) {
            // Reached only for code 1 with non-null content. Code 1 with null content falls to the
            // final else and shows the system error.
            val content = response.content
            val onPaymentFinished = AwS48S0500000_33_I1(activity, view, response, callback, viewModel, 0)
            if (content != null) {
                val payService = IapProductLine.payServiceLazy.value
                val extra = HashMap<String, Any>()
                extra["biz_scenario"] = "ttplus"
                // The callback and viewModel are handed to the payment-finish action, so this
                // branch leaves reporting the result to that path.
                payService.pay(
                    activity,
                    PayRequest(content, extra),
                    PaymentFinishHandler(
                        activity,
                        promptType,
                        continuePay,
                        view,
                        onPaymentFinished
                    )
                )
                // Logged right after pay returns. The condition is written the other way round
                // from the earlier one but yields the same value: only promptType 2 with
                // continuePay true becomes 3.
                EventLogger2.logEvent(
                    "tt_plus_user_start_payment",
                    ParamBuilder().apply {
                        putObject(
                            if (promptType == null || promptType != 2 || continuePay != true) promptType else 3,
                            "prompt_type"
                        )
                        putObject(IapProductLine.productLine, "product_line")
                    }.values
                )
            }
        } else {
            // Any other code, including null, shows the system error with that code and fails the
            // callback.
            IapProductLine.showError(activity, R.string.pns_system_error, response.subscribeCode, view)
            callback.onFail()
        }
    }
}
