/*
 * Drives view animations frame by frame through one ValueAnimator.AnimatorUpdateListener that has
 * fourteen behaviours, picked by switchingField at construction, with firstCapture and
 * secondCapture cast to the types each case expects. Most cases turn the animated value into a
 * margin, scroll position, height, padding, scale, tint or fade, and apply it through layout
 * params or ViewUtils helpers. Some cases keep state across frames. A LongRef limits how often
 * logging happens, and an IntRef turns absolute values into per-frame deltas. The dialog fragment
 * also caches the status bar height after the first lookup. Case 3 compares animators so that a
 * replaced animation stops writing.
 */
package Y

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActionButton3
import app.ui.AlphaTarget
import app.ui.AnimatedHeightView
import app.ui.AnimatedImageView
import app.ui.AnimationTargets
import app.ui.ColorHolder
import app.ui.ColorPresenter
import app.ui.ExpandableTextView
import app.ui.FractionCallback
import shared.IntRef
import shared.LongRef
import app.ui.Logger13
import app.ui.MarqueeTextView2
import app.ui.ProgressView4
import app.ui.ScreenUtils3
import shared.StringBuilderUtils
import shared.ViewUtils
import shared.ViewUtils2
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget
import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.EnigmaPaywallDialog
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget
import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import java.util.Arrays
import kotlin.jvm.functions.Function1

class AUListenerS226S0200000_22_I1(public var firstCapture: Any?, public var secondCapture: Any?, public val switchingField: Int) : ValueAnimator.AnimatorUpdateListener {

    private fun onAnimationUpdate0(valueAnimator: ValueAnimator) {
        val extendedView = (this.firstCapture as ExtendedScreenWidget).getExtendedView()
        // The top margin comes from the animator in secondCapture rather than the one delivering
        // this frame, and its value must be an Int.
        val marginAnimator = this.secondCapture as ValueAnimator
        // This cast requires the extended view's params to be MarginLayoutParams.
        val params = extendedView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginAnimator.getAnimatedValue() as Int
        ViewUtils.setViewLayoutParams(extendedView, params)
    }

    private fun onAnimationUpdate1(valueAnimator: ValueAnimator) {
        // The animated Int is applied directly as the marquee's horizontal scroll.
        val scrollX = valueAnimator.getAnimatedValue() as Int
        (this.firstCapture as MarqueeTextView2).scrollX = scrollX
        val uptimeMillis = SystemClock.uptimeMillis()
        // The LongRef lives between frames and holds the uptime in milliseconds of the last log
        // entry.
        val lastLogTime = this.secondCapture as LongRef
        // Log the marquee progress at most every 400 ms
        if (uptimeMillis - lastLogTime.element >= 400L) {
            lastLogTime.element = uptimeMillis
            val formatArgs = arrayOf<Any?>(valueAnimator.animatedFraction)
            // Formats the animated fraction with two decimal places, and the log line is assembled
            // on a builder from StringBuilderUtils.acquire that release turns back into the
            // message.
            val fraction = ViewUtils.formatString("%.2f", Arrays.copyOf(formatArgs, formatArgs.size))
            Logger13.log("TakeStageMarquee", StringBuilderUtils.release(StringBuilderUtils.acquire().append("[TakeStageMarqueeDiag] anim frac=").append(fraction).append(" scrollX=").append((this.firstCapture as MarqueeTextView2).scrollX)))
        }
    }

    private fun onAnimationUpdate10(valueAnimator: ValueAnimator) {
        val colorPresenter = this.firstCapture as ColorPresenter
        val colorHolder = this.secondCapture as ColorHolder
        val floatValue = valueAnimator.getAnimatedValue() as Float
        ViewUtils.fadeView(colorHolder.primaryView, floatValue)
        ViewUtils.fadeView(colorHolder.secondaryView, floatValue)
    }

