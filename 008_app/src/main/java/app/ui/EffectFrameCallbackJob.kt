/*
 * Coroutine body that calls the holder's frame update with true, inside a begin and end trace
 * section of its own.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class EffectFrameCallbackJob(
    private val self: EffectHolder9

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseAssetHandler@7ec4.newUpdateCallback\$1\$onEffectFrame\$1")
        self.updateFrame(true)
        TraceLogger.end("BaseAssetHandler@7ec4.newUpdateCallback\$1\$onEffectFrame\$1")
    }
}
