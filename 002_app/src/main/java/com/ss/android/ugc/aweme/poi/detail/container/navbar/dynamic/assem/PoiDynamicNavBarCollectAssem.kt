/*
 * Drives the dynamic nav bar's collect (bookmark) button on top of the shared collect-status base
 * assem, supplying its layout, collect view, favorite reporting and icon for each collected state.
 * Icon overrides come from the button's "favorite_poi" click event: its params go through a Gson
 * round trip into PoiDynamicNavBarCollectClickEventData, resolved once through a Lazy or cached in
 * a field depending on PageFinderConfig.mode. onPrepare logs a collect click, and onViewCreated
 * binds the nav bar icon ability to the icon view.
 */
package com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem

import android.content.Context
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.GsonFactory
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.PageFinderConfig
import app.ui.PoiClickTracker
import app.ui.PoiNavBarCollectHierarchyData
import app.ui.PoiTracker
import app.ui.ServiceLocator
import app.ui.TickIconFlag
import app.ui.fragment
import app.ui.getIconResIdBySpecConf
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.IDynamicNavBarIconAbility
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R

@OptIn(ExperimentalStdlibApi::class)
class PoiDynamicNavBarCollectAssem: PoiCollectStatusBaseAssem() {
    /**
     * Cache used only when displayMode is non-negative.
     */
    private var clickEventData: PoiDynamicNavBarCollectClickEventData? = null
    val displayMode = PageFinderConfig.mode
    private val hierarchyData: PoiNavBarCollectHierarchyData? by HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(
            this,
            PoiNavBarCollectHierarchyData::class.java,
            "poi_dynamic_nav_bar_collect_hierarchy_data"
        )
    )
    /**
     * Non-null only for a negative mode, which is what lets getClickEventData use !!. It reads
     * poiButton, and therefore the hierarchy data's button.
     */
    private val lazyClickEventData: Lazy<PoiDynamicNavBarCollectClickEventData?>? = if (displayMode < 0) {
        lazy {
            // Takes the first click event whose actionType is "favorite_poi"; with none, or with
            // null params, the result is null.
            poiButton?.clickEvent?.find {
                it.actionType == "favorite_poi"
            }?.params?.let { params ->
                GsonProtectorUtils.fromJson(
                    GsonFactory.get(),
                    GsonProtectorUtils.toJson(GsonFactory.get(), params),
                    typeOf<PoiDynamicNavBarCollectClickEventData>().javaType,
                ) as? PoiDynamicNavBarCollectClickEventData
            }
        }
    } else {
        null
    }
    /**
     * Captures contentView on first access and keeps that view afterwards.
     */
    val collectContainer: View by lazy { contentView }
    /**
     * Searched inside collectContainer on first access and cached from then on.
     */
    val iconView: TuxIconView by lazy { collectContainer.findViewById<TuxIconView>(R.id.ijg) }
    val poiButton: PoiButton? by lazy { hierarchyData?.button }

    override fun getLayoutId(): Int {
        return R.layout.e9g
    }

    /**
     * Logs with the "save" label, using the host and finder found for this assem.
     */
    override fun onPrepare() {
        val abilityHost = AbilityLocator.getHost(this)
        val finder = getPageFinder()
        PoiTracker.logCollectClick(finder, abilityHost, "save")
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        fragment?.let {
            AbilityLocator.find(
                AbilityHost.of(it, null),
                IDynamicNavBarIconAbility::class.java,
                null
            )?.bind(iconView)
        }
    }

    override fun getCollectView(): View {
        return collectContainer
    }

    /**
     * Forwards the new favorite state with "top_operate_btn" as the position and an empty string
     * as the second argument.
     */
    override fun dispatchFavorite(isFavorite: Boolean) {
        (ServiceLocator.get(this, PoiClickTracker::class, null) as PoiClickTracker?)
            ?.onCollectClick(isFavorite, "", null, "top_operate_btn", null, null)
    }

    override fun setCollectedUi(collected: Boolean) {
        // Leaves the icon unchanged when no assem context is available.
        val assemContext = getAssemContext() ?: return
        if (collected) {
            // The flag chooses the ticked variant of the filled bookmark.
            val iconRes = if (TickIconFlag.isEnabled()) {
                R.raw.icon_bookmark_tick_fill
            } else {
                R.raw.icon_bookmark_fill
            }
            if (hierarchyData?.collected == true) {
                updateIcon(assemContext, iconRes, getClickEventData()?.collectedIcon)
            } else {
                updateIcon(assemContext, iconRes, getClickEventData()?.collectedIcon)
            }
        } else {
            if (hierarchyData?.collected == true) {
                updateIcon(assemContext, R.raw.icon_bookmark, getClickEventData()?.unCollectedIcon)
            } else {
                updateIcon(
                    assemContext,
                    R.raw.icon_bookmark,
                    getClickEventData()?.unCollectedIcon
                )
            }
        }
    }

    /**
     * A negative mode resolves once through the Lazy. Otherwise a found result is stored in
     * clickEventData, but a null result is not stored, so each later call searches the click
     * events again until one matches.
     */
    fun getClickEventData(): PoiDynamicNavBarCollectClickEventData? = if (displayMode < 0) {
        this.lazyClickEventData!!.value
    } else {
        this.clickEventData ?: hierarchyData?.button?.clickEvent?.find {
            it.actionType == "favorite_poi"
        }?.params?.let { params ->
            GsonProtectorUtils.fromJson(
                GsonFactory.get(),
                GsonProtectorUtils.toJson(GsonFactory.get(), params),
                typeOf<PoiDynamicNavBarCollectClickEventData>().javaType,
            ) as? PoiDynamicNavBarCollectClickEventData
        }?.also {
            clickEventData = it
        }
    }

    /**
     * With a null specConf the fallback is used directly: updateIcon(ctx, R.raw.icon_bookmark,
     * null) sets icon_bookmark. With a non-null specConf the lookup receives iconRes as its
     * default.
     */
    fun updateIcon(context: Context, iconRes: Int, specConf: String?) {
        iconView.setIconRes(
            specConf?.let { context.getIconResIdBySpecConf(it, iconRes) } ?: iconRes
        )
    }

}
