/*
 * Opens the permission settings page through the shortcut service and waits two seconds for
 * confirmation. Two main-thread coroutines run onLook and onOpen; if onLook has not set the flag
 * to true by then, its job is cancelled and onFail runs.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.openPermissionSettingTask(
    onFail: (() -> Unit)?,
    shortcutService: LauncherShortcutService,
    context: Context,
) {
    TraceLogger.start(/* tag = */ "LauncherShortcutService@f16f.openPermissionSettingPage\$1")
    var hasOpenSettingsSuccess = false
    val checkJob =
        launch(Dispatchers.Main) {
            hasOpenSettingsSuccess = shortcutService.onLook(onFail)
        }
    launch(Dispatchers.Main) {
        shortcutService.onOpen(context)
    }
    // The caller is suspended here, so onLook must finish within this window to count.
    delay(2_000L)
    if (!hasOpenSettingsSuccess) {
        checkJob.cancel()
        onFail?.invoke()
    }
    TraceLogger.end(TAG)
}

private const val TAG = "LauncherShortcutService@f16f.openPermissionSettingPage\$1"
