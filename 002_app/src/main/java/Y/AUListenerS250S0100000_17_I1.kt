/*
 * Lets one ValueAnimator update listener drive twenty-four different animations. The constructor
 * stores an untyped target and an integer kind, and onAnimationUpdate sends each frame to the
 * companion handler numbered by that kind. Each handler casts target to the type it expects and
 * pushes the current animated value into it as scale, alpha, text, color, size, translation or
 * window position. The kind and the target type must be chosen together, because a mismatched pair
 * fails with ClassCastException on the first frame, except in handler 9, which logs the error.
 */
package Y

import app.ui.AiAnalysisPresenter
import app.ui.FloatingWindowHolder
import app.ui.FragmentUtils3
import app.ui.LayoutConfig3
import app.ui.MainHandler2
import app.ui.PopupHost
import app.ui.RecordBallView
import app.ui.ResourceUtils
import app.ui.StringBuilderUtils
import app.ui.ViewContainer
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ErrorLogger2

import android.animation.ValueAnimator
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastInteractionFragment
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastInteractionFragment
import com.bytedance.android.livesdk.markviewer.AddMarkedViewerFragmentSheet
import com.bytedance.android.livesdk.moderator.AddModeratorFragment
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

import kotlin.text.v

/**
 * One instance serves one animation. kind is fixed at construction, but target is a var, so the
 * object it acts on can be replaced between frames without building a new listener.
 */
