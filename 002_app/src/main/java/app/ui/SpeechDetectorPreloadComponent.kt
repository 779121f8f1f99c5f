/*
 * Starts or cancels a voice-detector preload check for album videos by listening to selection
 * events once the component is created. Added and removed events lead to a preload and a cancel. A
 * sync event cancels the check for each media it carries, and all other events are ignored. Both
 * handlers check the gate, the video type and a non-blank path before calling the service. The
 * service is found through pluggableSpi, either via a lazy holder or a cached field, depending on
 * the mode read when the component is built.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.launch

class SpeechDetectorPreloadComponent(override val diContainer: DiContainer) : BaseComponent(), AlbumNavigationApi, DiContainerOwner {
    override val apiComponent: ApiComponent
        get() = this

    val selectionDataApi by inject<AlbumSelectionDataApi>()
    private val shortVideoContext by injectNullable<ShortVideoContext>()

    private var voiceDetectorService: IVoiceDetectorService? = null

    // A negative mode loads the service through the lazy holder instead of the cached field
    private var voiceDetectorMode: Int = FeatureFlags.voiceDetectorMode
    /**
     * The holder exists only for a negative mode; otherwise it is null and the cached field is
     * used.
     */
    private val lazyVoiceDetectorService = if (voiceDetectorMode < 0) {
        lazy { pluggableSpi(IVoiceDetectorService::class.java) }
    } else {
        null
    }

    override fun onCreate() {
        super.onCreate()
        // The gate is checked again in each handler, so the handlers still return early when
        // called directly or if the gate turns off later.
        if (!AedPreloadGate.isEnabled()) return
        lifecycleScope.launch {
            selectionDataApi.selectionFlow.collect { event ->
                when (event) {
                    is SelectionEvent.SelectionAdded -> {
                        onAlbumMediaSelected(event.media)
                    }

                    is SelectionEvent.SelectionRemoved -> {
                        onAlbumMediaDeselected(event.media)
                    }

                    is SelectionEvent.SelectionSync -> {
                        // A sync event lists media that were taken out of the selection, so each
                        // one's pending preload is cancelled.
                        event.mediaList.forEach(::onAlbumMediaDeselected)
                    }

                    is SelectionEvent.SelectionAddedAll,
                    is SelectionEvent.SelectionMoved,
                    is SelectionEvent.SelectionCleared,
                    SelectionEvent.PlaceholderAdded,
                    -> Unit
                }
            }
        }
    }

    fun onAlbumMediaSelected(media: TikTokMediaModel) {
        if (!AedPreloadGate.isEnabled()) return
        if (!media.isVideoType()) return

        val mediaPath = media.resolvePath()
        if (mediaPath.isNullOrBlank()) return

        Logger.log(AedLogTag.TAG, "[AEDPreload] album media selected, fileName=${media.fileName}, duration=${media.duration}")

        // Missing context values are sent as "unknown", or as an empty tracking id.
        getVoiceDetectorService()?.preloadAedCheck(
            mediaPath,
            media.fileName ?: "",
            media.duration,
            shortVideoContext?.shootWay ?: "unknown",
            shortVideoContext?.enterFrom ?: "unknown",
            shortVideoContext?.getTrackingId() ?: "",
        )
    }

    fun onAlbumMediaDeselected(media: TikTokMediaModel) {
        if (!AedPreloadGate.isEnabled()) return
        if (!media.isVideoType()) return

        val mediaPath = media.resolvePath()
        if (mediaPath.isNullOrBlank()) return

        Logger.log(AedLogTag.TAG, "[AEDPreload] album media deselected, fileName=${media.fileName}")

        getVoiceDetectorService()?.cancelPreloadAedCheck(mediaPath)
    }

    private fun getVoiceDetectorService(): IVoiceDetectorService? {
        if (voiceDetectorMode < 0) {
            return lazyVoiceDetectorService?.value
        }

        // Only a non-null lookup is cached, so a null result is looked up again on the next call.
        return voiceDetectorService ?: pluggableSpi(IVoiceDetectorService::class.java).also {
            voiceDetectorService = it
        }
    }
}
