/*
 * Ends a call by waiting on the end-call tone, then sending a Disconnect with the given cause to
 * the coordinator.
 */
package app.ui

import android.telecom.DisconnectCause
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction

suspend fun callkitModuleEndCallJob(module: CallkitModule, cause: Int) {
    MethodTracer.begin("CallkitModule@5bd.onCallEnded\$1")
    module.endCallToneCoordinator.awaitTone(3500L)
    module.callCoordinator.dispatch(
        CallerRole.COORDINATOR,
        CallkitAction.Disconnect(DisconnectCause(cause))
    )
    // Checked after dispatch, so the disconnect is sent before the call scope is cancelled.
    if (module.teardownRequested) {
        CoroutineScopeFactory.cancel(module.callScope, /* cause = */ null)
    }
    MethodTracer.end("CallkitModule@5bd.onCallEnded\$1")
}
