/*
 * Downloads one asset and reports the outcome to a ResultCallback. download builds the handler's
 * download-path flow, collects it through an AssetDownloadCollector and waits for the resulting
 * path string. A path that is empty or not an existing file is reported as error -5003; otherwise
 * the handler's onDownloaded runs before the listener's onComplete.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import java.io.File

class AssetDownloadCoroutine(
    private val assetHandler: AssetHandler,
    private val effectManager: EffectManager,
    private val assetId: String,
    private val assetInfo: AssetInfo,
    private val listener: ResultCallback
) {
    suspend fun download() {
        TraceLogger.enter("AssetHandler@472b.downloadResource\$1")
        try {
            val downloadFlow = assetHandler.assetDownloadPathFlow(effectManager, assetId, assetInfo)
            val collector = AssetDownloadCollector(assetHandler, effectManager)
            val path = FlowUtils.awaitResult(FlowUtils.collectAsync(collector, downloadFlow))

            // A path such as "", or one naming a file that is not there, fails here even though
            // collection finished without throwing.
            if (path.isEmpty() || !File(path).exists()) {
                assetHandler.logError("asset download returned invalid path: " + assetId + " -> '" + path + "'")
                listener.onError(
                    assetId,
                    -5003,
                    "asset download returned invalid path: " + path
                )
                TraceLogger.exit("AssetHandler@472b.downloadResource\$1")
                return
            }

            assetHandler.logInfo("asset download success: " + assetId + " -> " + path)
            assetHandler.onDownloaded(assetId, path)
            listener.onComplete(assetId, path)
        } catch (throwable: Throwable) {
            assetHandler.logError("downloadResource failed: " + assetId + " " + throwable.message)
            val message = throwable.message ?: throwable.toString()
            listener.onError(assetId, -5003, message)
        }
        TraceLogger.exit("AssetHandler@472b.downloadResource\$1")
    }
}
