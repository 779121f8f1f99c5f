package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS120S1100000_24_I1

/**
 * Shows the auth dialog center for the share helper and waits on its flow.
 */
suspend fun CoroutineScope.shareHelperAuthCoroutine(context: Context, params: String) {
    // The backslash keeps $Companion literal instead of a string template.
    TraceLogger.enter("AwemeShareHelper\$Companion@b6f8.newAuthDialogCenter$1")
    val dialogResult = AuthDialogProvider.show(context, AwS120S1100000_24_I1(params, this, 2))
    // A null result or null flow ends the call without waiting.
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    // Skipped if the wait throws.
    TraceLogger.exit("AwemeShareHelper\$Companion@b6f8.newAuthDialogCenter$1")
}
