/*
 * Flashes the name of the newly applied filter across the preview with a fade-and-slide animation.
 * onInit caches the child views and the screen width, then subscribes to FilterStyleEvent on the
 * event bus. Each event calls showFilterText, which sets the text and starts one of two lazily
 * built animation sets, picking the direction from isNext and the layout direction. The widget is
 * hidden after load, and show only takes effect while isShown is true.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import X.EaseInInterpolator
import X.EaseOutInterpolator
import X.EventBus
import X.FilterStyleEvent
import X.LazyFactory
import X.LazyValue
import X.PopCardAnimationListener
import X.ResourceUtils
import X.StyledTextView
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import online.lihon.tiktok.R

class PreviewFilterStyleWidget : PreviewWidget() {
    var arrowLeftView: View? = null
    var arrowRightView: View? = null
    var filterTextView: StyledTextView? = null
    /**
     * Screen width captured in onInit; createSlideAnimation uses it to compute the slide distance.
     */
    var containerWidth = 0
    /**
     * Gates show(); onLoad resets it to false.
     */
    var isShown = false

    /**
     * Built on first access, so the text width read by createSlideAnimation is the width at that
     * moment and is reused for every later filter name.
     */
    val slideInAnimation: LazyValue = LazyFactory.create {
        createSlideAnimation(true)
    }

    val slideOutAnimation: LazyValue = LazyFactory.create {
        createSlideAnimation(false)
    }

    override fun getLayoutId(): Int = R.layout.g9w

    override fun onLoad() {
        super.onLoad()
        view?.clearAnimation()
        isShown = false
        // Clears leftover animation and state so a reload starts hidden.
        hide()
    }

    override fun onInit() {
        super.onInit()

        arrowLeftView = findViewById(R.id.view_filter_arrow1)
        arrowRightView = findViewById(R.id.view_filter_arrow2)
        filterTextView = findViewById(R.id.ids)
        containerWidth = ResourceUtils.getScreenWidth()

        EventBus.getInstance()
            .register(this, FilterStyleEvent::class.java)
            .observe { event ->
                if (isViewValid && event != null) {
                    showFilterText(event.filterName, event.isNext)
                }
            }
    }

    /**
     * Builds a set whose children keep their own interpolators, all on the x axis: fade in and
     * slide from minus half the free width to -50 over 0–300 ms, move from -50 to 50 over 300–500
     * ms, then fade out and slide from 50 to half the free width over 500–800 ms. Passing false
     * flips every sign. Example: screen 1080 and text 280 give halfWidthDiff 400, so the rightward
     * path is -400, -50, 50, 400 pixels.
     */
    fun createSlideAnimation(isRightDirection: Boolean): AnimationSet {
        // Width is 0 when the text view is missing or not laid out yet, which makes the slide span
        // half the full screen width.
        val textWidth = filterTextView?.width ?: 0
        val halfWidthDiff = (containerWidth - textWidth) / 2

        // Show panel animation
        val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
            setInterpolator(EaseInInterpolator())
            setDuration(300L)
        }

        val directionMultiplier = if (isRightDirection) 1f else -1f
        val fromX = directionMultiplier * -halfWidthDiff
        val toX = directionMultiplier * -50

        val slideInAnim = TranslateAnimation(fromX, toX, 0.0f, 0.0f).apply {
            setInterpolator(EaseInInterpolator())
            setDuration(300L)
        }

        // Bounce animation start
        val bounceStartAnim = TranslateAnimation(
            directionMultiplier * -50,
            directionMultiplier * 50,
            0.0f,
            0.0f
        ).apply {
            setInterpolator(LinearInterpolator())
            setStartOffset(300L)
            setDuration(200L)
        }

        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            setStartOffset(500L)
            setInterpolator(EaseOutInterpolator())
            setDuration(300L)
        }

        // Bounce animation end
        val bounceEndAnim = TranslateAnimation(
            directionMultiplier * 50,
            directionMultiplier * halfWidthDiff,
            0.0f,
            0.0f
        ).apply {
            setStartOffset(500L)
            setInterpolator(EaseOutInterpolator())
            setDuration(300L)
        }

        return AnimationSet(false).apply {
            addAnimation(fadeIn)
            addAnimation(slideInAnim)
            addAnimation(bounceStartAnim)
            addAnimation(fadeOut)
            addAnimation(bounceEndAnim)
            setAnimationListener(PopCardAnimationListener(this@PreviewFilterStyleWidget, 3))
        }
    }

    fun showFilterText(filterName: String?, isNext: Boolean) {
        // Ignores events once the view is invalid and names that are null or empty, leaving any
        // running animation untouched.
        if (!isViewValid || filterName.isNullOrEmpty()) {
            return
        }

        filterTextView?.text = filterName
        // Clearing first stops a running animation, so a quick second filter change restarts from
        // the beginning.
        view?.clearAnimation()

        // In RTL the mapping is mirrored: a next filter slides leftward instead of rightward, so
        // the motion follows the reading direction.
        if (ResourceUtils.isRtl()) {
            view?.startAnimation(
                if (isNext) slideOutAnimation.value as Animation else slideInAnimation.value as Animation
            )
        } else {
            view?.startAnimation(
                if (isNext) slideInAnimation.value as Animation else slideOutAnimation.value as Animation
            )
        }
    }

    override fun show() {
        if (isShown) {
            super.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a slide that is still running on the root view once the widget is destroyed.
        view?.clearAnimation()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
