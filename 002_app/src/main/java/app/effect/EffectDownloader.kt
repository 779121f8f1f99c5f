/*
 * Downloads effects and, for effects that carry music, also fetches their first music entry. The
 * download method checks the repository and wraps the caller's callback in DownloadCallback. A
 * plain effect is then reported ready at once or sent to dispatchDownload with a
 * ProgressListenerAdapter. A music effect drives a MusicFallbackCallback from both the effect
 * download and the music fetch. downloadedEffects is a concurrent map keyed by effect id that
 * hasEffect reads.
 */
package app.effect

import app.ui.AbTestFlags2
import app.ui.CategorySource
import app.ui.ClickTrigger
import app.ui.DownloadCallback
import app.ui.DownloadRequest
import app.ui.EffectDownloadable
import app.ui.EffectService2
import app.ui.EffectTypeChecker
import app.ui.ListUtils3
import app.ui.MusicErrorHandler
import app.ui.MusicFallbackCallback
import app.ui.MusicProgressHandler
import app.ui.MusicResultHandler
import app.ui.ProgressListenerAdapter
import app.ui.ResultCallback
import app.ui.StickerRepoSnapshot
import app.ui.StickerUtils
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS523S0100000_20_I1
import java.util.concurrent.ConcurrentHashMap

class EffectDownloader(
    @JvmField val repository: StickerRepoSnapshot,
    categorySource: AwS523S0100000_20_I1,
    effectService: AwS523S0100000_20_I1
) : EffectDownloadable {

    /**
     * The constructor argument is cast to a provider function, and download calls it twice: once
     * to prepare and once to fetch music.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val categorySource: () -> CategorySource = categorySource as () -> CategorySource

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val effectService: () -> EffectService2 = effectService as () -> EffectService2

    @JvmField
    val downloadedEffects = ConcurrentHashMap<String, Effect>()

    // When checkRepository is set, an effect missing from the cache may still be found in the repository.
    override fun hasEffect(effect: Effect, checkRepository: Boolean): Boolean {
        val inCache = downloadedEffects.containsKey(effect.id)
        if (checkRepository) {
            if (inCache) return true
            // With checkRepository false, an effect present only in the repository returns false.
            if (repository.containsEffect(effect)) return true
        }
        return inCache
    }

    override fun download(statusCallback: Any, callback: ResultCallback) {
        val request = statusCallback as DownloadRequest
        val inRepository = repository.isDownloaded(request.effect)
        val fallbackWrapper = DownloadCallback(this, callback)
        val source = categorySource()
        source.prepare()

        // True when the effect is not a music sticker or has no music entries; for example, a
        // music sticker with an empty music list still takes the plain path if the type check also
        // passes.
        val stickerMusicPolicy = !StickerUtils.isMusicSticker(request.effect) || request.effect.music.let {
            it == null || it.isEmpty()
        }
        val effectTypeMusicPolicy = !EffectTypeChecker.isMusicEffect(request.effect) || request.effect.music.let {
            it == null || it.isEmpty()
        }

        if (stickerMusicPolicy && effectTypeMusicPolicy) {
            if (inRepository) {
                fallbackWrapper.onEffectReady(request, request.effect)
            } else {
                dispatchDownload(request, ProgressListenerAdapter(request, fallbackWrapper))
            }
            return
        }

        // Effects with music also need their first music entry fetched.
        val progressListener = MusicFallbackCallback(request, fallbackWrapper)
        // A repository hit skips the download but still notifies the listener, so the music fetch
        // below still runs.
        if (inRepository) {
            progressListener.onEffectDownloaded()
        } else {
            dispatchDownload(request, progressListener)
        }

        val musicId = request.effect.music?.let { ListUtils3.firstOrNull(it) }
        if (musicId != null) {
            // Only downloadedEffects is consulted here, so an effect found only in the repository
            // yields true.
            val isTongKuan = !hasEffect(request.effect, false)
            categorySource().fetchMusic(
                musicId,
                MusicResultHandler(progressListener),
                MusicErrorHandler(progressListener),
                MusicProgressHandler(progressListener),
                isTongKuan
            )
        } else {
            // A null or empty music list reports failure, even if the effect itself was ready.
            progressListener.onFailed()
        }
    }

    fun dispatchDownload(request: DownloadRequest, listener: IEffectDownloadProgressListener) {
        // The UI-click case is checked first: flag on with UI_CLICK passes (true, true, true),
        // flag on with download options enabled passes (true, false, true), and flag off always
        // uses plain downloadEffect.
        if (AbTestFlags2.instance.isEnabled() && request.requestInfo?.trigger == ClickTrigger.UI_CLICK) {
            effectService().downloadEffectWithOptions(request.effect, true, true, true, listener)
        } else if (AbTestFlags2.instance.isEnabled() && request.requestInfo?.downloadOptions?.enabled == true) {
            effectService().downloadEffectWithOptions(request.effect, true, false, true, listener)
        } else {
            effectService().downloadEffect(request.effect, listener)
        }
    }

}
