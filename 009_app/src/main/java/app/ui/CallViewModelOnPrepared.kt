/*
 * Collects the current call-state source's state flow with a collector bound to the model. Because
 * collect suspends, the end trace runs only once that flow completes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel

internal class CallViewModelOnPrepared(
    private val model: CallViewModel,
) : SuspendLambda {
    override suspend fun invoke() {
        TraceLogger.begin("CallViewModel@9932.onPrepared\$1")
        model.callStateSource.value.callStateFlow().collect(CallStateCollector(model))
        TraceLogger.end("CallViewModel@9932.onPrepared\$1")
    }
}
