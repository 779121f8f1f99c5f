/*
 * Counterpart to the pause action: on a matching source id, and only when auto-play is allowed, it
 * re-enables tracker playback and restarts timing for the player's position. It then un-pauses the
 * controller. The event is logged to PerformanceTracer first, even when it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent
import kotlin.jvm.internal.AwS422S0200000_26_I1

class PlayResumeAction : FunctionWithArity(2), Function2<Any?, Any?, Any?> {

    override fun invoke(target: Any?, payload: Any?): Any? {
        val component = target as PhotoFeedLivePhotoComponent
        val event = payload as ValueHolder5?
        PerformanceTracer.instance.log("LivePhotoFeedComponent", null, AwS422S0200000_26_I1(component, event, 27))
        if (event != null) {
            val eventId = event.value
            if (eventId != null) {
                val video: Video? = (ItemParamsHolder2.getItemParams(component) as VideoItemParams).getAweme().getVideo()
                val playAddr: VideoUrlModel? = video?.getPlayAddr()
                val sourceId: String? = playAddr?.getSourceId()
                if (eventId == sourceId && component.canAutoPlayLivePhoto() == true) {
                    // This must be set before onResume, because onResume returns at once while
                    // playbackEnabled is false.
                    LivePhotoPlayTracker.playbackEnabled = true
                    val tracker = component.getPlayTimer()
                    if (tracker != null) {
                        // The position comes from the view model's state cast to PlayerState; the
                        // tracker then marks the state "resume" and schedules a fresh report for
                        // that position.
                        tracker.onResume((component.getPhotoViewModel().getState_2() as PlayerState).position)
                    }
                    val controller = component.livePhotoController
                    if (controller != null) {
                        controller.setPaused(false)
                    }
                }
            }
        }
        return Unit
    }
}
