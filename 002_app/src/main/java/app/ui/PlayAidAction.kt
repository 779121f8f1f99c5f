/*
 * Un-pauses the component's live-photo controller when the event value equals the aid of the
 * component's current Aweme and canAutoPlayLivePhoto returns true. A null payload or a null value
 * does nothing. Unlike the resume action, it leaves tracker state alone.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent

class PlayAidAction : FunctionWithArity(2), Function2<Any?, Any?, Any?> {

    override fun invoke(target: Any?, payload: Any?): Any? {
        val component = target as PhotoFeedLivePhotoComponent
        val event = payload as ValueHolder5?
        if (event != null) {
            val eventId = event.value
            if (eventId != null && eventId == (ItemParamsHolder2.getItemParams(component) as VideoItemParams).getAweme()
                    .getAid()
                    && component.canAutoPlayLivePhoto() == true) {
                val controller = component.livePhotoController
                if (controller != null) {
                    controller.setPaused(false)
                }
            }
        }
        return Unit
    }
}
