/*
 * Drives the rewind seek button of a feed video cell in the same way as the fast-forward
 * component, but passes true to SeekButtonHelper and clears the rewinding seek state on data
 * updates. As ParentScopeAware, it names VideoCellScope as its only parent scope in both
 * getParentScopes and checkParentScope. The root-cell ability used for layout listening comes from
 * a Kotlin lazy delegate rather than from LazyFactory. The listener is added on attach when layout
 * tracking is enabled and on every resume, and removed on each data update.
 */
package com.ss.android.ugc.feed.platform.tablet

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import shared.Ability
import shared.AbilityLocator
import app.ui.AbilityProvider
import shared.AbilityScope
import app.ui.DensityUtils
import app.ui.LayoutTrackingFlag
import shared.LazyFactory
import shared.ParentScopeAware
import shared.RootCellLayoutListener
import app.ui.ScopeChecker
import shared.ScopeInfo
import shared.SeekButtonHelper
import app.ui.ServiceHub
import shared.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import Y.ACListenerS82S0300000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R

class RewindButtonComponent : BaseCellSlotComponent(),
    IRewindAbility,
    AbilityProvider,
    ParentScopeAware
{

    @JvmField
    var animatorSet: AnimatorSet? = null
    @JvmField
    var interpolator: AccelerateDecelerateInterpolator? = null

    @JvmField
    var rootView: View? = null

    @Volatile
    @JvmField
    var rootCellCommonAbility: RootCellCommonAbility? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    @JvmField
    var scopeInfo: ScopeInfo? = null

    @JvmField
    val bottomBarAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1044))

    @JvmField
    val viewPagerAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1047))

    @JvmField
    val panelAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 1045))

    // Kotlin's lazy runs the initializer once and caches what it returns, null included, so a
    // missing ability keeps every listener call below a no-op for this component's lifetime.
    private val rootCellCommonAbilityByDI: RootCellCommonAbility? by lazy(
        AwS540S0100000_37_I1(this, this, 1046) as () -> RootCellCommonAbility?
    )

    @JvmField
    val rootCellListener = RootCellLayoutListener(this, 3)

    // Attaching adds the listener only under the layout tracking flag, whereas onCellResumed adds
    // it unconditionally.
    override fun onCellAttached() {
        if (LayoutTrackingFlag.isEnabled()) {
            rootCellCommonAbilityByDI?.addLayoutListener(rootCellListener)
        }
    }

    override fun onCellResumed() {
        rootCellCommonAbilityByDI?.addLayoutListener(rootCellListener)
    }

    override fun setAlphaAndHide(alpha: Float) {
        rootView?.let {
            ViewUtils.setAlpha(it, alpha)
            // Zero alpha also sets visibility 8 (View.GONE); a later nonzero alpha does not make
            // the view visible again.
            if (alpha == 0.0f) {
                ViewUtils.setVisibility(8, it)
            }
        }
    }

    override fun updateVisibility(isVisible: Boolean) {
        rootView?.let {
            SeekButtonHelper.updateVisibility(isVisible, it, viewPagerAbilityLazy.value as IViewPagerComponentAbility?, true)
        }
    }

    // Uses the same ancestor walk as the fast-forward button: null when the third parent is absent
    // or is not a View, otherwise its width converted by px2dp.
    fun getParentWidth(): Int? {
        val parentWindowWidth = rootView?.parent?.parent?.parent
        return (parentWindowWidth as? View)?.width?.let { DensityUtils.px2dp(it) }
    }

    override fun checkParentScope() {
        // Passes VideoCellScope as the allowed parent scope, the same single class that
        // getParentScopes returns.
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    @Override
    override fun getLayoutResId(): Int {
        return R.layout.bb8
    }

    public override fun onDataUpdated(position: Int, aweme: Aweme) {
        // Clearing the rewinding flag on each new item keeps the seek state from carrying over to
        // it.
        ServiceHub.instance.getFeedService().getSeekState().setRewinding(false)
        rootCellCommonAbilityByDI?.removeLayoutListener(rootCellListener)
    }

    override fun getParentScopes(): List<Class<*>> {
        // Builds a new one-element list on each call.
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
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
        // Storing rootView first lets updateDisplay, updateVisibility and setAlphaAndHide act;
        // before this point they do nothing.
        rootView = view
        val imageView = view.findViewById<ImageView>(R.id.umg)
        context?.let {
            val slotImage: ImageView? = view.findViewById(R.id.umg)
            if (slotImage != null) {
                val tvDuration: TuxTextView? = view.findViewById(R.id.umh)
                if (tvDuration != null) {
                    SeekButtonHelper.initViews(it, view, slotImage, tvDuration, true)
                }
            }
        }
        // Click handling is attached to the root view even when SeekButtonHelper.initViews was
        // skipped.
        ViewUtils.setClickListener(ACListenerS82S0300000_37_I1(view, imageView, this, 4), view)
    }

    // Only the ability key with this hash is served by this component
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != 1311570918) {
            return null
        }
        return this
    }

    override fun updateDisplay(aweme: Aweme) {
        rootView?.let {
            SeekButtonHelper.updateDisplay(aweme, it, viewPagerAbilityLazy.value as IViewPagerComponentAbility?, getParentWidth(), true)
        }
    }
}
