/*
 * Waits three seconds after a download success, then checks both the model and the other
 * resources. Only when both are ready does it notify each listener registered for the engine and
 * release the engine; otherwise it returns without notifying anyone.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlinx.coroutines.delay

suspend fun DownloadSuccessWaitCoroutine(engine: TarsConfig.Engine, impl: TarsResourceDownloadNewImpl) {
    TraceLogger.enter("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1\$callback\$1\$onSuccess\$1")
    delay(3000L)
    
    val foundModel = ModelReadyChecker.isReady(engine)
    val foundResource = ResourceReadyChecker.isReady(engine)
    
    if (foundModel && foundResource) {
        // A missing listener list skips notification, but the engine is still released.
        val listeners = impl.engineListeners[engine]
        listeners?.forEach { listener ->
            listener.onSuccess(engine)
        }
        impl.releaseEngine(engine)
    }
    TraceLogger.exit("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1\$callback\$1\$onSuccess\$1")
}
