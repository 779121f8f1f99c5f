/*
 * Drives the collect (save) button in the dynamic action bar of a POI detail page. It reads the
 * button's hierarchy data, finds the click event whose action type is favorite_poi, and converts
 * that event's params into PoiActionCollectClickEventData. The icons and texts from that data are
 * redrawn on the DynamicActionButton whenever the collect state changes. The position in the
 * hierarchy data decides between bottom-bar and header tracking, and between the enter-from labels
 * sent to PoiCollectResultAbility. Clicks on the content view are throttled and handed to the
 * inherited onCollectClick.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import app.ui.AbilityFinder
import app.ui.AbilityLocator
import app.ui.DynamicActionButton
import app.ui.DynamicButtonHierarchyData
import app.ui.GsonFactory
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.PoiCollectExperiment
import app.ui.PoiCollectResultAbility
import app.ui.PoiPosition
import app.ui.PoiTracker
import app.ui.ViewUtils

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

@OptIn(ExperimentalStdlibApi::class)
class PoiActionCollectAssem : PoiCollectStatusBaseAssem() {

    /**
     * Used only when the variant is not negative. It stays null while no params are found, so a
     * missing favorite_poi event is searched for again on every call.
     */
    var cacheCollectEventData: PoiActionCollectClickEventData? = null

    /**
     * Read once at construction, so this instance keeps the same choice between the lazy path and
     * the cached path.
     */
    val experimentVariant: Int = PoiCollectExperiment.variant

    val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, DynamicButtonHierarchyData::class.java, "poi_dynamic_nav_bar_collect_hierarchy_data")
    )

    // A negative variant resolves the click data lazily; otherwise it is parsed on demand and cached.
    val collectEventDataLazy: Lazy<PoiActionCollectClickEventData?>? = if (experimentVariant < 0) {
        lazy {
            // Takes the params of the first click event with action type favorite_poi; the result
            // is null when hierarchy data, button, events or params are missing.
            val params = (hierarchyData.value as DynamicButtonHierarchyData?)?.button?.clickEvent
                ?.firstOrNull { it.actionType == "favorite_poi" }?.params
            if (params == null) {
                null
            } else {
                // The params are written to JSON and parsed back to turn them into the data class;
                // a result of any other type becomes null through the safe cast.
                GsonProtectorUtils.fromJson(
                    GsonFactory.getGson(),
                    GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                    typeOf<PoiActionCollectClickEventData>().javaType
                ) as? PoiActionCollectClickEventData
            }
        }
    } else {
        null
    }

    /**
     * Throws on first access if the host view is still null; after that the same view is returned
     * on every call.
     */
    val contentViewLazy: Lazy<View> = lazy { getHostView()!! }

    /**
     * The first and second children of the content view; null when the content view is not a
     * ViewGroup or lacks that child.
     */
    val iconViewLazy: Lazy<View?>? = if (experimentVariant < 0) {
        lazy { (getContentView() as? ViewGroup)?.getChildAt(0) }
    } else {
        null
    }

    val textViewLazy: Lazy<View?>? = if (experimentVariant < 0) {
        lazy { (getContentView() as? ViewGroup)?.getChildAt(1) }
    } else {
        null
    }

    override fun getContentView(): View {
        return contentViewLazy.value
    }

    override fun notifyCollectStatus(collected: Boolean) {
        val ability = AbilityFinder.findAbility(this, PoiCollectResultAbility::class, null) as PoiCollectResultAbility?
        if (ability != null) {
            // Missing hierarchy data counts as header, so only POI_BOTTOM_BAR yields
            // bottom_operate_btn; nothing is sent when no PoiCollectResultAbility is found.
            val position = (hierarchyData.value as DynamicButtonHierarchyData?)?.position ?: PoiPosition.POI_HEADER
            ability.onCollectStatusChanged(
                collected,
                "",
                null,
                if (position == PoiPosition.POI_BOTTOM_BAR) "bottom_operate_btn" else "header_operate_btn",
                null,
                null
            )
        }
    }

    override fun reportCollectClick() {
        val position = (hierarchyData.value as DynamicButtonHierarchyData?)?.position ?: PoiPosition.POI_HEADER

        // Every position except POI_BOTTOM_BAR, including the header default, is tracked as a
        // header click; both branches send the save label with the button order.
        when (position) {
            PoiPosition.POI_BOTTOM_BAR -> {
                val plugin = AbilityLocator.getAbilityContainer(this)
                val order = (hierarchyData.value as DynamicButtonHierarchyData?)?.operateBtnOrder
                PoiTracker.reportBottomClick(getPageFinder(), plugin, order, "save")
            }
            else -> {
                val plugin = AbilityLocator.getAbilityContainer(this)
                val order = (hierarchyData.value as DynamicButtonHierarchyData?)?.operateBtnOrder
                PoiTracker.reportHeaderClick(getPageFinder(), plugin, order, "save")
            }
        }
    }

    override fun setCollectedUi(collected: Boolean) {
        val context = context ?: return

        val iconRes = if (collected) {
            getCollectEventData()?.collectedIcon
        } else {
            getCollectEventData()?.unCollectedIcon
        }
        val textRes = if (collected) {
            getCollectEventData()?.collectedText
        } else {
            getCollectEventData()?.unCollectedText
        }

        // For example, collected=true with only collectedIcon set binds that icon with empty text,
        // which clears any earlier label.
        bindButtonContent(context, iconRes, textRes ?: "")
    }

    fun getCollectEventData(): PoiActionCollectClickEventData? {
        if (experimentVariant < 0) {
            return collectEventDataLazy!!.value
        }
        var data = cacheCollectEventData
        if (data == null) {
            val params = (hierarchyData.value as DynamicButtonHierarchyData?)?.button?.clickEvent
                ?.firstOrNull { it.actionType == "favorite_poi" }?.params
            if (params != null) {
                data = GsonProtectorUtils.fromJson(
                    GsonFactory.getGson(),
                    GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                    typeOf<PoiActionCollectClickEventData>().javaType
                ) as? PoiActionCollectClickEventData
            }
            cacheCollectEventData = data
        }
        return data
    }

    fun bindButtonContent(context: Context, icon: String?, text: String?) {
        val container = getHostView()
        // Only the first DynamicActionButton child is updated; if there is none, nothing changes.
        val view = (container as? ViewGroup)?.children?.firstOrNull { it is DynamicActionButton }
        if (view is DynamicActionButton) {
            view.apply {
                if (icon != null) {
                    // The icon changes only when a name is given and ViewUtils resolves it; the
                    // text is set in either case.
                    ViewUtils.getIconResId(context, icon, 0)?.let { setButtonStartIcon(it) }
                }
                setText(text)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The second lambda does nothing.
        ViewUtils.setOnThrottleClickListener(getContentView(), { onCollectClick() }, { })
    }

    override fun getLayoutId(): Int {
        return R.layout.e99
    }

}
