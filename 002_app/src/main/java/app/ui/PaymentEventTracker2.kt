/*
 * Shows a non-cancelable purchase dialog and reports analytics for it. showPurchaseDialog builds
 * the dialog, passes both buttons with their callbacks, payload and error code to DialogHelper,
 * shows it, and then logs a "show" event. trackEvent copies known payload keys into a ParamMap2
 * and sends the map to AnalyticsReporter7.
 */
package app.ui

import android.content.Context
import online.lihon.tiktok.R

internal object PaymentEventTracker2 {

    internal fun showPurchaseDialog(
        context: Context,
        title: CharSequence,
        message: CharSequence,
        positiveText: CharSequence,
        negativeText: CharSequence,
        payload: Map<String, Any?>?,
        errorCode: Int?,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        val builder = DialogBuilder2(context).apply {
            DialogIconStyler.applyIcon(this, R.raw.icon_exclamation_mark_circle, R.attr.a2a, 4)
            setTitle(title)
            setMessage(message)
            cancelable = false
            DialogHelper.setButtons(
                this,
                PositiveButton2(
                    positiveText = positiveText,
                    negativeText = negativeText,
                    payload = payload,
                    errorCode = errorCode,
                    message = message,
                    onPositive = onPositive,
                    onNegative = onNegative
                )
            )
        }
        DialogPresenter(builder).show()
        // The show event is sent only when a payload is given. It has no click position and uses
        // the dialog message text as the error message.
        payload?.let { trackEvent("show", null, errorCode, message.toString(), it) }
    }

    internal fun trackEvent(
        actionType: String,
        clickPosition: String?,
        errorCode: Int?,
        errorMsg: String?,
        payload: Map<String, Any?>
    ) {
        val params = ParamMap2<String, Any>()
        params.put("action_type", actionType)
        // click_position is added only when given. The payload keys below are copied only when
        // present with the expected type, so a value of the wrong type is dropped instead of
        // throwing.
        clickPosition?.let { params.put("click_position", it) }

        (payload.get("previous_page") as? String)?.let { params.put("previous_page", it) }
        (payload.get("enter_from") as? String)?.let { params.put("enter_from", it) }
        (payload.get("series_enter_entrance") as? String)?.let {
            params.put("series_enter_entrance", it)
        }
        (payload.get("business_type") as? String)?.let { params.put("business_type", it) }
        (payload.get("subscribe_state") as? Number)?.let {
            // Numbers are written as integer strings, so 2.0 becomes "2"; collection_id likewise
            // goes through toLong.
            params.put("subscribe_state", it.toInt().toString())
        }
        (payload.get("payment_type") as? String)?.let { params.put("payment_type", it) }

        val showType = payload.get("show_type") as? String
        // show_type falls back to collection_purchase when it is missing or empty.
        params.put("show_type", if (showType.isNullOrEmpty()) "collection_purchase" else showType)

        (payload.get("collection_id") as? Number)?.let {
            params.put("collection_id", it.toLong().toString())
        }

        // error_code prefers the payload value, then the errorCode argument, then "-1". For
        // example, an absent payload code and an errorCode of 7 give "7".
        val paymentErrorCode = payload.get("error_code")?.toString()
        params.put(
            "error_code",
            if (!paymentErrorCode.isNullOrEmpty()) paymentErrorCode else errorCode?.toString() ?: "-1"
        )

        val paymentErrorMsg = payload.get("error_msg") as? String
        // error_msg prefers the payload value, then errorMsg, and is omitted when both are empty.
        if (!paymentErrorMsg.isNullOrEmpty()) {
            params.put("error_msg", paymentErrorMsg)
        } else if (!errorMsg.isNullOrEmpty()) {
            params.put("error_msg", errorMsg)
        }

        AnalyticsReporter7.report(params.toMap())
    }
}
