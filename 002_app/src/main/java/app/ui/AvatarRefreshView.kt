package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.ab.AvatarRefreshConfig

import kotlin.jvm.internal.AFwS165S0000000_39_I1

class AvatarRefreshView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField
    var cachedDuration: Long? = null
    @JvmField
    var cachedAnimator: AvatarRefreshAnimator? = null
    val mode: Int = FeatureFlags52.lazyInitMode
    val animatorLazy: LazyValue<*>?
    val durationLazy: LazyValue<*>?

    init {
        // A negative mode uses lazily created values instead of the cached fields
        this.animatorLazy = if (mode < 0) LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(4)) else null
        this.durationLazy = if (mode < 0) LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(3)) else null
    }

    private val refreshAnimator: AvatarRefreshAnimator
        get() {
            if (mode < 0) {
                return animatorLazy!!.getValue() as AvatarRefreshAnimator
            }
            var animator: AvatarRefreshAnimator? = cachedAnimator
            if (animator == null) {
                val config: AvatarRefreshConfig = AvatarConfigProvider.get()
                val rtl: Boolean = RtlUtils2.isRtl()
                animator = if (config.animationType == 1) {
                    AvatarRefreshAnimatorV1(rtl)
                } else {
                    AvatarRefreshAnimatorV2(rtl)
                }
                cachedAnimator = animator
            }
            return animator
        }

    fun setAvatarBitmaps(liveBitmap: Bitmap?, storyBitmap: Bitmap?) {
        val animator: AvatarRefreshAnimator = refreshAnimator
        animator.liveAvatarBitmap = liveBitmap
        animator.storyAvatarBitmap = storyBitmap
        invalidate()
    }

    fun updateRing(ringStyle: RingStyle?, avatarCount: Int) {
        val animator: AvatarRefreshAnimator = refreshAnimator
        animator.reset()
        if (ringStyle != null) {
            if (ringStyle.shader() != null) {
                animator.paint.setShader(ringStyle.shader())
            } else {
                animator.paint.setShader(null)
                val color: Int? = ringStyle.color()
                if (color != null) {
                    animator.paint.setColor(color)
                }
            }
        }
        if (refreshAnimator.avatarCount != avatarCount) {
            refreshAnimator.avatarCount = avatarCount
            requestLayout()
        }
        invalidate()
    }

    fun startRefresh(bitmap: Bitmap?) {
        refreshAnimator.start(this, bitmap, animationDuration)
    }

    val animationDuration: Long
        get() {
            if (mode < 0) {
                return durationLazy!!.getValue() as Long
            }
            var duration: Long? = cachedDuration
            if (duration == null) {
                val config: AvatarRefreshConfig = AvatarConfigProvider.get()
                duration = if (config.animationType == 1) config.animationDurationV1 else config.animationDurationV2
                cachedDuration = duration
            }
            return duration
        }

    val liveAvatarBitmap: Bitmap?
        get() = refreshAnimator.liveAvatarBitmap

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewDetachHelper.onDetached(this)
    }

    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
            refreshAnimator.draw(this, canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val avatarSize: Float = refreshAnimator.avatarSize
        val avatarCount: Int = refreshAnimator.avatarCount
        // Several avatars are laid out side by side with a fixed spacing
        val width: Float = if (avatarCount < 2) avatarSize else refreshAnimator.avatarSpacing * (avatarCount - 1) + avatarSize
        setMeasuredDimension(
            View.resolveSize(Math.ceil(width.toDouble()).toFloat().toInt(), widthMeasureSpec),
            View.resolveSize(Math.ceil(avatarSize.toDouble()).toFloat().toInt(), heightMeasureSpec)
        )
    }

    fun setStoryAvatarBitmap(bitmap: Bitmap?) {
        refreshAnimator.storyAvatarBitmap = bitmap
        invalidate()
    }
}
