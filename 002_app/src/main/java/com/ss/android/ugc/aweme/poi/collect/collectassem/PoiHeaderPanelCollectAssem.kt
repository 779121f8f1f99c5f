/*
 * Collect button on the header panel. It supplies its layout, content view and bookmark icon to
 * the collect-status base class, and it reports clicks, exposure and detail events through the
 * tracking helpers. Stub-found views are resolved lazily, and a badge view is wired only when the
 * flag resolver's mode is negative.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.view.View
import app.ui.AbilityLocator
import app.ui.BtmInfoResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils2
import app.ui.GradientDrawableBuilder
import app.ui.PoiClickTracker
import app.ui.PoiFlagResolver
import app.ui.PoiTracker
import app.ui.UIUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

/**
 * 头部面板的收藏按钮 Assem。
 */
public class PoiHeaderPanelCollectAssem : PoiCollectStatusBaseAssem() {
    private val contentView: Lazy<View>
    private val iconView: Lazy<TuxIconView>
    private val badgeView: Lazy<TuxIconView>?

    init {
        val flagMode = PoiFlagResolver.mode
        this.contentView = UIUtils.contentViewWithStubFind(this, 2131435634)
        this.iconView = UIUtils.contentViewWithStubFind(this, 2131441453)
        // badgeView stays null outside negative mode, so any use of it must handle null.
        this.badgeView = if (flagMode < 0) UIUtils.contentViewWithStubFind(this, 2131438993) else null
    }

    override fun getLayoutId(): Int {
        return R.layout.poi_header_panel_collect
    }

    override fun getContentView(): View {
        return contentView.value
    }

    override fun setCollectedUi(isCollected: Boolean) {
        // A collected state shows the filled bookmark-with-tick icon, and any other state shows
        // the outline bookmark.
        val iconRes = if (isCollected) R.raw.icon_bookmark_tick_fill else R.raw.icon_bookmark
        iconView.value.setIconRes(iconRes)
    }

    override fun dispatchFavorite(isCollected: Boolean) {
        // If no PoiClickTracker ability is found, the favourite click is not reported.
        val clickTracker = AbilityLocator.find(this, PoiClickTracker::class, null)
        clickTracker?.onPoiFavoriteClickEvent(isCollected, "", null, "top_operate_btn", null, null)
    }

    override fun onPrepare() {
        val fragment = FragmentUtils2.getFragment(this)
        // Without a host fragment, the exposure is traced with no BTM info.
        val btmInfo = if (fragment != null) BtmInfoResolver.resolve(fragment, null) else null
        PoiTracker.traceFavoriteButtonShow(finder, btmInfo, "save")
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val panelView = getContentView()
        val builder = GradientDrawableBuilder()
        // Builds a 36dp square background whose 200dp corner radius is larger than the 18dp
        // half-side. The color comes from a theme attribute, so it follows the context's theme.
        builder.height = DimenUtils.roundToPx(DpConverter.dpToPx(36))
        builder.width = DimenUtils.roundToPx(DpConverter.dpToPx(36))
        builder.colorAttr = R.attr.header_collect_background
        builder.radius = DimenUtils.roundToPx(DpConverter.dpToPx(200)).toFloat()
        panelView.background = builder.build(getContentView().context)
        val clickTracker = AbilityLocator.find(this, PoiClickTracker::class, null)
        // Each view creation sends one detail-change event and one detail trace, after the
        // background is set.
        clickTracker?.onPoiDetailChangeEvent(null, "top_operate_btn", null, null, PageFinder.via(FragmentUtils2.getFragment(this)))
        val fragment = FragmentUtils2.getFragment(this)
        val btmInfo = if (fragment != null) BtmInfoResolver.resolve(fragment, null) else null
        PoiTracker.traceDetailEvent(finder, btmInfo, "save")
    }
}
