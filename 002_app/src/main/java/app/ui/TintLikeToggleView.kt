package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import anim.AnimatorUpdateListenerImpl
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

public class TintLikeToggleView : FrameLayout {
    @JvmField
    public var cachedActiveIcon: TuxIconView? = null

    @JvmField
    public var cachedInactiveIcon: TuxIconView? = null

    @JvmField
    public var cachedIconSize: Int? = null

    @JvmField
    public var inactiveIconFromXml: TuxIconView? = null

    @JvmField
    public var activeIconFromXml: TuxIconView? = null

    @JvmField
    public val lazyInitMode: Int = PerfOptFlag.mode

    // The lazy holders only exist when the lazy init mode is negative
    @JvmField
    public val iconSizeLazy: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(269)) else null

    @JvmField
    public val inactiveIconLazy: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 630)) else null

    @JvmField
    public val activeIconLazy: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 629)) else null

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            ViewUtils.setScaleX(activeIcon, 1.toFloat())
            ViewUtils.setScaleY(activeIcon, 1.toFloat())
            ViewUtils.setScaleX(inactiveIcon, 0.toFloat())
            ViewUtils.setScaleY(inactiveIcon, 0.toFloat())
        } else {
            ViewUtils.setScaleX(activeIcon, 0.toFloat())
            ViewUtils.setScaleY(activeIcon, 0.toFloat())
            ViewUtils.setScaleX(inactiveIcon, 1.toFloat())
            ViewUtils.setScaleY(inactiveIcon, 1.toFloat())
        }
    }

    public fun setInactiveTintColorRes(colorRes: Int) {
        inactiveIcon!!.setTintColorRes(colorRes)
    }

    private val inactiveIcon: TuxIconView?
        get() {
            if (lazyInitMode < 0) {
                return inactiveIconLazy!!.value as TuxIconView?
            }
            var it: TuxIconView? = cachedInactiveIcon
            if (it == null) {
                it = inactiveIconFromXml
                cachedInactiveIcon = it
            }
            return it
        }

    private val activeIcon: TuxIconView?
        get() {
            if (lazyInitMode < 0) {
                return activeIconLazy!!.value as TuxIconView?
            }
            var it: TuxIconView? = cachedActiveIcon
            if (it == null) {
                it = activeIconFromXml
                cachedActiveIcon = it
            }
            return it
        }

    private val iconSize: Int
        get() {
            if (lazyInitMode < 0) {
                return iconSizeLazy!!.value as Int
            }
            var it: Int? = cachedIconSize
            if (it == null) {
                it = DensityUtils.roundToInt(DimensionUtils.dpToPx(if (CompactIconConfig.isEnabled()) 16 else 22))
                cachedIconSize = it
            }
            return it!!
        }

    public val videoLikeIconActiveFromXml: TuxIconView?
        get() {
            var view: View? = activeIconFromXml
            if (view == null) {
                view = findViewById<View>(R.id.kjz)
                activeIconFromXml = view as TuxIconView?
            }
            val imageView = view as TuxIconView?
            if (imageView != null) {
                imageView.setIconHeight(this.iconSize)
                imageView.setIconWidth(this.iconSize)
                return imageView
            }
            return null
        }

    public val videoLikeIconInactiveFromXml: TuxIconView?
        get() {
            var view: View? = inactiveIconFromXml
            if (view == null) {
                view = findViewById<View>(R.id.kk0)
                inactiveIconFromXml = view as TuxIconView?
            }
            val imageView = view as TuxIconView?
            if (imageView != null) {
                imageView.setIconHeight(this.iconSize)
                imageView.setIconWidth(this.iconSize)
                return imageView
            }
            return null
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        0
    ) {
        if (InflateConfig.isEnabled()) {
            ViewFactory.inflate(context, R.layout.cd7, this, true, true, 4);
        } else {
            ViewUtils.inflate(R.layout.cd7, ViewUtils.layoutInflater(context), this);
        }
    }

    public fun animateSelection() {
        val toBeActiveIcon: TuxIconView?;
        val toBeInactiveIcon: TuxIconView?;
        if (isSelected()) {
            toBeActiveIcon = inactiveIcon
            toBeInactiveIcon = activeIcon
        } else {
            toBeActiveIcon = activeIcon
            toBeInactiveIcon = inactiveIcon
        }
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply { setInterpolator(DecelerateInterpolator(1.5f)); setDuration(200L); addUpdateListener(AnimatorUpdateListenerImpl(toBeActiveIcon, this@TintLikeToggleView, 6)); };
        val valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f).apply { setInterpolator(DecelerateInterpolator(1.5f)); setDuration(200L); addUpdateListener(AnimatorUpdateListenerImpl(toBeInactiveIcon, this@TintLikeToggleView, 7)); };
        valueAnimator.start();
        valueAnimator2.start();
    }
}
