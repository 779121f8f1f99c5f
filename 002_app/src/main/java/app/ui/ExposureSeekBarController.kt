/*
 * Shows an exposure seek bar and a square indicator image at touch points on a camera view, and
 * turns seek-bar progress into the camera's exposure compensation. showSeekBarAt places the bar
 * beside the touch, showImageAt positions the image and scales it in, and
 * setExposureSeekBarProgress sets compensation and then fades both views out. The animators, view
 * container and main-thread handler are built once on first use, through Lazy or cached fields
 * depending on lazyThreshold. Because the animators are reused, the code ends a running one before
 * re-adding its view and starting again.
 */
package app.ui

import adapters.FadeOutEndListener
import adapters.HideImageRunnable
import adapters.ScaleAnimListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import kotlin.math.abs

class ExposureSeekBarController(
    private val context: Context,
    private val exposureController: CameraApi2,
    presenterConfig: PresenterConfig2,
) : ExposureSeekBarView {

    // 小于 0 时通过 Lazy 创建对象，否则在首次访问时手动缓存
    private val lazyThreshold: Int = FeatureFlags52.lazyInitMode

    /**
     * isSeekBarMode picks which animator the cancel methods and setExposureSeekBarProgress end:
     * the scale animator when true, the fade animators when false.
     */
    private var isSeekBarMode: Boolean = false
    private var isSeekBarShowing: Boolean = false
    private var isImageShowing: Boolean = false
    private var isImageAllowed: Boolean = true

    /**
     * Both views are created once and reused, and are removed from and re-added to the container
     * rather than recreated.
     */
    private val seekBar: ExposureSeekBar = ExposureSeekBar(context)
    private val imageView: ImageView = ImageView(context)

    private var scaleAnimator: AnimatorSet? = null
    private var seekBarAnimator: AnimatorSet? = null
    private var fadeAnimator: AnimatorSet? = null
    private var viewProvider: ViewContainer3? = null
    private var mainHandler: Handler? = null

    /**
     * These Lazy holders exist only when lazyThreshold is negative. The getters below check the
     * same condition before using !!, so the two must stay in step.
     */
    private val lazyScaleAnimator: Lazy<AnimatorSet>? =
        if (lazyThreshold < 0) lazy { createScaleAnimator() } else null

    private val lazySeekBarAnimator: Lazy<AnimatorSet>? =
        if (lazyThreshold < 0) lazy { createFadeAnimator(seekBar) } else null

    private val lazyFadeAnimator: Lazy<AnimatorSet>? =
        if (lazyThreshold < 0) lazy { createFadeAnimator(imageView) } else null

    private val lazyViewProvider: Lazy<ViewContainer3>? =
        if (lazyThreshold < 0) lazy { exposureController.getViewFunction() } else null

    /**
     * With this fixed to true, showImageAt starts the scale animator directly.
     */
    private val useDirectStart: Boolean = true
    /**
     * A non-positive size makes showImageAt fall back to 65dp.
     */
    private val imageSize: Int = -1

    private val lazyMainHandler: Lazy<Handler>? =
        if (lazyThreshold < 0) lazy { Handler(Looper.getMainLooper()) } else null

    override fun showSeekBarAt(x: Float, y: Float) {
        if (isSeekBarShowing) {
            getSeekBarAnimator().end()
        }
        getViewGroup().removeView(seekBar)
        // A touch within 64dp of the right edge puts the thumb 51.5dp to its left, otherwise
        // 51.5dp to its right. For example, on a 1080px screen at density 3 the cut-off is 888px,
        // so x=1000 gives a thumbX of 845.5.
        val thumbX = if (x > DisplayUtils4.screenWidth(context) - DisplayUtils4.dpToPx(64f, context)) {
            x - DisplayUtils4.dpToPx(51.5f, context)
        } else {
            x + DisplayUtils4.dpToPx(51.5f, context)
        }
        val thumbY = y
        if (thumbY in seekBar.getSeekBarTotalLength() * 0.5..-seekBar.getSeekBarTotalLength() * 0.5) {
            val thumbPos = floatArrayOf(thumbX, thumbY)
            isSeekBarShowing = true
            seekBar.thumbX = thumbPos[0]
            seekBar.thumbY = thumbPos[1]
            seekBar.animating = false
            seekBar.scale = 0.5f
            seekBar.invalidate()
            ViewUtils2.prepare(seekBar)
            seekBar.alpha = 1f
            // Showing the bar resets compensation to 0 before the bar is added.
            exposureController.setExposureCompensation(0)
            getViewGroup().addView(seekBar)
        }
    }

    override fun getIsExposureSeekBarShowing(): Boolean = isSeekBarShowing

    override fun setExposureSeekBarProgress(value: Float) {
        // Both branches end the running animators, then remove and re-add each view, so neither
        // view is added twice. seekBar is added before imageView in both.
        if (isSeekBarMode) {
            getScaleAnimator().end()
            getViewGroup().removeView(imageView)
            getViewGroup().removeView(seekBar)
            getViewGroup().addView(seekBar)
            getViewGroup().addView(imageView)
            isSeekBarShowing = true
            isImageShowing = true
        } else {
            getFadeAnimator().end()
            getSeekBarAnimator().end()
            getViewGroup().removeView(imageView)
            getViewGroup().removeView(seekBar)
            getViewGroup().addView(seekBar)
            getViewGroup().addView(imageView)
            isSeekBarShowing = true
            isImageShowing = true
        }
        seekBar.progress = value
        val current = seekBar.progress
        val range = exposureController.getCameraECInfo()
        if (range != null) {
            var min = range.minValue
            var max = range.maxValue
            // 使补偿范围关于 0 对称，取绝对值较小的一侧
            if (abs(min) < abs(max)) {
                max = -min
            } else if (abs(max) < abs(min)) {
                min = -max
            }
            val result = current * (max - min) + min
            exposureController.setExposureCompensation(result.toInt())
        }
        // Both fade-outs restart after every progress change, so dragging keeps the views visible.
        getSeekBarAnimator().start()
        getFadeAnimator().start()
    }

    override fun showImageAt(x: Int, y: Int) {
        // While the image is already showing with compensation disabled, a new tap is ignored.
        if (isImageShowing && !exposureController.getExposureCompensationEnable()) {
            return
        }
        if (!isImageAllowed) return
        // This drops every pending callback on the main handler, including any queued hide
        // runnable.
        getMainHandler().removeCallbacksAndMessages(null)
        imageView.setImageDrawable(PlaceholderDrawable())
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val size = if (imageSize > 0) imageSize else DisplayUtils4.dpToPx(65f, context).toInt()
        val lp = android.widget.FrameLayout.LayoutParams(size, size)
        // Margins centre the square on the touch and are then clamped so it stays on screen.
        // Example: size 195px and x=50 give a leftMargin of -47, which is clamped to 0.
        val half = size / 2
        lp.leftMargin = x - half
        // In RTL the right margin mirrors the left one so the image lands at the same spot.
        if (LayoutDirectionUtils2.isRtl(context)) {
            lp.rightMargin = DisplayUtils4.screenWidth(context) - lp.leftMargin - size
        }
        lp.topMargin = y - half
        if (lp.leftMargin > DisplayUtils4.screenWidth(context) - size) {
            lp.leftMargin = DisplayUtils4.screenWidth(context) - size
        }
        if (LayoutDirectionUtils2.isRtl(context) && lp.rightMargin > DisplayUtils4.screenWidth(context) - size) {
            lp.rightMargin = DisplayUtils4.screenWidth(context) - size
        }
        if (lp.leftMargin < 0) {
            lp.leftMargin = 0
        }
        if (LayoutDirectionUtils2.isRtl(context) && lp.rightMargin < 0) {
            lp.rightMargin = 0
        }
        val dm2 = context.resources.displayMetrics
        // If display metrics are missing, the height is taken as 0, which clamps topMargin down to
        // 0 by the next check.
        if (lp.topMargin > (dm2?.heightPixels ?: 0) - size) {
            val dm3 = context.resources.displayMetrics
            lp.topMargin = (dm3?.heightPixels ?: 0) - size
        }
        if (lp.topMargin < 0) {
            lp.topMargin = 0
        }
        ViewUtils.setLayoutParams(imageView, lp)
        // A running animation on the image is ended first, so the restart below begins from its
        // initial values.
        if (isImageShowing) {
            if (isSeekBarMode) {
                getScaleAnimator().end()
            } else {
                getFadeAnimator().end()
            }
        }
        getViewGroup().removeView(imageView)
        ViewUtils.setAlphaValue(imageView, 1f)
        getViewGroup().addView(imageView)
        if (useDirectStart) {
            getScaleAnimator().start()
        } else {
            val handler = getMainHandler()
            ViewUtils.postDelayed(1500L, handler, HideImageRunnable(this, 190))
        }
        isImageShowing = true
    }

    override fun setImageAllowed(allowed: Boolean) {
        isImageAllowed = allowed
    }

    override fun cancelSeekBarAnimation() {
        if (isSeekBarShowing) {
            if (!isSeekBarMode) {
                getSeekBarAnimator().end()
            } else {
                getScaleAnimator().end()
            }
        }
    }

    override fun cancelImageAnimation() {
        if (isImageShowing) {
            if (!isSeekBarMode) {
                getFadeAnimator().end()
            } else {
                getScaleAnimator().end()
            }
        }
    }

    private fun getScaleAnimator(): AnimatorSet {
        // When lazyThreshold is negative this reads the Lazy holder; otherwise it creates the
        // animator on the first call and caches it in the field. The next three getters follow the
        // same pattern.
        if (lazyThreshold < 0) return lazyScaleAnimator!!.value
        if (scaleAnimator == null) {
            scaleAnimator = createScaleAnimator()
        }
        return scaleAnimator!!
    }

    private fun getSeekBarAnimator(): AnimatorSet {
        if (lazyThreshold < 0) return lazySeekBarAnimator!!.value
        if (seekBarAnimator == null) {
            seekBarAnimator = createFadeAnimator(seekBar)
        }
        return seekBarAnimator!!
    }

    private fun getFadeAnimator(): AnimatorSet {
        if (lazyThreshold < 0) return lazyFadeAnimator!!.value
        if (fadeAnimator == null) {
            fadeAnimator = createFadeAnimator(imageView)
        }
        return fadeAnimator!!
    }

    private fun getViewGroup(): ViewContainer3 {
        // The container comes from exposureController and is fetched only once, so later calls
        // keep using the first one returned.
        if (lazyThreshold < 0) return lazyViewProvider!!.value
        if (viewProvider == null) {
            viewProvider = exposureController.getViewFunction()
        }
        return viewProvider!!
    }

    private fun getMainHandler(): Handler {
        if (lazyThreshold < 0) return lazyMainHandler!!.value
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        return mainHandler!!
    }

    /**
     * The alpha holds at 1 for 500ms, drops to 0.5 over 1000ms, holds for 500ms and then fades to
     * 0 over 500ms, 2500ms in all. The end listener is attached to the last step only.
     */
    private fun createFadeAnimator(view: View): AnimatorSet {
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f).apply { duration = 500 }
        val expand = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.5f).apply { duration = 1000 }
        val hold = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 0.5f).apply { duration = 500 }
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 0f).apply { duration = 500 }
        fadeOut.addListener(FadeOutEndListener(this, view, 7))
        return AnimatorSet().apply { playSequentially(fadeIn, expand, hold, fadeOut) }
    }

    private fun createScaleAnimator(): AnimatorSet {
        val animatorSet = AnimatorSet()
        // The branch is chosen from getExposureCompensationEnable when the animator is first
        // built. Because the result is cached, later changes to that setting do not change it.
        if (!exposureController.getExposureCompensationEnable()) {
            val scaleXUp = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 1.1f, 0.95f)
            val scaleYUp = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 1.1f, 0.95f)
            // Only the X animator carries the listener, so it fires once for the pair.
            scaleXUp.addListener(ScaleAnimListener(this, 45))
            scaleXUp.interpolator = ScaleBounceInterpolator()
            scaleYUp.interpolator = ScaleBounceInterpolator()
            animatorSet.playTogether(scaleXUp, scaleYUp)
            animatorSet.duration = 1500L
        } else {
            // With compensation enabled, the image shrinks from 1.2 to 1 over 1000ms instead of
            // pulsing.
            val scaleXUp = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1.2f, 1f)
            val scaleYUp = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.2f, 1f)
            scaleXUp.addListener(ScaleAnimListener(this, 46))
            scaleXUp.interpolator = EaseOutInterpolator3()
            scaleYUp.interpolator = EaseOutInterpolator3()
            animatorSet.playTogether(scaleXUp, scaleYUp)
            animatorSet.duration = 1000L
        }
        return animatorSet
    }
}
