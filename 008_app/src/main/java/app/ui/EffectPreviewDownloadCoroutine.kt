/*
 * Downloads a preview effect in stages: it fetches metadata on the IO dispatcher, then fetches the
 * remote effect, then either loads an already unzipped folder or hands off to a download task. A
 * failure at either fetch runs its own error-report task and stops the download. Every result and
 * error reaches onResult through a task run on Dispatchers.Main.immediate. The view model's
 * lastEffect is set once the metadata fetch succeeds.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EffectPreviewDownloadCoroutine(
    private val viewModel: AIGESessionViewModel,
    private val previewId: String,
    private val onResult: (String?) -> Unit,
    private val keepCache: Boolean,
    private val reportProgress: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffectByPreviewId\$1")
        val androidxCollectionsSet = runCatching {
            // runCatching captures any exception from the metadata fetch, including its status,
            // missing-data and parse errors.
            withContext(Dispatchers.IO, EffectMetaFetchCoroutine(previewId, viewModel))
        }
        // After a metadata failure the report task runs on the main dispatcher and the coroutine
        // returns, so lastEffect keeps its earlier value.
        androidxCollectionsSet.exceptionOrNull()?.let { throwable ->
            withContext(
                Dispatchers.Main.immediate,
                DownloadEffectByPreviewIdErrorReportTask(viewModel, previewId, throwable, onResult)
            )
            TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId\$1")
            return
        }
        val effect = androidxCollectionsSet.getOrThrow()
        // lastEffect is stored before the remote fetch, so the view model holds the metadata even
        // if a later stage fails.
        viewModel.lastEffect = effect

        val runCatching = runCatching {
            EffectRemoteFetcherProvider.get().fetchEffect(effect)
        }
        // A remote fetch failure follows the same pattern as a metadata failure, but goes through
        // a separate report task.
        runCatching.exceptionOrNull()?.let { throwable ->
            withContext(
                Dispatchers.Main.immediate,
                DownloadEffectByPreviewIdFetchErrorReportTask(viewModel, previewId, throwable, onResult)
            )
            TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId\$1")
            return
        }

        val b: RemoteEffectResult? = runCatching.getOrNull()
        var resolved = effect
        // The remote result's effect replaces the metadata effect only when it is non-null; a null
        // result keeps the metadata effect.
        val remoteEffect = b?.effect as Effect?
        if (remoteEffect != null) {
            resolved = remoteEffect
        }
        // A blank path, or one that does not exist on disk, takes the else branch, which passes
        // the raw result and the trimmed path to the download task.
        val s = resolved.unzipPath.trim()
        if (s.isNotEmpty() && File(s).exists()) {
            // A thrown exception becomes a failed result, the same as a failure returned by the load.
            val outcome = runCatching {
                viewModel.loadUnzipped(s)
            }.getOrElse { Result.failure(it) }
            // The outcome task also receives the keepCache and reportProgress flags, which only
            // this branch uses.
            withContext(
                Dispatchers.Main.immediate,
                DownloadEffectByPreviewIdOutcomeTask(
                    outcome, previewId, s, viewModel, keepCache, reportProgress, onResult
                )
            )
        } else {
            withContext(
                Dispatchers.Main.immediate,
                DownloadEffectByPreviewIdTask(viewModel, previewId, b, s, onResult)
            )
        }
        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId\$1")
    }
}
