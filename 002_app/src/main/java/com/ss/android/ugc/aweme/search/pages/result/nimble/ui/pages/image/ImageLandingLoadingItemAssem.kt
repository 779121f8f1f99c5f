/*
 * Loading slot for the image landing page. When its view is created, it finds the loading panel
 * and content view, tries to obtain the search status view model from the enclosing fragment, and
 * subscribes to the page view model's load state so the panel is visible only while loading.
 * Binding and recycling do nothing, so the slot's appearance follows the page state alone. The
 * page ability is looked up the same way as in the item base class, lazily or cached according to
 * the feature flag.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.common.statusview.viewmodel.SearchStatusViewVM
import common.AbilityLocator
import common.AssemBindable
import common.AssemEventBinder
import common.CaptionLoadingPanel
import common.CardBinder
import common.FeatureFlags
import common.FragmentFinder
import common.LazyFactory
import common.ListenerHolder
import common.LoadStateProperty
import common.PowerItemHolder
import common.StatusViewVmFactory
import common.ViewModelStateLoad
import online.lihon.tiktok.R

class ImageLandingLoadingItemAssem : ReusedUISlotAssem<ImageLandingLoadingItemAssem>(), AssemBindable {
    @JvmField
    val statusListener = ListenerHolder(this)

    @JvmField
    var loadingView: CaptionLoadingPanel? = null

    @JvmField
    val featureFlag = FeatureFlags.abilityLookupMode

    @JvmField
    val abilityLazy = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.getOwner(this), IImageLandingPageAbility::class.java, null)
    } else null

    @JvmField
    var contentView: View? = null

    @JvmField
    var cachedAbility: IImageLandingPageAbility? = null

    @JvmField
    var statusViewVM: SearchStatusViewVM? = null

    override fun onStateChanged(state: Any?) {
    }

    override fun onViewCreated(view: View) {
        // Both views are nullable; a layout without these ids leaves the fields null, and the safe
        // calls below then skip them.
        this.loadingView = view.findViewById<View>(R.id.go0) as CaptionLoadingPanel?
        this.contentView = view.findViewById(R.id.mta)
        // Any failure while finding the fragment or creating the view model is swallowed, leaving
        // statusViewVM null.
        runCatching {
            FragmentFinder.findFragment(this)?.let { fragment ->
                this.statusViewVM = StatusViewVmFactory.obtain(fragment)
            }
        }
        CardBinder.bind(this, null) { }

        // Without an ability or page view model, no subscription is made and the panel keeps the
        // visibility it had in the layout.
        getPageAbility()?.getPageVM()?.let { pageVM ->
            AssemEventBinder.subscribe(this, pageVM, LoadStateProperty.INSTANCE, null, { loadingStatus: ViewModelStateLoad ->
                // The spinner is only shown while the page is still loading
                loadingView?.visibility = if (loadingStatus == ViewModelStateLoad.LOADING) View.VISIBLE else View.GONE
            }, 6)
        }
    }

    override fun onRecycle() {
    }

    override fun isBindable(item: Any?): Boolean {
        return true
    }

    /**
     * The slot has no per-item data, so binding is a no-op.
     */
    override fun bindItem(holder: PowerItemHolder, payloads: List<*>) {
    }

    override fun onBind(item: Any?) {}

    override fun unBind() {}

    override fun dr(): Int {
        return R.layout.f3r
    }

    fun getPageAbility(): IImageLandingPageAbility? {
        return if (featureFlag < 0) {
            abilityLazy?.getValue() as IImageLandingPageAbility?
        } else {
            if (cachedAbility == null) {
                cachedAbility = AbilityLocator.locate(AbilityLocator.getOwner(this), IImageLandingPageAbility::class.java, null)
            }
            cachedAbility
        }
    }
}
