/*
 * Shows a bookmark-style favorite button for the point of interest in a feed video's bottom bar
 * and sends its analytics events. The aweme held in bottomBarViewModel drives the button: each new
 * aweme is parsed into cachedPoiInfo, the button is restyled through setCollectedUi, and a
 * bar-click event is sent. Clicks and favorite dispatches build their event parameters in
 * buildPoiParams, which copies hierarchyData's mob data and overlays fields taken from the aweme.
 * contentView and the lazy icon and text lookups read the assem's view, so they must not be used
 * before onViewCreated.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.AbTestSettings
import common.ActivityScope
import app.ui.AlbumMixGate
import common.AssemLazyConfig
import common.AssemViewModelFactory
import common.BackgroundBuilder
import common.CollectionUtils
import common.DarkModeChecker
import common.DensityUtils
import common.DimensionUtils
import common.FragmentFinder
import common.IconDrawableBuilder
import common.MapUtils
import common.PoiAnchorData
import common.PoiAnchorMobData
import common.PoiBarState
import common.PoiCollectMobData
import common.PoiCollectReportManager
import app.ui.PoiInfoParser
import common.PoiRouterHelper
import common.ScreenUtils
import common.ViewUtils
import common.selectSubscribe

import android.view.View

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.collect.detailfeed.AwemeBottomBarState
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiCollectBottomBarViewModel
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

import online.lihon.tiktok.R

class PoiPlayFeedFavoriteBottomAssem : PoiCollectStatusBaseAssem() {

    var cachedPoiId: String? = null
    /**
     * Seeded by buildPoiInfo in onViewCreated and replaced whenever a parsed aweme arrives; the
     * click handler reads its isCollected.
     */
    var cachedPoiInfo: PoiAnchorData? = null
    /**
     * Aid of the aweme that last produced a bar-click report; reportFavoriteClick returns early
     * while the current aid equals it, and also when both are null.
     */
    var lastAid: String? = null

    var poiNameView: TuxTextView? = null

    /**
     * Uses view!!, so reading contentView before the view exists throws a NullPointerException.
     */
    private val contentViewLazy = lazy<View> { view!! }

    /**
     * Looked up inside contentView on first use; setCollectedUi relies on both of these views
     * being in the layout.
     */
    private val favoriteIconViewLazy = lazy<TuxIconView> { contentView.findViewById(R.id.icon_favorite) }
    private val favoriteTextViewLazy = lazy<TuxTextView> { contentView.findViewById(R.id.tv_favorite) }

    override val contentView: View
        get() = contentViewLazy.value

    override val feedBottomBarTag: String = "feed_bottom_bar"

    /**
     * View model obtained through AssemViewModelFactory with activity scope, keyed by the class's
     * Java name.
     */
    val bottomBarViewModel: PoiCollectBottomBarViewModel by run {
        val viewModelClass = PoiCollectBottomBarViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwnerOf(this, viewModelClass),
            ActivityScope.INSTANCE,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            {},
            null,
            true
        )
    }

    /**
     * Returns null when there is no aweme or no hierarchy mob data. If no anchor data is found,
     * copy writes null into every poi field, but group and author ids still come from the aweme.
     */
    fun buildPoiParams(): PoiCollectMobData? {
        val aweme = withState(bottomBarViewModel) { it.aweme } ?: return null
        val hierarchyMobData = hierarchyData.mobData ?: return null

        val awemeMobData = PoiAnchorMobData.from(aweme)
        var poiId: String? = null
        var poiInfoSource: String? = null
        var poiCityCode: String? = null
        var poiRegionCode: String? = null
        var anchorExtra: String? = null
        var anchorExtraType: String? = null
        var collectionInfo: String? = null
        val poi = PoiRouterHelper.getAnchorData(aweme, "feed_bottom", null)
        poi?.let {
            poiId = it.poiId
            poiInfoSource = it.poiInfoSource
            poiCityCode = it.poiCityCode
            poiRegionCode = it.poiRegionCode
            anchorExtra = PoiRouterHelper.getAnchorExtra(it)
            anchorExtraType = PoiRouterHelper.getAnchorExtraType(it)
            collectionInfo = it.collectInfo
        }
        val groupId = awemeMobData.groupId
        val authorId = awemeMobData.authorId

        // copy keeps every hierarchy mob field not named here.
        return hierarchyMobData.copy(
            poiId = poiId,
            poiInfoSource = poiInfoSource,
            poiCityCode = poiCityCode,
            poiRegionCode = poiRegionCode,
            anchorExtra = anchorExtra,
            anchorExtraType = anchorExtraType,
            collectInfo = collectionInfo,
            groupId = groupId,
            authorId = authorId
        )
    }

    /**
     * With isFavorite null the is_favourite key is left out, which is how the aweme-change
     * subscription reports.
     */
    fun reportFavoriteClick(isFavorite: Boolean?) {
        val aweme = withState(bottomBarViewModel) { it.aweme }
        // Example: the first report for aweme "A" passes and stores "A", so a second call while
        // "A" is still current returns here.
        if (lastAid == aweme?.aid) return
        lastAid = aweme?.aid
        val poiParams = buildPoiParams() ?: return
        val mutableMap: MutableMap<String, String> = mutableMapOf()
        mutableMap.putAll(poiParams.forceToMap())
        if (AbTestSettings.TUX.isLoggedIn()) {
            mutableMap["is_login"] = "1"
        } else {
            mutableMap["is_login"] = "0"
        }
        if (isFavorite != null) {
            mutableMap["is_favourite"] = if (isFavorite) "1" else "0"
        }
        mutableMap["enter_method"] = "click_button_video"
        PoiCollectReportManager.reportPoiCollectBarClick(PageFinder.via(FragmentFinder.getListFragment(this)), mutableMap)
    }

    /**
     * Builds anchor data with only the id, name and collected flag set, returning null when
     * hierarchyData has no poi id.
     */
    fun buildPoiInfo(): PoiAnchorData? {
        val poiId = hierarchyData.poiId ?: return null
        val realName = hierarchyData.poiName
        viewModel
        // A status stored in the shared collectStatusMap for this id wins over
        // hierarchyData.isCollected.
        val isCollected = PoiCollectStatusViewModel.collectStatusMap[poiId] ?: hierarchyData.isCollected
        return PoiAnchorData(null, poiId, realName, null, null, null, null, null, null, null, null, null, isCollected, null, null, null, null)
    }

    override fun getLayoutRes(): Int {
        return R.layout.e8s
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The button is at least 40% of the screen width; on a 1080px-wide screen that gives
        // 432px.
        contentView.minimumWidth = (ScreenUtils.getScreenWidth(getContext()) * 0.4f).toInt()

        poiNameView = view.findViewById(R.id.tv_poi_name)
        view.findViewById<TuxIconView>(R.id.mb7)?.let { iconView ->
            val icon = IconDrawableBuilder()
            // The cast requires the registered IPoiService to also implement IPoiAnchorService, or
            // a ClassCastException is thrown.
            icon.iconRes = (ServiceManager.get().getService(IPoiService::class.java) as IPoiAnchorService)
                .getIconResByABExp(false)
            icon.tintAttr = R.attr.er
            iconView.setTuxIcon(icon)
        }

        ViewUtils.setOnClickListener(View.OnClickListener {
            // Sends the cached collected state, which may come from buildPoiInfo or from the last
            // parsed aweme.
            reportFavoriteClick(cachedPoiInfo?.isCollected)
        }, view)

        // Each non-null aweme updates the cache and the UI only when parsing succeeds, then
        // reports the bar click. Because that report stores the aweme's aid in lastAid, a later
        // click on the same aweme returns early in reportFavoriteClick.
        selectSubscribe(bottomBarViewModel, AwemeBottomBarState::aweme) { aweme ->
            if (aweme != null) {
                PoiInfoParser.parse(aweme)?.let {
                    cachedPoiInfo = it
                    setCollectedUi(it.isCollected)
                }
                reportFavoriteClick(null)
            }
        }

        // The value is built from hierarchyData; the state passed to the block is not used.
        withState(bottomBarViewModel) {
            cachedPoiInfo = buildPoiInfo()
        }
    }

    /**
     * Both states share the 18dp corner radius, the 20dp icon and the er tint. They differ in the
     * filled or outline bookmark, the background attribute and the text, which is chosen by dark
     * mode.
     */
    override fun setCollectedUi(isSelected: Boolean) {
        val darkMode = DarkModeChecker.isEnabled()
        if (isSelected) {
            //draw bg
            contentView.background = BackgroundBuilder().apply {
                backgroundColor = R.attr.el
                cornerRadius = DensityUtils.roundPx(DimensionUtils.dpToPx(18)).toFloat()
            }.build(contentView.context)

            // set icon
            favoriteIconViewLazy.value.setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bookmark_fill
                tintAttr = R.attr.er
                width = DensityUtils.roundPx(DimensionUtils.dpToPx(20))
                height = DensityUtils.roundPx(DimensionUtils.dpToPx(20))
            })

            favoriteTextViewLazy.value.setText(if (darkMode) R.string.ajz else R.string.ak1)
            favoriteTextViewLazy.value.setTextColorRes(R.attr.er)
        } else {
            val lightModel = AlbumMixGate.isEnabled()

            //draw bg
            val bgColor = if (lightModel) R.attr.el else R.attr.a0r
            contentView.background = BackgroundBuilder().apply {
                backgroundColor = bgColor
                cornerRadius = DensityUtils.roundPx(DimensionUtils.dpToPx(18)).toFloat()
            }.build(contentView.context)

            // set icon
            favoriteIconViewLazy.value.setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bookmark
                tintAttr = R.attr.er
                width = DensityUtils.roundPx(DimensionUtils.dpToPx(20))
                height = DensityUtils.roundPx(DimensionUtils.dpToPx(20))
            })

            favoriteTextViewLazy.value.setText(if (darkMode) R.string.ajy else R.string.ak0)
            favoriteTextViewLazy.value.setTextColorRes(R.attr.er)
        }
    }

    /**
     * Nothing is reported when buildPoiParams returns null. The enter method is added only when
     * the map can be written, and the event is then sent as a collect or a cancel depending on
     * collected.
     */
    override fun dispatchFavorite(collected: Boolean) {
        buildPoiParams()?.forceToMap()?.apply {
            if (CollectionUtils.isWritable(this)) {
                MapUtils.putValue(this, "poi_detail_enter_method", hierarchyData.enterParams?.enterMethod)
            }
            if (!collected) { //取消收藏上报
                PoiCollectReportManager.reportCollectCancel(this, PageFinder.via(FragmentFinder.getListFragment(this@PoiPlayFeedFavoriteBottomAssem)), null, null)
            } else {
                PoiCollectReportManager.reportCollect(this, PageFinder.via(FragmentFinder.getListFragment(this@PoiPlayFeedFavoriteBottomAssem)), null, null)
            }
        }
    }

    override fun getFavoriteArgs(): PoiBarState {
        // Falls back to the base arguments when there is no aweme or when it cannot be parsed into
        // poi info.
        val aweme = withState(bottomBarViewModel) { it.aweme } ?: return super.getFavoriteArgs()
        val poiInfo = PoiInfoParser.parse(aweme)
        if (poiInfo != null) {
            return PoiBarState(poiInfo.poiId, poiInfo.poiName, poiInfo.fallbackAddress, poiInfo.isCollected)
        }
        return super.getFavoriteArgs()
    }
}
