/*
 * Outer entry point for contact removal: opens a trace span and runs the inner removal job on
 * Dispatchers2.IO, passing all arguments and both callbacks through unchanged.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withContext

suspend fun contactRemovalJob(pushType:Int, context:Context, owner:LifecycleOwner, onCountResult:(Int)->Unit, onSuccessResult:(Boolean)->Unit) {
    TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1")
    withContext(Dispatchers2.IO) {
        contactRemovalInnerJob(pushType, context, owner, onCountResult, onSuccessResult)
    }
    TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1")
}
