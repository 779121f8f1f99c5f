/*
 * Shows a dialog on the host activity of a FriendsV3DialogAssem and suspends on the dialog
 * result's flow, with trace enter and exit calls around the work.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DialogAssem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS558S0100000_24_I1

suspend fun CoroutineScope.autoDialogCoroutine(dialogAssem: FriendsV3DialogAssem) {
    TraceLogger.enter("FriendsV3DialogAssem@dec4.showAutoDialog$1")
    val hostActivity = dialogAssem.findHostActivity()
    // With no host activity, nothing is shown and the exit trace follows at once.
    if (hostActivity != null) {
        val dialogResult = AuthDialogProvider.show(hostActivity, AwS558S0100000_24_I1(this, 102))
        if (dialogResult != null) {
            (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
        }
    }
    TraceLogger.exit("FriendsV3DialogAssem@dec4.showAutoDialog$1")
}
