/*
 * Pulses a photo view on selected non-story items and holds it still at full opacity and scale on
 * story items. One lazily created animator is started on selection, cancelled on reset and on
 * story selection, and cleared on release.
 */
package com.ss.android.ugc.aweme.story.feed.guidecard.component

import app.ui.AwemeUtils
import app.ui.LazyFactory
import app.ui.ViewUtils

import android.animation.ValueAnimator
import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

import online.lihon.tiktok.R

class StoryGuidePhotoAnimComponent : BaseCellContentComponent() {

    val imageView: SmartImageView?
        get() = getCellView().findViewById(R.id.me8)

    /**
     * Animates from 0 to 1 and is created on first access.
     */
    private val pulseAnimator by LazyFactory.create { ValueAnimator.ofFloat(0f, 1f) }

    override fun onBind(data: Any?) {}

    override fun onItemSelected(position: Int, aweme: Aweme?) {
        // Story items get the same reset as resetAnimation before returning.
        if (AwemeUtils.isStoryAweme(aweme)) {
            pulseAnimator.cancel()
            imageView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
            imageView?.let { ViewUtils.setViewScale(it, 1.0f) }
            return
        }
        pulseAnimator.start()
    }

    override fun onViewCreated(view: View) {}

    override fun resetAnimation() {
        pulseAnimator.cancel()
        imageView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
        imageView?.let { ViewUtils.setViewScale(it, 1.0f) }
    }

    override fun onRelease() {
        // Drops update listeners, then stops any running pulse.
        pulseAnimator.removeAllUpdateListeners()
        pulseAnimator.cancel()
    }

}
