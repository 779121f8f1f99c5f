/*
 * Builds the readiness result stored as a dispatcher check. The Boolean is true only when both the
 * model and the other resources are ready, and it is paired with a fixed description string.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

suspend fun ModelReadyCheckCoroutine(engine: TarsConfig.Engine): Pair<Boolean, String> {
    TraceLogger.enter("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1\$1")
    LanguageModelLoader.check(engine)
    val isReady = ModelReadyChecker.isReady(engine) && ResourceReadyChecker.isReady(engine)
    val result = Pair(isReady, "as model and other resource file is ready")
    TraceLogger.exit("TarsResourceDownloadNewImpl@4e8a.startDownloadTask\$1\$1")
    return result
}
