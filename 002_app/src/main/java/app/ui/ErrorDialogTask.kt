/*
 * Shows a PopupDialog with summary as its message and details as its title, styled from
 * actionLabel and rescueText, and reports dismissal through onDismissed, all between start and end
 * trace markers.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS6S2000000_15_I1

internal fun showErrorDialog(
    context: Context,
    summary: String,
    details: String,
    actionLabel: String,
    rescueText: String,
    onDismissed: () -> Unit,
) {
    TraceLogger.start(/* tag = */ "PaymentResultProcess@6ad4.showErrorDialog\$1")
    PopupDialog(
        DialogBuilder3(context).apply {
            setMessage(summary)
            setTitle(details)
            DialogHelper3.applyStyle(this, AwS6S2000000_15_I1(actionLabel, rescueText, 0))
            // Touching outside the dialog does not dismiss it.
            canceledOnTouchOutside = false
            setOnDismissListener { onDismissed.invoke() }
        },
    ).show()
    TraceLogger.end(/* tag = */ "PaymentResultProcess@6ad4.showErrorDialog\$1")
}
