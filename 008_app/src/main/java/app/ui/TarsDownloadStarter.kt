/*
 * Handles a background event for one Tars engine. An active event launches the download task on
 * the downloader's scope. An inactive one runs the engine callbacks unless startFlag is true. Both
 * paths run inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlinx.coroutines.launch

internal class TarsDownloadStarter(
    private val downloadImpl: TarsResourceDownloadNewImpl,
    private val engine: TarsConfig.Engine,
    private val startFlag: Boolean?,
) : EventConsumer<BackgroundEvent> {
    override fun accept(it: BackgroundEvent) {
        MethodTracer.begin("TarsResourceDownloadNewImpl@4e8a.startTarsManagedDownload\$2")
        if (it.active) {
            val scope = downloadImpl.downloadScope
            scope.launch { downloadImpl.startDownloadTask(engine, scope) }
        } else if (startFlag != true) {
            downloadImpl.invokeEngineCallbacks(engine)
        }
        MethodTracer.end("TarsResourceDownloadNewImpl@4e8a.startTarsManagedDownload\$2")
    }
}
