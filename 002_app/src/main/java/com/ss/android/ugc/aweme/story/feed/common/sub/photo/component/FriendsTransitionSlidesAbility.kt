/*
 * Presents the story component's single photo as a one-slide IPhotoSlidesAbility: there is one
 * image and one page, the index is always 0, it is never scrolling, and it uses FIT_CENTER. Slide
 * lookups return the component's SlidesImageView. The other members do nothing or return null.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import X.IPhotoConfig
import X.SlidesImageView
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility

class FriendsTransitionSlidesAbility(private val component: StoryPhotoComponent) : IPhotoSlidesAbility {
    override fun handleTouchEvent(event: MotionEvent?) {
    }

    override fun getVisibleRect(): Rect? {
        return null
    }

    override fun getScaleType(): ImageView.ScaleType {
        return ImageView.ScaleType.FIT_CENTER
    }

    override fun getImageCount(): Int = 1

    override fun getPageCount(): Int = 1

    override fun setCurrentIndex(index: Int) {
    }

    override fun isScrolling(): Boolean = false

    override fun onSlideSelected(index: Int, source: String?) {
    }

    override fun setSlidesVisible(visible: Boolean) {
    }

    /**
     * Every index maps to the same wrapper, because there is only one slide. Reading it creates
     * the component's SlidesImageView around its photo view on first use.
     */
    override fun getSlideAt(index: Int): SlidesImageView? = component.slideImage.value as SlidesImageView?

    override fun getCurrentSlide(): SlidesImageView? = component.slideImage.value as SlidesImageView?

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun attachView(view: View?) {
    }

    override fun getPhotoConfig(): IPhotoConfig? = null

    override fun getExtras(): Bundle? = null

    override fun getCurrentIndex(): Int {
        return 0
    }
}
