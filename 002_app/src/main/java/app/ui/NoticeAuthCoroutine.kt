/*
 * Shows a dialog using the notice view's context and suspends on the dialog result's flow, with
 * trace enter and exit calls under one tag around the work.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS558S0100000_24_I1

suspend fun CoroutineScope.noticeAuthCoroutine(noticeView: NoticeTemplateView) {
    TraceLogger.enter("NoticeTemplateRightView@96c2.newAuthDialogCenter$1")
    val dialogResult = AuthDialogProvider.show(noticeView.getContext(), AwS558S0100000_24_I1(this, 6))
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    TraceLogger.exit("NoticeTemplateRightView@96c2.newAuthDialogCenter$1")
}
