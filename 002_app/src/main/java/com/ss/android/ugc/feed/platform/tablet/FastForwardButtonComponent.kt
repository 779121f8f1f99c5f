/*
 * Drives the fast-forward seek button in a feed video cell. onViewCreated stores the root view,
 * passes its image and duration views to SeekButtonHelper and attaches the click listener. Display
 * and visibility updates then go through the same helper, with the view-pager ability and the
 * parent width in dp. The component adds its root-cell layout listener on attach (only with layout
 * tracking on) and on resume. Each data update clears the fast-forwarding state and removes that
 * listener. After its parent is set, it registers with AbilityLocator.
 */
package com.ss.android.ugc.feed.platform.tablet

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import shared.Ability
import shared.AbilityLocator
import app.ui.AbilityProvider
import app.ui.DensityUtils
import app.ui.LayoutTrackingFlag
import shared.LazyFactory
import shared.RootCellLayoutListener
import shared.SeekButtonHelper
import app.ui.ServiceHub
import shared.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import Y.ACListenerS82S0300000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R

class FastForwardButtonComponent : BaseCellSlotComponent(), IFastForwardAbility, AbilityProvider {

    @JvmField
    var animatorSet: AnimatorSet? = null
    @JvmField
    var interpolator: AccelerateDecelerateInterpolator? = null

    @JvmField
    var rootView: View? = null

    /**
     * Each of these lazies comes from LazyFactory with a distinct number; readers cast the value
     * to the ability type they need, so a null result just skips the call.
     */
    @JvmField
    val bottomBarAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1040))

    @JvmField
    val viewPagerAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1043))

    @JvmField
    val panelAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1041))

    @JvmField
    val rootCellAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1042))

    @JvmField
    val rootCellListener = RootCellLayoutListener(this, 2)

    /**
     * Passes false as the last argument where RewindButtonComponent passes true, and does nothing
     * before onViewCreated has set rootView.
     */
    override fun updateDisplay(aweme: Aweme) {
        rootView?.let {
            SeekButtonHelper.updateDisplay(aweme, it, viewPagerAbilityLazy.value as IViewPagerComponentAbility?, getParentWidth(), false)
        }
    }

    override fun onCellAttached() {
        if (LayoutTrackingFlag.isEnabled()) {
            (rootCellAbilityLazy.value as RootCellCommonAbility?)?.addLayoutListener(rootCellListener)
        }
    }

    override fun onCellResumed() {
        (rootCellAbilityLazy.value as RootCellCommonAbility?)?.addLayoutListener(rootCellListener)
    }

    /**
     * Walks three parents up from the root view; if any is missing or is not a View the result is
     * null, otherwise that ancestor's width goes through DensityUtils.px2dp.
     */
    fun getParentWidth(): Int? {
        val parentWindowWidth = rootView?.parent?.parent?.parent
        return (parentWindowWidth as? View)?.width?.let { DensityUtils.px2dp(it) }
    }

    @Override
    override fun getLayoutResId(): Int {
        return R.layout.b7j
    }

    /**
     * Resetting the flag means a new item starts without fast-forwarding; the listener is added
     * back on the next attach or resume.
     */
    public override fun onDataUpdated(position: Int, aweme: Aweme) {
        ServiceHub.instance.getFeedService().getSeekState().setFastForwarding(false)
        (rootCellAbilityLazy.value as RootCellCommonAbility?)?.removeLayoutListener(rootCellListener)
    }

    override fun setAlphaAndHide(alpha: Float) {
        rootView?.let {
            ViewUtils.setAlpha(it, alpha)
            // Only a fully transparent alpha also hides the view with visibility 8 (View.GONE);
            // other alphas leave visibility unchanged.
            if (alpha == 0.0f) {
                ViewUtils.setVisibility(8, it)
            }
        }
    }

    override fun updateVisibility(isVisible: Boolean) {
        rootView?.let {
            SeekButtonHelper.updateVisibility(isVisible, it, viewPagerAbilityLazy.value as IViewPagerComponentAbility?, false)
        }
    }

    override fun onBind(item: Any?) {}

    override fun onCreate() {
        super.onCreate()
        animatorSet = AnimatorSet()
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        rootView = view
        val imageView = view.findViewById<ImageView>(R.id.i5d)
        context?.let {
            val slotImage: ImageView? = view.findViewById(R.id.i5d)
            if (slotImage != null) {
                val tvDuration: TuxTextView? = view.findViewById(R.id.i5e)
                if (tvDuration != null) {
                    SeekButtonHelper.initViews(it, view, slotImage, tvDuration, false)
                }
            }
        }
        // The listener is attached to the whole root view even when the helper setup above is
        // skipped because the context or a child view is missing.
        ViewUtils.setClickListener(ACListenerS82S0300000_37_I1(view, imageView, this, 3), view)
    }

    // Only the ability key with this hash is served by this component
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != 744350858) {
            return null
        }
        return this
    }
}
