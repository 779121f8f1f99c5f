/*
 * Drives a bookmark-style collect button at the bottom of a POI gallery page, on top of the
 * inherited collect-status base class. The button is the container view cast to ActionButton2. The
 * click view, a hidden icon view and a PageFinder for the hosting fragment are resolved on first
 * use, either through lazies or through nullable cache fields, depending on the sign of
 * lazyInitFlag. updateCollectButton restyles the button for the collected and uncollected states.
 * reportExposure and reportClick send PoiTracker events that share the same PageFinder and the
 * ability scope located for this object.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery

import android.content.Context
import android.view.View
import X.AbilityLocator
import X.AbilityScope
import X.ActionButton2
import X.AlbumMixGate
import X.DarkModeChecker4
import X.DimenUtils
import X.DpConverter
import X.FeatureFlags52
import X.FragmentUtils3
import X.GradientDrawableBuilder
import X.LazyFactory
import X.LazyValue
import X.PoiTracker
import X.PyiCollectDataSource
import X.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import online.lihon.tiktok.R

class PoiGalleryBottomCollectAssem : PoiCollectStatusBaseActivityAssem() {
    /**
     * Used only when lazyInitFlag is zero or positive, and stays null until collectClickView first
     * finds a button.
     */
    var cachedCollectButton: ActionButton2? = null
    /**
     * Holds the hidden icon view on the non-lazy path; it stays null, so the next read tries
     * again, while no button or context is available.
     */
    var cachedIconView: TuxIconView? = null
    /**
     * Holds the PageFinder on the non-lazy path and is filled by getPageFinder on its first call.
     */
    var cachedPageFinder: PageFinder? = null

    // A negative flag serves the views from the lazies below, otherwise they are cached in the fields above.
    val lazyInitFlag: Int = FeatureFlags52.value
    /**
     * Created whatever the flag is, since both paths reach the button through getCollectButton; it
     * yields null when the container view is not an ActionButton2.
     */
    val collectButtonLazy: LazyValue<ActionButton2?> = LazyFactory.create { getContainerView() as? ActionButton2 }
    /**
     * This and the other nullable lazies below exist only when lazyInitFlag is negative, so every
     * !! read of them in the getters sits behind that same check.
     */
    val collectClickViewLazy: LazyValue<View?>? =
        if (lazyInitFlag < 0) LazyFactory.create { getCollectButton() } else null
    /**
     * Builds the icon view from the button's context and hides it at once with visibility 8
     * (View.GONE); without a button or context the lazy yields null.
     */
    val iconViewLazy: LazyValue<TuxIconView?>? = if (lazyInitFlag < 0) {
        LazyFactory.create {
            val context = getCollectButton()?.getContext()
            if (context != null) {
                val view = TuxIconView(context)
                ViewUtils.setVisibility(view, 8)
                view
            } else {
                null
            }
        }
    } else {
        null
    }
    val collectContextLazy: LazyValue<Context?>? =
        if (lazyInitFlag < 0) LazyFactory.create { getCollectButton()?.getContext() } else null
    /**
     * Returned by getEnterFrom only; reportExposure does not read it and takes enterFrom from the
     * collect state's data source instead.
     */
    val pageEnterFrom: String = "album_inner_page"
    val pageFinderLazy: LazyValue<PageFinder>? =
        if (lazyInitFlag < 0) LazyFactory.create { PageFinder.via(FragmentUtils3.getFragment(this)) } else null

    /**
     * Builds the PageFinder from the fragment found for this object and reuses that one instance
     * on either path, so all tracking calls share it.
     */
    private fun getPageFinder(): PageFinder {
        if (lazyInitFlag < 0) {
            return pageFinderLazy!!.getValue()
        }
        var finder = cachedPageFinder
        if (finder == null) {
            finder = PageFinder.via(FragmentUtils3.getFragment(this))
            cachedPageFinder = finder
        }
        return finder
    }

    override val collectClickView: View?
        get() {
            if (lazyInitFlag < 0) {
                return collectClickViewLazy!!.getValue()
            }
            var view = cachedCollectButton
            if (view == null) {
                view = getCollectButton()
                cachedCollectButton = view
            }
            return view
        }

    override val iconView: TuxIconView?
        get() {
            if (lazyInitFlag < 0) {
                return iconViewLazy!!.getValue()
            }
            var view = cachedIconView
            if (view == null) {
                val collectView = getCollectButton()
                val context = collectView?.getContext()
                if (collectView != null && context != null) {
                    view = TuxIconView(context)
                    ViewUtils.setVisibility(view, 8)
                } else {
                    view = null
                }
                cachedIconView = view
            }
            return view
        }

    /**
     * A true result sends trackExposureShown and a false one sends trackExposure, with the same
     * arguments built the same way. A missing data source gives an empty map and a null enterFrom,
     * which falls through to via 2. For example, "header_inner_page" leaves via at 3.
     */
    override fun reportExposure(result: Boolean) {
        val pyi: PyiCollectDataSource? = getCollectState().aiLivePhotoApi
        if (result) {
            val poiTracker: PoiTracker = PoiTracker
            val forceParams: Map<String, String> = pyi?.forceToMap() ?: LinkedHashMap()
            val pageFinder: PageFinder = getPageFinder()
            val enterFrom: String? = pyi?.enterFrom
            // 4 for the album page, 3 for the header page, 2 for anything else
            var via: Int = 3
            if (enterFrom == "album_inner_page") {
                via = 4
            } else if (enterFrom != "header_inner_page") {
                via = 2
            }
            val posParams: AbilityScope = AbilityLocator.locate(this)
            poiTracker.trackExposureShown(forceParams, pageFinder, via, posParams)
        } else {
            val poiTracker: PoiTracker = PoiTracker
            val forceParams: Map<String, String> = pyi?.forceToMap() ?: LinkedHashMap()
            val pageFinder: PageFinder = getPageFinder()
            val enterFrom: String? = pyi?.enterFrom
            var via: Int = 3
            if (enterFrom == "album_inner_page") {
                via = 4
            } else if (enterFrom != "header_inner_page") {
                via = 2
            }
            val posParams: AbilityScope = AbilityLocator.locate(this)
            poiTracker.trackExposure(forceParams, pageFinder, via, posParams)
        }
    }

    /**
     * Sends a fixed poi_detail click event for the secondary preview page's background album
     * category, together with the located ability scope and the shared PageFinder.
     */
    override fun reportClick() {
        PoiTracker.trackEvent(
            PoiTracker,
            "poi_detail",
            "click",
            AbilityLocator.locate(this),
            "poi_secondary_preview_page",
            "category_background_album",
            getPageFinder()
        )
    }

    /**
     * Does nothing when there is no button. The collected state always uses variant 1 with the
     * filled bookmark icon. The uncollected state uses variant 1 only when AlbumMixGate is enabled
     * and 0 otherwise, and the variant also picks the background attribute.
     */
    override fun updateCollectButton(existCollect: Boolean) {
        val isDarkMode: Boolean = DarkModeChecker4.isDarkMode()
        if (existCollect) {
            val collectView = getCollectButton()
            if (collectView != null) {
                collectView.setButtonVariant(1)
                val builder = GradientDrawableBuilder()
                builder.backgroundColorAttr = R.attr.el
                // The corner radius of 16 dp goes through DpConverter and then DimenUtils before
                // it becomes a float pixel value.
                builder.cornerRadius = DimenUtils.toPx(DpConverter.dpToPx(16)).toFloat()
                collectView.setBackground(builder.build(collectView.getContext()))
                // The label resource is chosen by dark mode, and the uncollected branch below uses
                // a different pair of resources.
                collectView.setText(if (isDarkMode) 2131846028 else 2131846030)
                collectView.setTextColorRes(R.attr.er)
                collectView.setIcon(R.raw.icon_bookmark_fill, null)
                collectView.setIconTintColorRes(R.attr.er)
            }
        } else {
            val useNewActionButton2: Boolean = AlbumMixGate.isEnabled()
            val buttonVariant: Int = if (useNewActionButton2) 1 else 0
            val collectView = getCollectButton()
            if (collectView != null) {
                collectView.setButtonVariant(buttonVariant)
                val builder = GradientDrawableBuilder()
                // Variant 0 takes background attribute a0r, and variant 1 takes el, the same
                // attribute as the collected state.
                builder.backgroundColorAttr = if (buttonVariant == 0) R.attr.a0r else R.attr.el
                builder.cornerRadius = DimenUtils.toPx(DpConverter.dpToPx(16)).toFloat()
                collectView.setBackground(builder.build(collectView.getContext()))
                collectView.setText(if (isDarkMode) 2131846027 else 2131846029)
                collectView.setTextColorRes(R.attr.er)
                collectView.setIcon(R.raw.icon_bookmark, null)
                collectView.setIconTintColorRes(R.attr.er)
            }
        }
    }

    /**
     * Every path to the button goes through this single lazy, so the cast of the container view
     * happens at most once.
     */
    fun getCollectButton(): ActionButton2? {
        return collectButtonLazy.getValue()
    }

    override fun getEnterFrom(): String? {
        return pageEnterFrom
    }

    override fun getLayoutId(): Int {
        return R.layout.e7_
    }

    override fun isImmersive(): Boolean {
        return false
    }
}
