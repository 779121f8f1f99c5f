/*
 * Logs album editing and next-step events, with extra parameters taken from the tracking config.
 * onCreate turns the config into tracking listeners and then starts two coroutines in
 * lifecycleScope. The first waits for the bottom bar and maps preview-view events to report
 * methods. The second reports an upload event for each AlbumResultPayload on the next-step flow.
 * reportEvent runs every listener, in registration order, on the same params builder before
 * logging, so listeners extend one shared builder.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.bottombar.AlbumBottomBarApiComponent
import com.ss.android.ugc.aweme.shortvideo.album.nextstep.AlbumNextStepApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class AlbumEventTrackingComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), BottomSelectionApi, DiContainerOwner {

    private val _trackingHost: BottomSelectionApi = this

    val bottomBarApi: AlbumBottomBarApiComponent by diContainer.magicDIProvider()
    val nextStepApi: AlbumNextStepApi by diContainer.magicDIProvider()
    val shortVideoContext: ShortVideoContext? by diContainer.magicDIBoxedProvider()
    val eventTrackingConfig: AlbumEventTrackingConfig by diContainer.magicDIProvider()

    /**
     * Each listener gets the event name and the mutable builder; listeners are only ever appended
     * in this code, never removed.
     */
    private val trackingListeners = ArrayList<(String, EventParamsBuilder) -> Unit>()

    override fun getApiComponent() = _trackingHost

    override fun onCreate() {
        super.onCreate()

        // Registered first, so common params are appended before any per-event params for every
        // event that goes through reportEvent.
        eventTrackingConfig.passThroughCommonParams?.let { commonParams ->
            addTrackingListener { _, params -> params.appendParams(commonParams) }
        }
        // The map is keyed by event name; only an event with a matching key gets extra params,
        // e.g. an "edit_clip_delete" entry applies to that event alone.
        eventTrackingConfig.passThroughParams?.let { eventParams ->
            addTrackingListener { eventName, params ->
                eventParams[eventName]?.let { params.appendParams(it) }
            }
        }

        // Called after the listeners are added, so even the first collected event passes through
        // them.
        registerObservers()
    }

    fun reportEditClipPreview(e: EditClipPreviewEvent) {
        val media = e.media
        AlbumEventReporter.buildMediaParams(media.isImage()).also {
            it.appendParam("edit_way", "click")
        }.let { reportEvent("edit_clip_preview", it) }
    }

    fun reportEditClipDelete(e: EditClipDeleteEvent) {
        val media = e.media
        reportEvent("edit_clip_delete", AlbumEventReporter.buildMediaParams(media.isImage()))
    }

    fun reportEditClipsOrder(e: EditClipsOrderEvent) {
        // Order events without media are dropped without being reported.
        val media = e.media ?: return
        AlbumEventReporter.buildMediaParams(media.isImage()).also {
            it.appendParam("edit_way", "press")
        }.let { reportEvent("edit_clips_order", it) }
    }

    override fun addTrackingListener(listener: (String, EventParamsBuilder) -> Unit) {
        trackingListeners.add(listener)
    }

    // Lets every registered listener extend the params before the event is logged
    fun reportEvent(eventName: String, params: EventParamsBuilder) {
        for (listener in trackingListeners) {
            listener(eventName, params)
        }
        // Logging comes after the loop because the listeners change params in place.
        EventLogger.logEvent(eventName, params.paramsMap)
    }

    private fun registerObservers() {
        lifecycleScope.launch {
            // Suspends until the bottom bar is ready; if there is no preview view or no event
            // flow, the coroutine ends without collecting anything.
            bottomBarApi.awaitReady()
            bottomBarApi.getPreviewView()?.getEventFlow()?.collect {
                // Event types other than these three are ignored.
                when (it) {
                    is EditClipPreviewEvent -> reportEditClipPreview(it)
                    is EditClipDeleteEvent -> reportEditClipDelete(it)
                    is EditClipsOrderEvent -> reportEditClipsOrder(it)
                }
            }
        }

        // next_step
        lifecycleScope.launch {
            // This upload event does not go through reportEvent or trackingListeners; it appends
            // the config parameters itself below.
            nextStepApi.getResultFlow()
                .filterIsInstance<AlbumResultPayload>()
                .collect { payload ->
                    val builder = UploadEventBuilder(
                        shortVideoContext = shortVideoContext,
                        shootWayStr = "",
                        shootPage = "",
                        originPhotoCount = payload.mediaList.count { it.isImage() },
                        originVideoCount = payload.mediaList.count { !it.isImage() && !it.isNonVideoMedia() },
                        enterFrom = "upload_content",
                        isMulti = payload.mediaList.size > 1,
                        list = app.ui.ListJoinUtils(),
                        enterMethod = app.ui.AlbumMediaTypeUtils(),
                        mediaList = payload.mediaList,
                    )
                    // Same order as the listeners use: common params first, then the
                    // "upload_content_next" entry.
                    eventTrackingConfig.passThroughCommonParams?.let { builder.paramsBuilder.appendParams(it) }
                    eventTrackingConfig.passThroughParams?.let { it["upload_content_next"]?.let { builder.paramsBuilder.appendParams(it) } }
                    builder.report()
                }
        }
    }
}
