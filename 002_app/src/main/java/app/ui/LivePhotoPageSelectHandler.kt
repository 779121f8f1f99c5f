/*
 * Handles a page-select event for a live photo component, where the holder carries the selected
 * index. When that index is the component's own and the component is not yet resumed, the handler
 * marks it resumed and may schedule delayed playback and timing. It then either binds the
 * component's slides controller to a media session or falls back to onPageSelected. A null holder
 * or another page's index does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent

class LivePhotoPageSelectHandler : (PhotoFeedLivePhotoComponent, ValueHolder<*>?) -> Unit {
    override fun invoke(component: PhotoFeedLivePhotoComponent, valueHolder: ValueHolder<*>?) {
        valueHolder?.let { holder ->
            val selectIdx = (holder.value as Number).toInt()
            PerformanceTracer.logger.log("LivePhotoFeedComponent", null) {
                "[setPageSelectEvent] = $selectIdx"
            }
            // Setting isResumed below turns repeated events for this page into no-ops while it
            // stays true.
            if (selectIdx == component.resolveIndex() && !component.isResumed) {
                (component.dispatchAbilityLazy.value as IPhotoSlidesEventDispatchAbility?)?.bindComponent(component)
                component.isResumed = true
                val shouldAutoPlay = component.canAutoPlayLivePhoto()
                if (shouldAutoPlay) {
                    component.getLivePhotoPlayer()?.let { player ->
                        player.isScheduled = true
                        // Removing pending callbacks first leaves a single playback run queued,
                        // 5000 ms from now.
                        player.handler.removeCallbacks(player.runnable)
                        HandlerUtils.postDelayed(5000L, player.handler, player.runnable)
                    }
                    component.getPlayTimer()?.let { timer ->
                        if (LivePhotoPlayTracker.playbackEnabled) {
                            timer.scheduleDelayedReport(0)
                        }
                    }
                }
                val controller = component.slidesController
                val currentIdx = (component.getPhotoViewModel().getState_2() as PhotoSlidesState).index
                val ability = if (controller != null) component.slidesAbilityLazy.value as IPhotoSlidesAbility? else null
                // The bind path runs only when the ability returns this component's own controller
                // for the selected index.
                if (controller != null && ability != null && ability.getSlidesController(selectIdx) == controller) {
                    val aweme = (component.contentHolder?.params as VideoItemParams).aweme
                    val aid = aweme?.aid ?: ""
                    // Binding is skipped when the controller is already attached to this index and
                    // aweme id. The media session is created once per component and then reused.
                    if (!controller.isAttachedTo(selectIdx, aid)) {
                        val fragment = FragmentUtils.getFragment(component)
                        if (component.mediaSession == null) {
                            component.mediaSession = FragmentAdapterFactory.create(fragment)
                        }
                        controller.bind(component.mediaSession, component.callbackLazy.value)
                    }
                    if (shouldAutoPlay) {
                        controller.resume()
                    }
                } else if (AwemeCountUtils.shouldSelect(currentIdx, (component.contentHolder?.params as VideoItemParams).aweme)) {
                    // Uses the view model's index rather than selectIdx, and only when
                    // AwemeCountUtils allows it.
                    component.onPageSelected(currentIdx)
                }
            }
        }
    }
}
