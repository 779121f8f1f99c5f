/*
 * Turns a callback-based effect download into a suspending call. It picks a downloader type for
 * the effect id, creates a loader and starts the download. It then suspends until the callback
 * resumes it, returning the downloaded effect or throwing the reported failure to the caller.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * IMCreativeLauncherImpl: tryLaunch$1$1
 *
 * Downloads the creation effect and suspends until the download callback reports success or failure.
 */
suspend fun EffectLaunchCoroutine(
    launcher: IMCreativeCameraLauncher,
    context: Context,
    effectId: String
): Effect {
    TraceLogger.begin("IMCreativeLauncherImpl@1c32.tryLaunch\$1\$1")
    // A cancellable suspension lets the caller's cancellation, such as a surrounding timeout,
    // abandon the wait. The callback must resume the continuation at most once, because a second
    // resume throws.
    val result = suspendCancellableCoroutine<Effect> { cont ->
        val fo = StickerDownloadHelper.INSTANCE
        val downloaderType = StickerRepository3.downloaderFor(StickerRepository3.repository, context, effectId)
        val loader = DownloaderFactory.create(downloaderType)
        loader.download(
            effectId,
            "",
            DownloadCallback(
                onSuccess = { effect -> cont.resume(effect) },
                onFailure = { exception -> cont.resumeWithException(exception) }
            )
        )
    }
    // Reached only on success; a failure exception propagates past this end mark.
    TraceLogger.end("IMCreativeLauncherImpl@1c32.tryLaunch\$1\$1")
    return result
}
