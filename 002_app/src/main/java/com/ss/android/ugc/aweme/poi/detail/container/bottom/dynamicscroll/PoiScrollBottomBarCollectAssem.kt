/*
 * Drives the collect button in the scrolling bottom bar of a POI detail page. Hierarchy data
 * supplies the button's click events, and the params of the "favorite_poi" event are parsed into a
 * typed object that holds icons and texts. setCollectedUi takes the button variant, icon and text
 * from that object and falls back to bundled icons and string resources. A negative experiment
 * value reads the parsed object through a lazy delegate; otherwise it is cached in a field once a
 * parse succeeds. onPrepare, onViewCreated and dispatchFavorite report events through the logger
 * and through the tracker that AbilityLocator returns.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import common.AbilityLocator
import common.AssemEventUtils
import common.ButtonView
import app.ui.GsonFactory
import common.HierarchyDataLazy
import common.HierarchyDataSource
import common.PoiBottomBarExperiment
import app.ui.PoiClickTracker
import common.PoiCollectTextSetting
import common.PoiEventLogger
import common.PoiHierarchyData
import common.PoiIconUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R

/**
 * POI 详情页滚动底栏的收藏按钮。
 */
class PoiScrollBottomBarCollectAssem : PoiCollectStatusBaseAssem() {

    /**
     * Hierarchy data for this button, looked up under its own key and resolved only when first
     * read.
     */
    val hierarchyDataProvider = HierarchyDataLazy<PoiHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataSource(this, PoiHierarchyData::class.java, "poi_scroll_bottom_bar_collect_hierarchy_data")
    )
    var clickEventData: PoiScrollBottomBarCollectClickEventData? = null
    /**
     * Read once per instance; a negative value switches every text and click-data lookup to the
     * lazy path.
     */
    val experimentValue: Int = PoiBottomBarExperiment.VALUE

    // 实验值小于 0 时，点击事件数据由懒加载提供
    val clickEventDataLazy: Lazy<PoiScrollBottomBarCollectClickEventData?>? =
        if (experimentValue < 0)
            lazy {
                // Turning the untyped params into JSON and back yields the typed class; a failed
                // cast gives null, and the lazy keeps that null, so this path never retries.
                hierarchyDataProvider.value?.button?.clickEvent
                    ?.find { it.actionType == "favorite_poi" }
                    ?.params
                    ?.let { params ->
                        GsonProtectorUtils.fromJson(
                            GsonFactory.getGson(),
                            GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                            PoiScrollBottomBarCollectClickEventData::class.java
                        ) as? PoiScrollBottomBarCollectClickEventData
                    }
            }
        else
            null
    val contentViewLazy =
        lazy { getContainerView() }
    val collectedTextLazy: Lazy<String?>? =
        if (experimentValue < 0) lazy { clickEventDataLazy?.value?.collectedText } else null
    val unCollectedTextLazy: Lazy<String?>? =
        if (experimentValue < 0) lazy { clickEventDataLazy?.value?.unCollectedText } else null

    override fun getContentView(): View {
        return contentViewLazy.value
    }

    override fun dispatchFavorite(isFavorite: Boolean) {
        (AbilityLocator.findAbility(this, PoiClickTracker::class, null) as PoiClickTracker?)?.apply {
            trackCollectClick(isFavorite, "", null, "bottom_operate_btn", null, null)
        }
    }

    override fun onPrepare() {
        val eventContext = AssemEventUtils.getEventContext(this)
        val position = hierarchyDataProvider.value?.position
        val pageFinder = getPageFinder()
        PoiEventLogger.logButtonEvent(pageFinder, eventContext, position, "save")
    }

    override fun setCollectedUi(isCollected: Boolean) {
        val context = getHostContext() ?: return
        val useSettingText = PoiCollectTextSetting.isEnabled()
        if (isCollected) {
            // Variant 1 marks the collected state and variant 0 the uncollected one.
            findActionButton()?.setButtonVariant(1)
            applyButtonIconAndText(
                context,
                getClickEventData()?.collectedIcon,
                R.raw.icon_bookmark_fill,
                if (useSettingText) {
                    // With the setting on, the fixed resource text is used even if the server sent
                    // its own text.
                    getContainerView().context.getString(2131846028)
                } else {
                    // Server text comes first and the resource text only when the server text is
                    // absent.
                    getClickEventData()?.collectedText ?: getContainerView().context.getString(2131846030)
                }
            )
        } else {
            findActionButton()?.setButtonVariant(0)
            applyButtonIconAndText(
                context,
                getClickEventData()?.unCollectedIcon,
                R.raw.icon_bookmark,
                if (useSettingText) {
                    getContainerView().context.getString(2131846027)
                } else {
                    getClickEventData()?.unCollectedText ?: getContainerView().context.getString(2131846029)
                }
            )
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getClickEventData(): PoiScrollBottomBarCollectClickEventData? {
        // On the lazy path the cached field below is never touched.
        if (experimentValue < 0) return clickEventDataLazy?.value
        // Only a non-null result is cached, so a null parse is tried again on the next call, for
        // example once the hierarchy data is present.
        if (clickEventData != null) return clickEventData
        val poiButton = hierarchyDataProvider.value?.button ?: return null
        val clickEvent = poiButton.clickEvent?.find { it.actionType == "favorite_poi" }
        clickEventData =
            clickEvent?.params?.let { params ->
                GsonProtectorUtils.fromJson(
                    GsonFactory.getGson(),
                    GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                    typeOf<PoiScrollBottomBarCollectClickEventData>().javaType
                ) as? PoiScrollBottomBarCollectClickEventData
            }
        return clickEventData
    }

    fun findActionButton(): ButtonView? {
        val group = getContainerView() as? ViewGroup
        // Only direct children are searched, and the first ButtonView wins; a nested button is not
        // found.
        val view = group?.children?.firstOrNull { it is ButtonView }
        return view as? ButtonView
    }

    fun applyButtonIconAndText(
        context: Context,
        url: String?,
        default: Int,
        text: String?
    ) {
        val icon =
            if (url != null) {
                // A url that cannot be resolved to an icon falls back to the bundled default.
                PoiIconUtils.getIconRes(
                    context,
                    url,
                    default
                ) ?: default
            } else {
                default
            }
        // If the container has no ButtonView child, neither the icon nor the text is applied.
        findActionButton()?.apply {
            setButtonStartIcon(icon)
            setText(text)
        }
    }

    override fun onViewCreated(view: View) {
        // The super call runs first, so the view is set up before the show event is tracked.
        super.onViewCreated(view)
        (AbilityLocator.findAbility(this, PoiClickTracker::class, null) as PoiClickTracker?)?.apply {
            trackButtonShow(null, "bottom_operate_btn", null, null, null)
        }
    }

    override fun getLayoutId(): Int {
        // Layout that getContainerView is expected to inflate; findActionButton relies on it
        // having a ButtonView child.
        return R.layout.e99
    }
}
