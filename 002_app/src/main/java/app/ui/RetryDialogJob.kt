/*
 * Binds the dialog's buttons through AwS46S1300000_23_I1 with the activity, the message text and
 * both callbacks, then shows the dialog between matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity
import kotlin.jvm.internal.AwS46S1300000_23_I1

// Coroutine body that builds and shows a non-cancelable retry dialog for the BNPL flow.
suspend fun showRetryDialog(
    activity: BnplMiddleActivity,
    messageResId: Int,
    messageText: String,
    onRetry: (DialogHandle) -> Unit,
    onCancel: (DialogHandle) -> Unit,
) {
    TraceLogger.begin("BnplMiddleActivity@70bc.showRetryDialog\$1")
    val builder = DialogBuilder(activity)
    builder.setMessage(messageResId)
    builder.cancelable = false
    // messageText reaches only the button binding. The message shown comes from messageResId.
    DialogButtons.bind(builder, AwS46S1300000_23_I1(activity, messageText, onRetry, onCancel, 2))
    DialogLauncher(builder).show()
    TraceLogger.end("BnplMiddleActivity@70bc.showRetryDialog\$1")
}
