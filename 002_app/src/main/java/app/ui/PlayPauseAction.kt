/*
 * Pauses the component's live-photo controller when the event value equals the source id of the
 * current Aweme's play address. It also clears LivePhotoPlayTracker.playbackEnabled, so every
 * tracker ignores position and image events until a resume. The event is logged to
 * PerformanceTracer before any check, even when it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent
import kotlin.jvm.internal.AwS422S0200000_26_I1

class PlayPauseAction : FunctionWithArity(2), Function2<Any?, Any?, Any?> {

    override fun invoke(target: Any?, payload: Any?): Any? {
        val component = target as PhotoFeedLivePhotoComponent
        val event = payload as ValueHolder5?
        PerformanceTracer.instance.log("LivePhotoFeedComponent", null, AwS422S0200000_26_I1(component, event, 28))
        if (event != null) {
            val eventId = event.value
            if (eventId != null) {
                val video: Video? = (ItemParamsHolder2.getItemParams(component) as VideoItemParams).getAweme().getVideo()
                val playAddr: VideoUrlModel? = video?.getPlayAddr()
                val sourceId: String? = playAddr?.getSourceId()
                // A missing video or play address gives a null sourceId, which never equals the
                // non-null eventId, so nothing is paused.
                if (eventId == sourceId) {
                    LivePhotoPlayTracker.playbackEnabled = false
                    val controller = component.livePhotoController
                    if (controller != null) {
                        controller.setPaused(true)
                    }
                }
            }
        }
        return Unit
    }
}
