/*
 * Rounded outline button with a bookmark icon and a label showing whether a point of interest is
 * collected, built on the collect base component. The whole text container is the tap target.
 * setCollectedUi swaps outline color, filled or empty icon, label and tint for the two states.
 * Favorite toggles and the first display are reported through a PoiClickTracker looked up via
 * ServiceProvider.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.view.View
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.BackgroundBuilder
import app.ui.DensityUtils
import app.ui.DetailInfoVmFactory
import app.ui.DimensionUtils
import app.ui.FragmentFinder
import app.ui.IconDrawableBuilder
import app.ui.PoiClickTracker
import app.ui.ServiceProvider
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import online.lihon.tiktok.R

open class PoiCollectStatusRedBtnAssem : PoiCollectStatusBaseAssem() {

    private val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.defaultKey(this, PoiDetailInfoViewModel::class),
        AssemConfig.DEFAULT,
        AssemLazyConfig.DEFAULT,
        { PoiDetailInfoViewModel::class.java.name },
        DetailInfoVmFactory.DEFAULT,
        null,
        true,
    )

    /**
     * These views are looked up in the inflated view on first use, which needs assemView set by
     * onViewCreated; any earlier access fails on the !!.
     */
    private val textIconLazy: View by lazy { assemViewOrNull()!!.findViewById<View>(R.id.text_collect_container) }
    private val iconViewLazy: TuxIconView by lazy { assemViewOrNull()!!.findViewById<TuxIconView>(R.id.text_icon) }
    private val textViewLazy2: TuxTextView by lazy { assemViewOrNull()!!.findViewById<TuxTextView>(R.id.text_view) }

    final override fun getLayoutRes() = R.layout.e8p

    final override val contentView: View
        get() = textIconLazy

    override fun dispatchFavorite(shouldFavorite: Boolean) {
        // When no PoiClickTracker service is found, the toggle is not tracked.
        val clickTracker = ServiceProvider.findService(this, PoiClickTracker::class, null) as PoiClickTracker?
        clickTracker?.trackFavoriteClick(
            shouldFavorite,
            "",
            null,
            "click_button",
            null,
            null,
        )
    }

    /**
     * Both branches build the same 8dp rounded background and 20dp icon; only stroke color, icon,
     * label and color attribute differ between the collected and uncollected states.
     */
    override fun setCollectedUi(isFavor: Boolean) {
        if (isFavor) {
            contentView.background = BackgroundBuilder().apply {
                strokeColorAttr = R.attr.br
                cornerRadius = DimensionUtils.round(DensityUtils.dp(8)).toFloat()
            }.build(contentView.context)
            iconViewLazy.setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bookmark_fill
                colorRes = R.attr.a2a
                width = DimensionUtils.round(DensityUtils.dp(20))
                height = DimensionUtils.round(DensityUtils.dp(20))
            })
            textView.setText(getTextRes(true))
            textView.setTextColorRes(R.attr.a2a)
        } else {
            contentView.background = BackgroundBuilder().apply {
                strokeColorAttr = R.attr.a0r
                cornerRadius = DimensionUtils.round(DensityUtils.dp(8)).toFloat()
            }.build(contentView.context)
            iconViewLazy.setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bookmark
                colorRes = R.attr.er
                width = DimensionUtils.round(DensityUtils.dp(20))
                height = DimensionUtils.round(DensityUtils.dp(20))
            })
            textView.setText(getTextRes(false))
            textView.setTextColorRes(R.attr.er)
        }
    }

    /**
     * The label depends on the collected state and on hierarchyData.apiSwitch, giving four
     * possible string resources.
     */
    open fun getTextRes(isFavor: Boolean): Int = when (isFavor) {
        true -> when (hierarchyData.apiSwitch) {
            true -> 2131821950
            false -> 2131846132
        }
        false -> when (hierarchyData.apiSwitch) {
            true -> 2131821949
            false -> 2131846131
        }
    }

    val textView: TuxTextView
        get() = textViewLazy2

    open fun reportShow(pageFinder: PageFinder?) {
        // Reports display with source click_button; when no tracker is found nothing is reported,
        // and subclasses may override to report differently.
        val clickTracker = ServiceProvider.findService(this, PoiClickTracker::class, null) as PoiClickTracker?
        clickTracker?.trackShow(
            null,
            "click_button",
            null,
            null,
            pageFinder,
        )
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Display is reported unless showEventReported is true, so false and null both report; a
        // fresh PageFinder is built here instead of using the base pageFinder.
        if (hierarchyData.showEventReported != true) {
            reportShow(PageFinder.via(FragmentFinder.findFragment(this)))
        }
    }

}