    private fun onAnimationUpdate11(valueAnimator: ValueAnimator) {
        (this.firstCapture as View).getLayoutParams().height = (valueAnimator.getAnimatedValue() as Int)
        val view = this.firstCapture as View
        val noticeBottomSheetDialogFragment = this.secondCapture as NoticeBottomSheetDialogFragment
        val topPadding: Int
        // A negative paddingSource selects the fixed defaultTopPadding. Otherwise the status bar
        // height is looked up once, stored on the fragment and reused by later frames.
        if (noticeBottomSheetDialogFragment.paddingSource < 0) {
            topPadding = noticeBottomSheetDialogFragment.defaultTopPadding.value as Int
        } else {
            var statusBarHeight = noticeBottomSheetDialogFragment.cachedStatusBarHeight
            if (statusBarHeight == null) {
                statusBarHeight = ScreenUtils3.getStatusBarHeight(noticeBottomSheetDialogFragment.requireContext())
                noticeBottomSheetDialogFragment.cachedStatusBarHeight = statusBarHeight
            }
            topPadding = statusBarHeight!!
        }
        // The top padding grows with the interpolated fraction, e.g. a 96 px target at fraction
        // 0.25 gives 24 px, and toInt truncates toward zero; the other three paddings stay
        // unchanged.
        val paddingTop = (topPadding.toFloat() * valueAnimator.animatedFraction).toInt()
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun onAnimationUpdate12(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        // Values that are not Int skip both the height change and the callback.
        if (animatedValue is Int) {
            val viewPager = this.firstCapture as ViewPager2
            val layoutParams = viewPager.layoutParams
            layoutParams.height = animatedValue
            ViewUtils.setPagerLayoutParams(viewPager, layoutParams)
            // Play time over duration is not interpolated, so 150 ms into a 300 ms animation
            // reports 0.5 whatever curve the height follows.
            val fraction = valueAnimator.getCurrentPlayTime().toFloat() / valueAnimator.getDuration().toFloat()
            // The callback is optional, and a null secondCapture only skips the notification.
            val fractionCallback = this.secondCapture as FractionCallback?
            if (fractionCallback != null) {
                fractionCallback.onFraction(fraction)
                return
            }
        }
    }

    private fun onAnimationUpdate13(valueAnimator: ValueAnimator) {
        val progressView = this.firstCapture as ProgressView4
        val intValue = valueAnimator.getAnimatedValue() as Int
        val lastValue = this.secondCapture as IntRef
        // Stores the change since the previous frame, e.g. last 10 and now 25 gives 15, and then
        // 25 is kept for the next frame. The first delta is measured from the IntRef's starting
        // value.
        progressView.offsetDelta = intValue - lastValue.element
        lastValue.element = (valueAnimator.getAnimatedValue() as Int)
        (this.firstCapture as ProgressView4).invalidate()
    }

    private fun onAnimationUpdate2(valueAnimator: ValueAnimator) {
        // The height is set on the existing params, then the optional callback in secondCapture
        // receives the animator, and requestLayout applies the change afterwards.
        val animatedValue = valueAnimator.getAnimatedValue()
        (this.firstCapture as ExpandableTextView).getLayoutParams().height = (animatedValue as Int)
        (this.secondCapture as Function1<ValueAnimator, Any?>?)?.invoke(valueAnimator)
        (this.firstCapture as ExpandableTextView).requestLayout()
    }

    private fun onAnimationUpdate3(valueAnimator: ValueAnimator) {
        val heightView = this.firstCapture as AnimatedHeightView
        // Only apply updates coming from the view's current height animator
        if (heightView.heightAnimator === (this.secondCapture as ValueAnimator?)) {
            // Because the check compares identity, a replaced animator that still delivers frames
            // changes nothing.
            heightView.animatedHeight = valueAnimator.getAnimatedValue() as Int
            val targetHeight = heightView.animatedHeight
            val layoutParams = heightView.layoutParams
            // Null params, or params already at the target height, skip beforeLayoutUpdate and the
            // reassignment, but requestLayout below still runs.
            if (layoutParams != null && layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
                ViewUtils2.beforeLayoutUpdate(heightView)
                heightView.layoutParams = layoutParams
            }
            (this.firstCapture as AnimatedHeightView).requestLayout()
        }
    }

    private fun onAnimationUpdate4(valueAnimator: ValueAnimator) {
        // Hands the tint list, the button and the Float value to updateButtonTint; case 5 does
        // exactly the same.
        EnigmaPaywallDialog.updateButtonTint(this.firstCapture as ColorStateList, this.secondCapture as ActionButton3, (valueAnimator.getAnimatedValue() as Float))
    }

    private fun onAnimationUpdate5(valueAnimator: ValueAnimator) {
        EnigmaPaywallDialog.updateButtonTint(this.firstCapture as ColorStateList, this.secondCapture as ActionButton3, (valueAnimator.getAnimatedValue() as Float))
    }

    private fun onAnimationUpdate6(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        // Any value that is not a Float falls back to 0, which scales every target to nothing for
        // that frame.
        val floatValue = if (animatedValue is Float) animatedValue else 0.0f
        ViewUtils.setTargetScaleX(this.firstCapture as AlphaTarget, floatValue)
        ViewUtils.setTargetScaleY(this.firstCapture as AlphaTarget, floatValue)
        // The image view is read separately for X and Y, and each write is skipped when it is
        // null, while the AlphaTarget is always scaled.
        val animatedImageView: AnimatedImageView? = (this.secondCapture as AnimationTargets).imageView
        if (animatedImageView != null) {
            ViewUtils.setImageScaleX(animatedImageView, floatValue)
        }
        val animatedImageView1: AnimatedImageView? = (this.secondCapture as AnimationTargets).imageView
        if (animatedImageView1 != null) {
            ViewUtils.setImageScaleY(animatedImageView1, floatValue)
        }
    }

    private fun onAnimationUpdate7(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        // Performs the same steps as case 6.
        val floatValue = if (animatedValue is Float) animatedValue else 0.0f
        ViewUtils.setTargetScaleX(this.firstCapture as AlphaTarget, floatValue)
        ViewUtils.setTargetScaleY(this.firstCapture as AlphaTarget, floatValue)
        val animatedImageView: AnimatedImageView? = (this.secondCapture as AnimationTargets).imageView
        if (animatedImageView != null) {
            ViewUtils.setImageScaleX(animatedImageView, floatValue)
        }
        val animatedImageView1: AnimatedImageView? = (this.secondCapture as AnimationTargets).imageView
        if (animatedImageView1 != null) {
            ViewUtils.setImageScaleY(animatedImageView1, floatValue)
        }
    }

    private fun onAnimationUpdate8(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.getAnimatedValue() as Float
        val layoutParams = (this.firstCapture as MicRoomUserInfoWidget).containerView.layoutParams
        // Size is the value times baseSize, e.g. 0.5 with baseSize 80 gives 40. Height takes every
        // result, but width and corner radius change only when the size is zero or more.
        val size = (floatValue * (this.firstCapture as MicRoomUserInfoWidget).baseSize).toInt()
        layoutParams.height = size
        if (size >= 0) {
            layoutParams.width = size
            (this.secondCapture as GradientDrawable).setCornerRadius((size shl 1).toFloat())
        }
        ViewUtils.applyLayoutParams(layoutParams, (this.firstCapture as MicRoomUserInfoWidget).containerView)
    }

    private fun onAnimationUpdate9(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.getAnimatedValue() as Float
        val layoutParams = (this.firstCapture as MicRoomUserInfoWidget).containerView.layoutParams
        val micRoomUserInfoWidget = this.firstCapture as MicRoomUserInfoWidget
        // Width scales with expandedWidth. Height and a radius of half the width follow only while
        // the width is at most baseSize, e.g. width 60 gives height 60 and radius 30. Beyond
        // baseSize only the width grows.
        val width = (floatValue * micRoomUserInfoWidget.expandedWidth).toInt()
        layoutParams.width = width
        if (width <= micRoomUserInfoWidget.baseSize) {
            layoutParams.height = width
            (this.secondCapture as GradientDrawable).setCornerRadius((width shr 1).toFloat())
        }
        ViewUtils.applyLayoutParams(layoutParams, (this.firstCapture as MicRoomUserInfoWidget).containerView)
    }

    // Runs the update behaviour this listener instance was created for
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A switchingField outside 0 to 13 matches no branch, so the listener leaves every frame
        // untouched.
        when (switchingField) {
            0 -> this.onAnimationUpdate0(valueAnimator)
            1 -> this.onAnimationUpdate1(valueAnimator)
            2 -> this.onAnimationUpdate2(valueAnimator)
            3 -> this.onAnimationUpdate3(valueAnimator)
            4 -> this.onAnimationUpdate4(valueAnimator)
            5 -> this.onAnimationUpdate5(valueAnimator)
            6 -> this.onAnimationUpdate6(valueAnimator)
            7 -> this.onAnimationUpdate7(valueAnimator)
            8 -> this.onAnimationUpdate8(valueAnimator)
            9 -> this.onAnimationUpdate9(valueAnimator)
            10 -> this.onAnimationUpdate10(valueAnimator)
            11 -> this.onAnimationUpdate11(valueAnimator)
            12 -> this.onAnimationUpdate12(valueAnimator)
            13 -> this.onAnimationUpdate13(valueAnimator)
        }
    }
}
