/*
 * A frame layout holding an active and an inactive like icon. It shows one and hides the other by
 * scaling them between 0 and 1. Each icon is found by id in the inflated layout and cached, unless
 * the perf flag mode is negative, in which case it comes from a lazy holder. setSelected snaps the
 * scales, animateSelection runs two 200 ms animators in opposite directions, and setIconSize and
 * setInactiveIconRes change the icons in place.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import anim.AnimatorUpdateListenerImpl
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

public class LikeToggleView : FrameLayout {
    /**
     * Filled on the first read of activeIcon when lazyInitMode is not negative. It stays null in
     * lazy mode.
     */
    @JvmField
    public var cachedActiveIcon: TuxIconView? = null

    @JvmField
    public var cachedInactiveIcon: TuxIconView? = null

    @JvmField
    public var inactiveIconFromXml: TuxIconView? = null

    @JvmField
    public var activeIconFromXml: TuxIconView? = null

    /**
     * Declared before the lazy holders so it is already set when their initializers test it. Every
     * icon getter branches on its sign.
     */
    @JvmField
    public val lazyInitMode: Int = PerfOptFlag.mode

    // The lazy holders only exist when the lazy init mode is negative
    @JvmField
    public val inactiveIconLazy: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1328)) else null

    @JvmField
    public val activeIconLazy: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1327)) else null

    /**
     * Sets scales with no animation. Selected gives the active icon 1 and the inactive icon 0, and
     * unselected gives the reverse, so only one icon is visible at rest.
     */
    override fun setSelected(selected: Boolean){
        super.setSelected(selected)
        if(selected){
            ViewUtils.setScaleX(activeIcon, 1.toFloat())
            ViewUtils.setScaleY(activeIcon, 1.toFloat())
            ViewUtils.setScaleX(inactiveIcon, 0.toFloat())
            ViewUtils.setScaleY(inactiveIcon, 0.toFloat())
        }else{
            ViewUtils.setScaleX(activeIcon, 0.toFloat())
            ViewUtils.setScaleY(activeIcon, 0.toFloat())
            ViewUtils.setScaleX(inactiveIcon, 1.toFloat())
            ViewUtils.setScaleY(inactiveIcon, 1.toFloat())
        }
    }

    /**
     * Sets both the layout params and the icon's drawn size. It throws if either icon is absent,
     * since both are read with !!.
     */
    public fun setIconSize(size: Int) {

        inactiveIcon!!.getLayoutParams().height = size
        inactiveIcon!!.getLayoutParams().width = size
        activeIcon!!.getLayoutParams().height = size
        activeIcon!!.getLayoutParams().width = size


        inactiveIcon!!.setIconWidth(size)
        inactiveIcon!!.setIconHeight(size)
        activeIcon!!.setIconWidth(size)
        activeIcon!!.setIconHeight(size)
    }

    public fun setInactiveIconRes(resId: Int) {
        inactiveIcon!!.setIconRes(resId)
    }

    /**
     * Reads isSelected without changing it. A selected view grows its inactive icon from 0 to 1
     * and shrinks its active icon, and an unselected view does the opposite.
     */
    public fun animateSelection() {
        val toBeActiveIcon: TuxIconView?;
        val toBeInactiveIcon: TuxIconView?;
        if (this.isSelected()) {
            toBeActiveIcon = inactiveIcon
            toBeInactiveIcon = activeIcon
        } else {
            toBeActiveIcon = activeIcon
            toBeInactiveIcon = inactiveIcon
        }
        // Both animators share the 200 ms duration and the decelerate curve and start together, so
        // the two icons cross in step. Each listener receives its icon and this view.
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply { setInterpolator(DecelerateInterpolator(1.5f)); setDuration(200L); addUpdateListener(AnimatorUpdateListenerImpl(toBeActiveIcon, this@LikeToggleView, 4)); };
        val valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f).apply { setInterpolator(DecelerateInterpolator(1.5f)); setDuration(200L); addUpdateListener(AnimatorUpdateListenerImpl(toBeInactiveIcon, this@LikeToggleView, 5)); };
        valueAnimator.start();
        valueAnimator2.start();
    }

    public var videoLikeIconActiveFromXml: TuxIconView?
        get() {
            // findViewById runs only while the cache is null, so a missing id is searched again on
            // every read.
            var imageView: View? = this.activeIconFromXml
            if (imageView == null){
                imageView = findViewById<View>(R.id.video_like_icon_active)
                this.activeIconFromXml = imageView as TuxIconView?
            }
            return imageView as TuxIconView?
        }
        set(value) {
            this.activeIconFromXml = value
        }

    public var videoLikeIconInactiveFromXml: TuxIconView?
        get() {
            var imageView: View? = this.inactiveIconFromXml
            if (imageView == null){
                imageView = findViewById<View>(R.id.video_like_icon_inactive)
                this.inactiveIconFromXml = imageView as TuxIconView?
            }
            return imageView as TuxIconView?
        }
        set(value) {
            this.inactiveIconFromXml = value
        }

    private val activeIcon: TuxIconView?
        get() {
            // activeIconLazy is non-null exactly when this branch runs, since both depend on
            // lazyInitMode < 0. In this mode the cached fields and the XML getters are skipped.
            if (lazyInitMode < 0) return activeIconLazy!!.value as TuxIconView?
            var cachedIcon = cachedActiveIcon
            // A null lookup result leaves the cache null, so the next read tries again.
            if (cachedIcon == null) {
                cachedIcon = videoLikeIconActiveFromXml
                cachedActiveIcon = cachedIcon
            }
            return cachedIcon
        }

    private val inactiveIcon: TuxIconView?
        get() {
            if (lazyInitMode < 0) return inactiveIconLazy!!.value as TuxIconView?
            var cachedIcon = cachedInactiveIcon
            if (cachedIcon == null) {
                cachedIcon = videoLikeIconInactiveFromXml
                cachedInactiveIcon = cachedIcon
            }
            return cachedIcon
        }

    /**
     * This is the constructor Android uses when inflating from XML, and it passes a defStyleAttr
     * of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        // Inflates the icon layout into this view. Field initializers, including the lazy holders,
        // have already run by this point, but the icons are looked up only on first read.
        ViewUtils.inflate(R.layout.bcg, ViewUtils.layoutInflater(context), this)
    }
}
