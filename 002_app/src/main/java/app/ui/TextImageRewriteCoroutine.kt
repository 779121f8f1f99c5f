/*
 * Runs one AI text-image rewrite and hands the outcome to one of four steps on the main thread. A
 * Prefilled source gets a new session whose model is used directly, while an Owned source keeps
 * its session but works on a clone of its model. A status of 5 or a missing uri or content ends in
 * a pending step, and success updates the model before RewriteStep.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import settings.TextImageRewriteSettings

// Runs the AI rewrite for the given source and reports the outcome on the main thread.
// Sessions created here for a prefilled source are released when done.
internal suspend fun startAiRewrite(
    source: SessionSource2,
    clearExisting: Boolean,
    onProgress: (Int) -> Unit,
    onPending: (ResultStatus3) -> Unit,
    onDone: (AiResult) -> Unit,
) {
    // These are declared outside try so the catch and finally blocks can reach whatever was set
    // before a failure.
    var session: AiSession? = null
    var model: VideoPublishEditModel? = null
    val isPrefilled = source is Prefilled
    try {
        when (source) {
            is Prefilled -> {
                val config = source.config
                session = AiCoroutineManager.createSession(source.context, source.base, config)
                model = session.model
            }
            is Owned -> {
                session = source.session
                model = source.session.model.clone()
            }
        }
        val (taskInfos, status) = AiCoroutineManager.generate(session.generator, model, clearExisting, onProgress)
        if (status == 5) {
            withContext(Dispatchers.Main) { ResolveStep(onPending) }
            return
        }
        val taskInfo: TextImageTaskInfo? = taskInfos.firstOrNull()
        // 缺文本也兜底
        val imageUri = taskInfo?.uri.orEmpty()
        val aiTitle = taskInfo?.hintByAi.orEmpty()
        val aiContent = taskInfo?.textByAi.orEmpty()
        if (imageUri.isEmpty() || aiContent.isEmpty()) {
            withContext(Dispatchers.Main) { FinishStep(onPending) }
            return
        }
        if (TextImageRewriteSettings.isEnabled()) {
            AiCoroutineManager.applyForwardConfig(session.context, model, session.config)
        }
        AiCoroutineManager.applyImageUri(model, imageUri)
        withContext(Dispatchers.Main) { RewriteStep(onDone, imageUri, model, session, aiTitle, aiContent) }
    } catch (error: CancellationException) {
        // This catch must stay before the Exception catch, since CancellationException is an
        // Exception and would otherwise be swallowed instead of rethrown.
        session?.generator?.cancel()
        throw error
    } catch (error: Exception) {
        withContext(Dispatchers.Main) { ErrorStep(onPending) }
    } finally {
        // Only sessions created here are released; an Owned session stays with its caller.
        if (isPrefilled) {
            session?.release()
        }
    }
}
