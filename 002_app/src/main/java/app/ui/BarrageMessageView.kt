/*
 * Binds one barrage message into an item view and builds its on-screen animation. Child views are
 * reached through lazily created holders whose values are cast to nullable view types, so every
 * use is guarded. bind may show and size an extra animation frame, loads a ribbon image into both
 * avatars, and writes the chosen callback and animation set into the BarrageBindState it receives.
 * resetViews hides and restores those same views so a reused item starts from a neutral state
 * before the next bind.
 */
package app.ui

import app.listeners.BarrageAnimatorListener
import app.listeners.BarrageAnimatorUpdateListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.AwS541S0100000_38_I1
import online.lihon.tiktok.R

class BarrageMessageView(view: View) : BarrageView {
    /**
     * Each holder wraps the same root view with a different integer selector, and its result is
     * only read through .value at the point of use.
     */
    val leftAvatarLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 419))
    val rightAvatarLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 416))
    val contentLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 420))
    val headerLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 422))
    val barrageFrameLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 424))
    val spaceLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 423))
    val constraintLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 421))
    val effectViewLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 418))
    val placeholderLazy = LazyFactory.create(AwS541S0100000_38_I1(view, 417))
    /**
     * These getters cast on every access rather than caching, so they return whatever the holder
     * currently yields, or null.
     */
    val rightAvatar get() = rightAvatarLazy.value as AvatarView?
    val leftAvatar get() = leftAvatarLazy.value as AvatarView?
    val barrageLayout get() = barrageFrameLazy.value as FrameLayout?

    fun resetViews(animationCallback: AnimationCallback?) {
        // The callback is told first, before any view is touched.
        animationCallback?.onReset()
        // 8 is View.GONE. The frame stays hidden until bind takes the animation-data path and sets
        // it back to 0 (VISIBLE).
        barrageLayout?.let { CallProxy.setFrameLayoutVisibility(8, it) }
        (headerLazy.value as LinearLayout?)?.let { CallProxy.setLinearLayoutAlpha(it, 1.00f) }
        // Alpha is returned to 1 on both header and frame, and the header loses its background and
        // click listener, so nothing from an earlier bind carries over.
        barrageLayout?.let { CallProxy.setFrameLayoutAlpha(it, 1.00f) }
        (constraintLazy.value as ConstraintLayout?)?.let { CallProxy.setConstraintLayoutVisibility(8, it) }
        (headerLazy.value as View?)?.background = null
        (headerLazy.value as LinearLayout?)?.let { CallProxy.setLinearLayoutClickListener(it, null) }

        (effectViewLazy.value as EffectView?)?.let { effectView ->
            val layoutParams = (effectViewLazy.value as View?)?.layoutParams
            // Only margin layout params get their start margin reset; anything else is passed on as null
            val marginParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // A start margin of 0 dp converts to 0 px at any density.
                marginStart = ResourceUtils.dpToPx(0.0f).toInt()
            }
            // This call is made even when the params were not margin params, in which case null is
            // passed.
            CallProxy.setEffectViewLayoutParams(effectView, marginParams)
        }
    }
    /**
     * A null message returns at once and leaves bindState untouched, so any callback or animation
     * set from an earlier bind stays in place.
     */
    override fun bind(bindData: BarrageBindData, bindState: BarrageBindState) {
        val barrageMessage = bindData.message ?: return
        // The animation callback is only kept when the message carries animation data; otherwise
        // bindState gets null, and so do both animation paths' listeners below.
        val animationCallback = if (barrageMessage.animationData != null) {
            val animationProperties = barrageMessage.animationData
            // 0 is View.VISIBLE, undoing the hide done in resetViews.
            barrageLayout?.let { CallProxy.setFrameLayoutVisibility(0, it) }
            (spaceLazy.value as Space?)?.let { CallProxy.setSpaceVisibility(it, 0) }
            // The current constraints are cloned, one connection is changed, and the result is
            // applied back to the same layout.
            ConstraintSet().apply {
                clone(constraintLazy.value as ConstraintLayout?)
                // 7 is the END side of both views
                connect(
                    R.id.lxs, 7,
                    R.id.v1b, 7)
                applyTo(constraintLazy.value as ConstraintLayout?)
            }
            barrageLayout?.let { ViewUtils.applyPixelOffset(ResourceUtils.dpToPx(2.5f).toInt(), it) }
            // A width or height of zero or less falls back to a dimension resource. Either value
            // is then run through dpToPx below, so with a width of 120 and density 2 the frame
            // becomes 240 px wide.
            val animationWidth = animationProperties.width.let {
                if (it > 0) it else ResourceUtils.getDimensionPixelSize(R.dimen.n2).toFloat()
            }
            val animationHeight = animationProperties.height.let {
                if (it > 0) it else ResourceUtils.getDimensionPixelSize(R.dimen.n1).toFloat()
            }

            // The layout params are changed in place and then set again through CallProxy so that
            // the view receives the new size.
            barrageLayout?.layoutParams?.apply {
                width = ResourceUtils.dpToPx(animationWidth).toInt()
                height = ResourceUtils.dpToPx(animationHeight).toInt()
                barrageLayout?.let { CallProxy.setFrameLayoutLayoutParams(it, this) }
            }
            val rightOffset = ResourceUtils.dpToPx(animationProperties.rightOffset).toInt()
            // For example, a right offset of 4 dp at density 2 gives 8 px. An offset of 0 gives 0
            // px, which fails the > 0 test, so the n9 dimension is used instead.
            val macRightOffset = if (rightOffset > 0) rightOffset else ResourceUtils.getDimensionPixelSize(R.dimen.n9)
            (spaceLazy.value as View?)?.layoutParams?.apply {
                width = macRightOffset
                (spaceLazy.value as Space?)?.let { CallProxy.setSpaceLayoutParams(it, this) }
            }
            // onShow receives the sized frame so the callback can place its own content in it.
            bindData.callback?.onShow(animationProperties, bindData.extraData, barrageLayout)
            bindData.callback
        } else {
            null
        }
        bindState.animationCallback = animationCallback

        // Both avatars load the same ribbon URLs at the same size, and each non-positive dimension
        // falls back to its own resource.
        barrageMessage.ribbonAnimation?.also { ribbon ->
            val width = if (ribbon.width > 0) ribbon.width else ResourceUtils.getDimensionPixelSize(R.dimen.n0)
            val height = if (ribbon.height > 0) ribbon.height else ResourceUtils.getDimensionPixelSize(R.dimen.mz)

            ImageLoader.newRequest()
                .setUrls(ImageUrlUtils.toUrls(ribbon))
                .apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    this.width = width
                    this.height = height
                }
                .load(leftAvatar)

            ImageLoader.newRequest()
                .setUrls(ImageUrlUtils.toUrls(ribbon))
                .apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    this.width = width
                    this.height = height
                }
                .load(rightAvatar)
        }
        val message = barrageMessage
        // duration is the hold time that both animation branches add to their fade-out timing.
        val duration = message.duration

        // showType 0 slides the ribbon in and fades it out later, 1 fades the message in and out
        bindState.animationSet = when (message.showType) {
            // The start X is (isRtl ? -1 : 1) * -1. That is -1.0 of its own width in left-to-right
            // layouts and +1.0 in right-to-left ones, so the view slides in from the start side
            // over 500 ms. fillAfter keeps it at its end position.
            0 -> {
                val animationEndListener = RibbonAnimationListener(this, message.ribbonAnimation)
                val bezierInterpolator = CubicBezierInterpolator(0.48F, 0.04F, 0.52F, 0.96F)
                val animationSet = AnimationSet(true)
                animationSet.fillAfter = true

                animationSet.addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, (if (ResourceUtils.isRtl()) -1 else 1) * -1.0F, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
                    this.duration = 500L
                    interpolator = CubicBezierInterpolator(0.12F, 0.5F, 0.21F, 1.0F)
                    setAnimationListener(animationEndListener)
                })
                // startDelay counts from the moment this animator is started. With a duration of
                // 3000 ms it waits 3500 ms and then fades from 1 to 0 over 400 ms. Its start is
                // left to the listener set on the AnimationSet.
                val valueAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
                    this.duration = 400L
                    startDelay = duration + 500L
                    interpolator = bezierInterpolator
                    addUpdateListener(BarrageAnimatorUpdateListener(this@BarrageMessageView, 36))
                    // This listener gets the same animationCallback stored in bindState, which is
                    // null when the message had no animation data.
                    addListener(BarrageAnimatorListener(this@BarrageMessageView, animationCallback, bindData, 2))
                }
                animationSet.setAnimationListener(StartAnimatorListener(valueAnimator, 12))
                animationSet
            }
            // Fade in over 125 ms, then fade out with startOffset duration + 125. With a duration
            // of 2000 ms the view is fully shown from 125 to 2125 ms and gone at 2250 ms.
            1 -> {
                val bezierInterpolator = CubicBezierInterpolator(0.48F, 0.04F, 0.52F, 0.96F)
                AnimationSet(true).apply {
                    addAnimation(AlphaAnimation(0F, 1F).apply {
                        this.duration = 125L
                        interpolator = bezierInterpolator
                    })
                    addAnimation(AlphaAnimation(1F, 0F).apply {
                        this.duration = 125L
                        startOffset = duration + 125L
                        interpolator = bezierInterpolator
                    })
                    setAnimationListener(AnimationEndListener(this@BarrageMessageView, animationCallback, bindData))
                }
            }
            else -> {
                // Any other showType leaves bindState with no animation set.
                null
            }
        }
    }

}
