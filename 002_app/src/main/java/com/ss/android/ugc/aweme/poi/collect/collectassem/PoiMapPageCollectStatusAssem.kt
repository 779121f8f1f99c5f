/*
 * Collect button on the map-mode card, extending the red-button collect assem. When the album-mix
 * gate is on, it restyles the button with map-specific colors, icon and wording; otherwise the
 * parent's look is kept. Click and collect events are reported with mob params rewritten to
 * previous page poi_map and enter method map_mode_card. Collect and uncollect events also carry
 * the entrance enter method taken from the location hierarchy data.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.AbTestSettings
import app.ui.AlbumMixGate
import app.ui.CollectionUtils
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils2
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyDataInitializer
import app.ui.LinqExtentions
import app.ui.LocationDetailInfoHierarchyData
import app.ui.PoiTracker
import app.ui.SupervisorLazy
import app.ui.TuxIconParams
import com.bytedance.android.btm.api.model.PageFinder
import online.lihon.tiktok.R

/**
 * 地图模式卡片的收藏按钮 Assem。
 */
public class PoiMapPageCollectStatusAssem : PoiCollectStatusRedBtnAssem() {
    /**
     * The hierarchy data is resolved lazily. It is only needed when a collect or uncollect event
     * has nonempty params to extend.
     */
    private val hierarchyDataLazy = SupervisorLazy<LocationDetailInfoHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataInitializer(this, LocationDetailInfoHierarchyData::class.java, "LocationDetailInfoHierarchyData")
    )

    override fun setCollectedUi(isCollected: Boolean) {
        if (!AlbumMixGate.isEnabled()) {
            super.setCollectedUi(isCollected)
            return
        }
        // The background is rebuilt on every state change, with an 8dp corner radius and a color
        // from a theme attribute.
        val panelView = getContentView()
        val builder = GradientDrawableBuilder()
        builder.colorAttr = R.attr.map_collect_background
        builder.radius = DimenUtils.roundToPx(DpConverter.dpToPx(8)).toFloat()
        panelView.background = builder.build(getContentView().context)
        val icon = iconView.value
        val iconParams = TuxIconParams()
        // The icon is a filled bookmark when collected and an outline bookmark otherwise. Both are
        // 20dp square and tinted with the same attribute as the label.
        iconParams.iconRes = if (isCollected) R.raw.icon_bookmark_fill else R.raw.icon_bookmark
        iconParams.tintColorRes = R.attr.map_collect_foreground
        iconParams.width = DimenUtils.roundToPx(DpConverter.dpToPx(20))
        iconParams.height = DimenUtils.roundToPx(DpConverter.dpToPx(20))
        icon.setTuxIcon(iconParams)
        getTextView().setText(getTextRes(isCollected))
        getTextView().setTextColorRes(R.attr.map_collect_foreground)
    }

    override fun reportClick(finder: PageFinder) {
        // With no mob params, no click event is sent at all.
        val mobParam = getDetailVm().mobParam ?: return
        val trackParam = mobParam.copy(previousPage = "poi_map", enterMethod = "map_mode_card")
        // The LinkedHashMap keeps keys in insertion order: the rewritten mob params first, then
        // is_login and is_favourite.
        val map: HashMap<String, String> = LinkedHashMap()
        map.putAll(trackParam.forceToMap())
        if (AbTestSettings.instance.isLogin()) {
            map["is_login"] = "1"
            // is_favourite is added only for logged-in users whose collect state is known. A null
            // state leaves the key out.
            val isFavourite = withState(getCollectStatusVm()) { it.isCollected }
            if (isFavourite != null) {
                map["is_favourite"] = if (!isFavourite) "0" else "1"
            }
        } else {
            map["is_login"] = "0"
        }
        PoiTracker.traceClickEvent(finder, map)
    }

    override fun dispatchFavorite(isCollected: Boolean) {
        val mobParam = getDetailVm().mobParam ?: return
        val trackParam = mobParam.copy(previousPage = "poi_map", enterMethod = "map_mode_card")
        // Both branches use the same rewritten params and differ only in the tracker call. Neither
        // passes an enter method or BTM info.
        if (isCollected) {
            val favParams = trackParam.forceToMap()
            // An empty or null param map skips the hierarchy lookup, but the event is still sent
            // with that map.
            if (CollectionUtils.isNotEmpty(favParams) && favParams != null) {
                val locationMobParam = hierarchyDataLazy.value.locationMobParam
                LinqExtentions.putExtra(favParams, "poi_detail_enter_method", locationMobParam?.entranceEnterMethod)
            }
            PoiTracker.onPoiCollectEvent(favParams, PageFinder.via(FragmentUtils2.getFragment(this)), null, null)
        } else {
            val unCollectParams = trackParam.forceToMap()
            if (CollectionUtils.isNotEmpty(unCollectParams) && unCollectParams != null) {
                val locationMobParam = hierarchyDataLazy.value.locationMobParam
                LinqExtentions.putExtra(unCollectParams, "poi_detail_enter_method", locationMobParam?.entranceEnterMethod)
            }
            PoiTracker.onPoiUnCollectEvent(unCollectParams, PageFinder.via(FragmentUtils2.getFragment(this)), null, null)
        }
    }

    override fun getTextRes(isCollected: Boolean): Int {
        // Dark mode takes priority, then the collection-wording flag, then the default. For
        // example, dark mode with collection wording enabled still picks the dark-mode resource.
        val isDarkMode = DarkModeChecker.isDarkMode()
        if (isCollected) {
            return when {
                isDarkMode -> 2131846028
                getDetailVm().useCollectionWording -> 2131821950
                else -> 2131846132
            }
        }
        return when {
            isDarkMode -> 2131846027
            getDetailVm().useCollectionWording -> 2131821949
            else -> 2131846131
        }
    }
}
