/*
 * Draws a 42dp round favorite toggle in the POI detail header: a 20dp bookmark icon over a
 * gradient background. Both are rebuilt from the favorited flag on every setCollectedUi call.
 * contentView3 exposes the lazily created root, and the icon is also resolved lazily on first use.
 * Favorite and view-creation events go to a PoiClickTracker found through ServiceLocator22 with
 * source "click_button". They are dropped when no tracker is returned.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.NoopComponentMarker
import app.ui.PoiClickTracker
import app.ui.ServiceLocator22
import app.ui.TuxIconParams
import app.ui.ViewModelDefaults
import Y.AObjectS90S0100000_25_I1
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

open class PoiCollectStatusRedBtnCircleAssem : PoiCollectStatusBaseAssem() {
    /**
     * PoiDetailInfoViewModel delegate obtained through AssemVMFactory, keyed on this assem and the
     * view model class.
     */
    private val poiDetailHeaderVm by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, PoiDetailInfoViewModel::class),
        ViewModelDefaults.DEFAULT,
        DslBuilderHolder.builder,
        AObjectS90S0100000_25_I1(PoiDetailInfoViewModel::class, 75),
        NoopComponentMarker.NONE,
        null,
        true
    )

    @JvmField
    val contentView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 246))

    @JvmField
    val iconView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 247))

    /**
     * Created only when FeatureFlags52.value is negative and null otherwise, so any reader must
     * null-check it.
     */
    @JvmField
    val extraView: Lazy<Any?>? = if (FeatureFlags52.value < 0) lazy(AwS528S0100000_25_I1(this, 248)) else null

    /**
     * Root of the toggle; the cast throws if the lazy initializer yields something that is not a
     * View.
     */
    final override val contentView3: View get() = contentView.value as View

    final override fun dispatchFavorite(isFavorited: Boolean) {
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackFavorite(isFavorited, "", null, "click_button", null, null)
    }

    final override fun setCollectedUi(isFavorited: Boolean) {
        // The two branches differ only in icon resource, icon tint attribute and background color
        // attribute; all sizes are the same.
        if (isFavorited) {
            // A null icon skips the icon update, but the background below is still replaced.
            val icon = iconView.value as TuxIconView?
            if (icon != null) {
                val iconParams = TuxIconParams()
                iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                iconParams.iconRes = R.raw.icon_bookmark_fill
                iconParams.tintColorAttr = R.attr.a2a
                icon.setImageDrawable(iconParams.build(icon.context))
            }
            val view = contentView3
            val gradient = GradientDrawableBuilder()
            gradient.width = DimenUtils.roundToInt(DpConverter.dpToPx(42))
            gradient.height = DimenUtils.roundToInt(DpConverter.dpToPx(42))
            gradient.backgroundColorAttr = R.attr.a0q
            // 200dp is far above half the 42dp side (21dp), so every corner is rounded as much as
            // the size allows.
            gradient.cornerRadius = DimenUtils.roundToInt(DpConverter.dpToPx(200)).toFloat()
            // A fresh drawable replaces the background on each call, so nothing from the previous
            // state carries over.
            view.background = gradient.build(contentView3.context)
            return
        }
        val icon = iconView.value as TuxIconView?
        if (icon != null) {
            val iconParams = TuxIconParams()
            iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            iconParams.iconRes = R.raw.icon_bookmark
            iconParams.tintColorAttr = R.attr.a1c
            icon.setImageDrawable(iconParams.build(icon.context))
        }
        val view = contentView3
        val gradient = GradientDrawableBuilder()
        gradient.width = DimenUtils.roundToInt(DpConverter.dpToPx(42))
        gradient.height = DimenUtils.roundToInt(DpConverter.dpToPx(42))
        gradient.backgroundColorAttr = R.attr.a0r
        gradient.cornerRadius = DimenUtils.roundToInt(DpConverter.dpToPx(200)).toFloat()
        view.background = gradient.build(contentView3.context)
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // PageFinder is resolved from the hosting fragment so the click event is tied to that
        // page.
        val finder = PageFinder.via(FragmentUtils3.fragmentOf(this))
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackClick(null, "click_button", null, null, finder)
    }

    final override fun getLayoutRes() = R.layout.e8o
}
