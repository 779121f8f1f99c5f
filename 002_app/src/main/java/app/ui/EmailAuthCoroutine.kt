/*
 * Shows a dialog over the given host activity and suspends on its result flow, bracketed by trace
 * enter and exit calls that share one tag.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS558S0100000_24_I1

suspend fun CoroutineScope.emailAuthCoroutine(host: HostActivity) {
    TraceLogger.enter("PermissionPopupChecker@5af3.checkAndTriggerEmailAuth$1")
    val dialogResult = AuthDialogProvider.show(host, AwS558S0100000_24_I1(this, 933))
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    TraceLogger.exit("PermissionPopupChecker@5af3.checkAndTriggerEmailAuth$1")
}