open class AUListenerS250S0100000_17_I1(statusCallback: Any?, kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the handler. Values 0 to 23 are handled and any other value is ignored.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Takes statusCallback. The type it needs depends on kind, for example PopupHost for 0,
     * FloatingWindowHolder for 9 and 10, and RecordBallView for 16 to 18.
     */
    @JvmField
    var target: Any? = statusCallback

    companion object {
        /**
         * Scales the avatar view on both axes. A non-Float animated value falls back to 1.0, which
         * means unscaled. The avatar is read separately for each axis, so each axis checks for
         * null on its own.
         */
        @JvmStatic
        fun `onAnimationUpdate$0`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val liveVideoAvatarView = (listener.target as PopupHost).avatarView
            if (liveVideoAvatarView != null) {
                val animatedValue = (animator.animatedValue as? Float) ?: 1.0f
                ViewUtils.setScaleX(liveVideoAvatarView, animatedValue)
            }
            val liveVideoAvatarView1 = (listener.target as PopupHost).avatarView
            if (liveVideoAvatarView1 != null) {
                ViewUtils.setScaleY(liveVideoAvatarView1, (animator.animatedValue as? Float) ?: 1.0f)
            }
        }

        /**
         * Shows a counting number in a text label. The Int value and "." go through v.LJJIFFI, and
         * the result is appended after the resource string and a space.
         */
        @JvmStatic
        fun `onAnimationUpdate$1`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val locationScoreNum = animator.animatedValue as Int
            val generateHintContent = ResourceUtils.getString(2131857052)
            val debugScoreView = (listener.target as LiveLocationScopeSettingFragment).debugScoreView
            if (debugScoreView != null) {
                // The builder from obtain is released within the same expression, and whatever
                // release returns becomes the SpannableString text, so the two calls stay paired
                // on every frame.
                debugScoreView.setText(SpannableString(StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append(generateHintContent).append(' ').append(v.LJJIFFI(locationScoreNum, ".")))))
            }
        }

        /**
         * Builds the same text as handler 1 but writes it to the sheet's location hint view
         * instead of the fragment's debug view.
         */
        @JvmStatic
        fun `onAnimationUpdate$2`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val locationScoreNum = animator.animatedValue as Int
            val generateHintContent = ResourceUtils.getString(2131857052)
            val locationHintView = (listener.target as LiveLocationScopeSettingSheet).locationHintView
            if (locationHintView != null) {
                locationHintView.setText(SpannableString(StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append(generateHintContent).append(' ').append(v.LJJIFFI(locationScoreNum, ".")))))
            }
        }

        /**
         * Passes the Float straight to the fragment. A non-Float value throws, unlike the 1.0
         * fallback in handler 0.
         */
        @JvmStatic
        fun `onAnimationUpdate$3`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            (listener.target as VideoBroadcastInteractionFragment).setBackgroundAlpha(animator.animatedValue as Float)
        }

        /**
         * Colors the navigation bar with the animated Int. If the activity or the window is null,
         * the safe calls skip the frame silently.
         */
        @JvmStatic
        fun `onAnimationUpdate$4`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            FragmentUtils3.findActivity(listener.target as CommonChatNoticeAssem?)?.window?.setNavigationBarColor(animator.animatedValue as Int)
        }

        /**
         * Fades the fragment's root view. A null view skips the frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$5`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val view = (listener.target as TryModeBroadcastInteractionFragment).view
            if (view != null) {
                ViewUtils.setAlpha(view, animator.animatedValue as Float)
            }
        }

        /**
         * Kinds 6, 7, 11 and 12 all run this same body on a ConstraintProperty.
         */
        @JvmStatic
        fun `onAnimationUpdate$6`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            (listener.target as ConstraintProperty).alpha(animator.animatedValue as Float)
        }

        @JvmStatic
        fun `onAnimationUpdate$7`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            (listener.target as ConstraintProperty).alpha(animator.animatedValue as Float)
        }

        /**
         * Applies one Float to both axes so the view scales evenly. The target is cast as
         * nullable, so a null target is passed to ViewUtils without a check.
         */
        @JvmStatic
        fun `onAnimationUpdate$8`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue as Float
            ViewUtils.setScaleX(listener.target as View?, animatedValue)
            ViewUtils.setScaleY(listener.target as View?, animatedValue)
        }

        /**
         * Moves a floating window using two named animated values, "x" and "y", which the animator
         * must define. A missing name or a non-Float value throws inside the try and is logged
         * instead of reaching the animator.
         */
        @JvmStatic
        fun `onAnimationUpdate$9`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            try {
                val x = animator.getAnimatedValue("x") as Float
                val y = animator.getAnimatedValue("y") as Float
                // toInt truncates toward zero, so 12.7 becomes 12 and -3.7 becomes -3.
                val valueOf = x.toInt()
                val intValue0 = y.toInt()
                val holder = listener.target as FloatingWindowHolder
                // A released holder keeps its old position and nothing is posted.
                if (!holder.released) {
                    val layoutParams = holder.layoutParams
                    layoutParams.x = valueOf
                    // The layout params and the holder's posX and posY are set together so they
                    // agree after every frame.
                    holder.posX = valueOf
                    layoutParams.y = intValue0
                    holder.posY = intValue0
                    // A new runnable of kind 248 is built on each frame. It runs inline when the
                    // call is already on the main looper and is posted to the main handler
                    // otherwise, so the runnable always runs on the main thread.
                    val aRunnableS113S0100000_17_I1 = ARunnableS113S0100000_17_I1(
                            holder, 248)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        aRunnableS113S0100000_17_I1.run()
                        return
                    }
                    ViewUtils.postOnHandler(MainHandler2.getHandler(), aRunnableS113S0100000_17_I1)
                    return
                }
            } catch (exception: Exception) {
                ErrorLogger2.log(exception.message, exception)
            }
        }

        /**
         * Horizontal-only form of handler 9, driven by a plain Int, and y is left unchanged. It
         * has no try/catch, so a wrong value type or target throws to the animator.
         */
        @JvmStatic
        fun `onAnimationUpdate$10`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val valueOf = animator.animatedValue as Int
            val holder = listener.target as FloatingWindowHolder
            if (!holder.released) {
                holder.layoutParams.x = valueOf
                holder.posX = valueOf
                val aRunnableS113S0100000_17_I1 = ARunnableS113S0100000_17_I1(
                        holder, 248)
                // The looper check is the reverse of the one in handler 9, with the same result:
                // post when off the main thread, run inline when on it.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ViewUtils.postOnHandler(MainHandler2.getHandler(), aRunnableS113S0100000_17_I1)
                    return
                }
                aRunnableS113S0100000_17_I1.run()
            }
        }

        @JvmStatic
        fun `onAnimationUpdate$11`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            (listener.target as ConstraintProperty).alpha(animator.animatedValue as Float)
        }

        @JvmStatic
        fun `onAnimationUpdate$12`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            (listener.target as ConstraintProperty).alpha(animator.animatedValue as Float)
        }

        /**
         * Turns the animator's Int into a whole percent and ignores non-Int values. For example,
         * if toRatio returns 0.4567, times 100 gives 45.67, floor gives 45.0, and setPercent
         * receives 45.
         */
        @JvmStatic
        fun `onAnimationUpdate$13`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val num0 = animator.animatedValue
            if (num0 is Int) {
                val percent = Math.floor((AiAnalysisPresenter.toRatio(num0) * 100).toDouble()).toFloat().toInt()
                (listener.target as AiAnalysisPresenter).setPercent(percent)
            }
        }

        /**
         * Same body as handler 13, chosen by a separate kind.
         */
        @JvmStatic
        fun `onAnimationUpdate$14`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val num0 = animator.animatedValue
            if (num0 is Int) {
                val percent = Math.floor((AiAnalysisPresenter.toRatio(num0) * 100).toDouble()).toFloat().toInt()
                (listener.target as AiAnalysisPresenter).setPercent(percent)
            }
        }

        /**
         * Sets the content layout's height to the Int value on every frame.
         */
        @JvmStatic
        fun `onAnimationUpdate$15`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val contentLayout = (listener.target as AddModeratorFragment).contentLayout
            ViewUtils4.setHeight(animator.animatedValue as Int, contentLayout)
        }

        /**
         * Sets only the paint color, and non-Int values are ignored. No invalidate is called here.
         */
        @JvmStatic
        fun `onAnimationUpdate$16`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val num0 = animator.animatedValue
            if (num0 is Int) {
                (listener.target as RecordBallView).paint.setColor(num0)
            }
        }

        /**
         * Resizes the record ball's width to the Int value. Depending on recordMode and layout
         * direction, it also shifts the parent by the screen width minus the larger of the value
         * and LayoutConfig3.minSize.
         */
        @JvmStatic
        fun `onAnimationUpdate$17`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val num0 = animator.animatedValue
            if (num0 is Int) {
                val recordBall = listener.target as RecordBallView
                val recordMode = recordBall.recordMode
                // Mode 1 in left-to-right sets translationX on the parent, and mode 0 in
                // right-to-left sets a negative translationY. Any other mode and direction pair
                // only changes the width, and a parent that is not a ViewGroup is left unmoved.
                if (recordMode != 0) {
                    if (recordMode == 1 && !ResourceUtils.isRtl()) {
                        val parent = recordBall.parent
                        if (parent is ViewGroup) {
                            ViewUtils.setTranslationX(ResourceUtils.getScreenWidth() - Math.max(num0, LayoutConfig3.minSize),
                                    parent)
                        }
                    }
                } else if (ResourceUtils.isRtl()) {
                    val parent0 = recordBall.parent
                    if (parent0 is ViewGroup) {
                        // Example: with screen width 1080, num0 200 and minSize 240, max gives 240
                        // and offset gives 840, so the parent's translationY becomes -840.
                        val offset = ResourceUtils.getScreenWidth() - Math.max(num0, LayoutConfig3.minSize)
                        ViewUtils.setTranslationY(-offset.toFloat(), parent0)
                    }
                }
                // The width is applied in every mode. requestLayout is needed because editing
                // layoutParams alone does not trigger a new measure and layout.
                recordBall.recordBallLayoutFromXml.layoutParams.width = num0
                recordBall.recordBallLayoutFromXml.requestLayout()
            }
        }

        /**
         * Scales the red dot on both axes. Each axis falls back to 1.0 separately when the value
         * is not a Float.
         */
        @JvmStatic
        fun `onAnimationUpdate$18`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val ivRecordRedDot = (listener.target as RecordBallView).ivRecordRedDotFromXml
            val animatedValue = (animator.animatedValue as? Float) ?: 1.0f
            ViewUtils.setScaleX(ivRecordRedDot, animatedValue)
            ViewUtils.setScaleY((listener.target as RecordBallView).ivRecordRedDotFromXml, (animator.animatedValue as? Float) ?: 1.0f)
        }

        /**
         * Same fade as handler 5, applied to the voice chat fragment's root view.
         */
        @JvmStatic
        fun `onAnimationUpdate$19`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val view = (listener.target as VoiceChatBroadcastInteractionFragment).view
            if (view != null) {
                ViewUtils.setAlpha(view, animator.animatedValue as Float)
            }
        }

        /**
         * Acts only on a frame whose value equals 0.0f. The boxed value is compared with Float
         * equality, so an Int 0, a Double 0.0 or a Float -0.0f does not match.
         */
        @JvmStatic
        fun `onAnimationUpdate$20`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            if (animator.animatedValue == 0.0f) {
                ViewUtils4.clearTranslation(listener.target as ViewGroup?)
            }
        }

        /**
         * Same zero test as handler 20, but it clears the translation on the target's container.
         */
        @JvmStatic
        fun `onAnimationUpdate$21`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            if (animator.animatedValue == 0.0f) {
                ViewUtils4.clearTranslation((listener.target as ViewContainer).container)
            }
        }

        /**
         * In right-to-left the Int becomes the view's width, and otherwise it becomes
         * translationX. A null target skips the frame in both directions.
         */
        @JvmStatic
        fun `onAnimationUpdate$22`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val valueOf = animator.animatedValue as Int
            if (ResourceUtils.isRtl()) {
                val view = listener.target as View?
                if (view != null) {
                    ViewUtils4.setWidth(valueOf, view)
                }
            } else {
                val view = listener.target as View?
                if (view != null) {
                    ViewUtils4.setTranslationX(valueOf, view)
                }
            }
        }

        /**
         * Sets the sheet's root view height to the Int value. The view is passed to ViewUtils4
         * without a null check.
         */
        @JvmStatic
        fun `onAnimationUpdate$23`(listener: AUListenerS250S0100000_17_I1, animator: ValueAnimator) {
            val view = (listener.target as AddMarkedViewerFragmentSheet).view
            ViewUtils4.setHeight(animator.animatedValue as Int, view)
        }
    }

    // Dispatches to the update handler selected by kind.
    override fun onAnimationUpdate(it: ValueAnimator) {
        // Each kind calls exactly one handler. An unknown kind reaches the empty else, and the
        // frame is dropped without an error.
        when (kind) {
            0 -> `onAnimationUpdate$0`(this, it)
            1 -> `onAnimationUpdate$1`(this, it)
            2 -> `onAnimationUpdate$2`(this, it)
            3 -> `onAnimationUpdate$3`(this, it)
            4 -> `onAnimationUpdate$4`(this, it)
            5 -> `onAnimationUpdate$5`(this, it)
            6 -> `onAnimationUpdate$6`(this, it)
            7 -> `onAnimationUpdate$7`(this, it)
            8 -> `onAnimationUpdate$8`(this, it)
            9 -> `onAnimationUpdate$9`(this, it)
            10 -> `onAnimationUpdate$10`(this, it)
            11 -> `onAnimationUpdate$11`(this, it)
            12 -> `onAnimationUpdate$12`(this, it)
            13 -> `onAnimationUpdate$13`(this, it)
            14 -> `onAnimationUpdate$14`(this, it)
            15 -> `onAnimationUpdate$15`(this, it)
            16 -> `onAnimationUpdate$16`(this, it)
            17 -> `onAnimationUpdate$17`(this, it)
            18 -> `onAnimationUpdate$18`(this, it)
            19 -> `onAnimationUpdate$19`(this, it)
            20 -> `onAnimationUpdate$20`(this, it)
            21 -> `onAnimationUpdate$21`(this, it)
            22 -> `onAnimationUpdate$22`(this, it)
            23 -> `onAnimationUpdate$23`(this, it)
            else -> {
            }
        }
    }
}
