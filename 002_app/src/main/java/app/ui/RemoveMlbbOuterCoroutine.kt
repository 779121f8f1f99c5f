/*
 * Updates a push setting of the given type on the IO dispatcher. It then switches to Main to run
 * removeMlbbTask on success, or removeMlbbFullTask with the callbacks on any other failure.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun removeMlbbOuter(
    type: Int,
    context: Context?,
    owner: LifecycleOwner,
    onSuccess: Function1<Int, Unit>,
    onFailure: Function1<Boolean, Unit>
) {
    TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveMLBB\$1\$1")
    withContext(Dispatchers.IO) {
        TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveMLBB\$1\$1\$1")
        try {
            PushSettingsApiManager.updateSetting(type)
            // The UI follow-up must run on Main, and the IO block waits for it before ending its
            // trace.
            withContext(Dispatchers.Main) {
                removeMlbbTask(context, owner)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of running the failure path.
            if (throwable is CancellationException) {
                throw throwable
            }
            withContext(Dispatchers.Main) {
                removeMlbbFullTask(context, owner, onSuccess, onFailure)
            }
        }
        TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveMLBB\$1\$1\$1")
    }
    TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveMLBB\$1\$1")
}
