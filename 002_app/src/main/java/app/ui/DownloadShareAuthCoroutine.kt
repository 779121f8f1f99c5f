package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS120S1100000_24_I1

/**
 * Shows the auth dialog center for the download-and-share flow and waits on its flow.
 */
suspend fun CoroutineScope.downloadShareAuthCoroutine(
    activity: HostActivity, args: String
) {
    TraceLogger.enter("DownloadAndShareFragment@cf8b.newAuthDialogCenter$1")
    val dialogResult = AuthDialogProvider.show(activity, AwS120S1100000_24_I1(args, this, 17))
    // A result of another class fails the cast with ClassCastException; a null result skips the
    // wait.
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    // Runs only after the wait ends normally.
    TraceLogger.exit("DownloadAndShareFragment@cf8b.newAuthDialogCenter$1")
}
