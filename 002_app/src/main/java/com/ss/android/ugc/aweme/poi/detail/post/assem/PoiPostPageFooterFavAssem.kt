/*
 * Drives the favorite button in the POI post page footer on top of PoiCollectStatusBaseAssem. Its
 * overrides redraw the button for a given collect state, log collect or cancel-collect events
 * through PoiTracker, and log click events when the assem prepares and when its view is created.
 * Every path reaches the button through getContentView3, which caches the LJJIZ() result in a
 * lazy.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.ui.AbTestSettings
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.ActionButton2
import app.ui.AssemHosts
import app.ui.ButtonStyler
import app.ui.DarkModeChecker4
import app.ui.PoiMapModeLogger
import app.ui.PoiPostPageSetting
import app.ui.PoiTracker
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class PoiPostPageFooterFavAssem : PoiCollectStatusBaseAssem() {

    @JvmField
    val viewLazy: Lazy<View>

    @JvmField
    val contextLazy: Lazy<Context>?

    @JvmField
    val resourcesLazy: Lazy<Resources>?

    init {
        // PoiPostPageSetting.mode is read once at construction; the context and resources lazies
        // exist only when it is negative and are null otherwise.
        val mode = PoiPostPageSetting.mode
        viewLazy = lazy { LJJIZ() }
        contextLazy = if (mode < 0) lazy { LJJIZ().context } else null
        resourcesLazy = if (mode < 0) lazy { LJJIZ().resources } else null
    }

    override fun ur(): Int = R.layout.ebu

    /**
     * Returns the lazily cached LJJIZ() result, so every caller in this class gets the same view
     * instance.
     */
    override fun getContentView3(): View {
        return viewLazy.value
    }

    /**
     * Both branches build the same map, page finder and scope, and only the tracker call differs:
     * logCollect for true, logCancelCollect for false. A null aiLivePhotoApi yields an empty map,
     * and the event is still logged.
     */
    override fun dispatchFavorite(state: Boolean) {
        val chdParams = hierarchyData.aiLivePhotoApi
        if (state) {
            val map: Map<String, String> = chdParams?.forceToMap() ?: LinkedHashMap()
            val finder = PageFinder.via(AssemHosts.fragmentOf(this))
            val scope = AbilityLocator.scopeOf(this)
            PoiTracker.logCollect(map, finder, null, scope)
            return
        }
        val map: Map<String, String> = chdParams?.forceToMap() ?: LinkedHashMap()
        val finder = PageFinder.via(AssemHosts.fragmentOf(this))
        val scope = AbilityLocator.scopeOf(this)
        PoiTracker.logCancelCollect(map, finder, null, scope)
    }

    override fun onPrepare() {
        PoiTracker.clickMainItem(
            "poi_detail",
            "click",
            AbilityLocator.scopeOf(this),
            "poi_secondary_gallery_page",
            "category_background_album",
            PageFinder.via(LJJIZ()),
        )
    }

    /**
     * A content view that is not an ActionButton2 leaves the UI untouched. Collected uses variant
     * 1 with the filled bookmark icon, not collected uses variant 0 with the outline icon, and in
     * both cases the label resource is chosen by dark mode.
     */
    override fun setCollectedUi(collectState: Boolean) {
        val btn = getContentView3() as? ActionButton2
        val realDarkMode = DarkModeChecker4.isDarkMode()
        if (collectState) {
            if (btn != null) {
                btn.setButtonVariant(1)
                btn.setText(LJJIZ().context.getString(if (realDarkMode) 2131846028 else 2131846030))
                btn.setButtonStartIcon(R.raw.icon_bookmark_fill)
            }
        } else if (btn != null) {
            btn.setButtonVariant(0)
            btn.setText(LJJIZ().context.getString(if (realDarkMode) 2131846027 else 2131846029))
            btn.setButtonStartIcon(R.raw.icon_bookmark)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val showCollectStatus = AbTestSettings.instance.isCollectStatusEnabled()
        // The collect status is reported only when the AB setting allows it; otherwise null is
        // logged together with showCollectStatus false.
        val collected: Boolean? = if (showCollectStatus) collectState.isCollected else null
        val fragment = AssemHosts.fragmentOf(this)
        // abilityScope is null when no host fragment is found, but the event is logged anyway.
        PoiMapModeLogger.logHalfClickEvent(
            enterMethod = "bottom_operate_btn",
            showCollectStatus = showCollectStatus,
            collectStatus = collected,
            abilityScope = fragment?.let { AbilityScopes.ofFragment(it, null) },
            pageFinder = PageFinder.via(LJJIZ()),
        )
        val btn = getContentView3()
        if (btn is ActionButton2) {
            ButtonStyler.style(btn)
        }
    }
}
