/*
 * Runs one removal attempt for the given push type, then hands off to a success job or, on any
 * failure other than cancellation, to an error job that receives an error code and both callbacks.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend  fun contactRemovalInnerJob(pushType: Int, context: Context, owner: LifecycleOwner, onCountResult:(Int)->Unit, onSuccessResult:(Boolean)->Unit){
    TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1\$1")
    try {
        // If this call throws, the success job is skipped and control goes to the catch blocks.
        PushSettingsApiManager.LJIIIZ(pushType)
        withContext(IoDispatcher.IO) {
            ContactRemovalSuccessJob(context, owner)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being handled as a push
        // error.
        throw e
    } catch (th: Throwable) {
        // The error code falls back to 0 when the throwable is not an ApiException.
        val apiException = th as? ApiException
        val errorCode = apiException?.let {
            it.errorCode
        } ?:0
        withContext(IoDispatcher.IO) {
            PushErrorHandlerJob(errorCode, context, owner, onCountResult, onSuccessResult)
        }
    }
    TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1\$1")
}
