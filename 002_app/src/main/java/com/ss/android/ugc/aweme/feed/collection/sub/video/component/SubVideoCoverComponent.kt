/*
 * Adapts the video cover to sub-video cells by answering lookups for one ability type and tracking
 * whether a first frame has been shown. Play stages are reported through setPlaceholderUrl and
 * setCoverUrl with stage-name strings. Updating visibility always hides the cover and, depending
 * on an experiment keyed by the page's source, also hides the current tag view.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.video.component

import app.Ability2
import app.AppServices
import app.ComponentInitializer
import app.FragmentFinder
import app.PlayEvent
import app.ViewRecycler
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverComponent

open class SubVideoCoverComponent : VideoCoverComponent() {

    override fun provideAbility(interfaceType: String): Ability2? {
        // The requested ability type is matched by its string hash only
        if (interfaceType.hashCode() != -1472213694) {
            // Every other interface type gets null from this component.
            return null
        }
        return this
    }

    final override fun handlePreparePlay(value: PlayEvent<String>?) {
        value ?: return
        // Preparing a new playback clears firstFrameShown, so the cover is treated as frameless
        // until the next first-frame event; null events leave the state untouched.
        setPlaceholderUrl("onPreparePlay")
        firstFrameShown = false
    }

    final override fun handleFirstFrame(value: PlayEvent<String>?) {
        value ?: return
        // The flag is set before notifyFirstFrame, so overriding hooks already see true.
        firstFrameShown = true
        notifyFirstFrame()
    }

    open fun notifyFirstFrame() {
        setCoverUrl("onRenderFirstFrame")
    }

    final override fun onVideoReleased() {}

    final override fun updateCoverVisibility() {
        setCoverVisible(false)
        val descriptor = AppServices.instance.getFeedExperiments()
        // Any missing link in the holder chain gives a null source, which is still passed to the
        // experiment check.
        val from = hierarchyData.cellHolder?.pageParams?.param?.from
        if (descriptor.shouldHideCover(from)) {
            currentTag?.let { view -> ViewRecycler.hide(view) }
        }
    }

    init {
        ComponentInitializer.lazyOf { FragmentFinder.findFragment(this) }
    }
}
