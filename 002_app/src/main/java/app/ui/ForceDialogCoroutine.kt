/*
 * Shows a dialog on the host activity of a FriendsV3DialogAssem and suspends on its result flow,
 * wrapped in matching trace enter and exit calls.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DialogAssem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS558S0100000_24_I1

suspend fun CoroutineScope.forceDialogCoroutine(dialogAssem: FriendsV3DialogAssem) {
    TraceLogger.enter("FriendsV3DialogAssem@dec4.showForceDialog$1")
    val hostActivity = dialogAssem.findHostActivity()
    if (hostActivity != null) {
        val dialogResult = AuthDialogProvider.show(hostActivity, AwS558S0100000_24_I1(this, 790))
        if (dialogResult != null) {
            (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
        }
    }
    // Logged whether or not a host activity was found, once any wait has returned.
    TraceLogger.exit("FriendsV3DialogAssem@dec4.showForceDialog$1")
}
