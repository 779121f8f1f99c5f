/*
 * Exposes the note component's avatar as a fixed single-image photo-slides ability. Sliding is
 * off, the display and image counts are 1, and the current index is 0. Every image lookup,
 * whatever the position, returns the one SlidesImageView held by StoryNoteComponent. Transition
 * extras, ability info, image rect and touch listener are null, and the setters and event hooks do
 * nothing.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.note

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.ui.AbilityInfo
import app.ui.SlidesImageView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility

class FriendsTransitionPhotoSlidesAbility(private val component: StoryNoteComponent) :
    IPhotoSlidesAbility {
    override fun isSlideEnabled(): Boolean {
        return false
    }

    override fun getDisplayCount(): Int {
        return 1
    }

    override fun getScaleType(): ImageView.ScaleType {
        return ImageView.ScaleType.FIT_CENTER
    }

    override fun getCurrentImageView(): SlidesImageView {
        // Reads the component's lazy holder, which wraps the avatar view. The first call creates
        // the SlidesImageView and later calls reuse that same instance.
        return component.photoSlidesAbilityHolder.value
    }

    override fun getImageView(position: Int): SlidesImageView {
        return getCurrentImageView()
    }

    override fun getTransitionExtras(): Bundle? {
        return null
    }

    override fun getAbilityInfo(): AbilityInfo? {
        return null;
    }

    override fun getImageRect(): Rect? {
        return null
    }

    override fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    override fun setInTransition(z: Boolean) {
    }

    override fun scrollToIndex(value: Int) {
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun onViewAttached(v: View) {
    }

    override fun getImageCount(): Int {
        return 1
    }

    override fun getCurrentIndex(): Int {
        return 0
    }

    override fun updateCover(indexOfList: Int, newCoverUrl: String) {
    }
}
