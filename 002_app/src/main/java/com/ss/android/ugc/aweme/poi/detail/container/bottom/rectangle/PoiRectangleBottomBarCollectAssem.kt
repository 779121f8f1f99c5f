/*
 * Runs the save button of a rectangular bottom bar on a place detail page. It reads hierarchy data
 * from a board parameter, picks the click event whose action type is favorite_poi, and turns that
 * event's params into click event data by serializing them to JSON and parsing them back. When the
 * collected state changes, the button's variant, icon and text are set from that data, with
 * built-in defaults as fallbacks. Clicks on the container go to onCollectClick, favorite results
 * go to a click tracker, and prepare logs a show event.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle

import app.ui.AbilityHostUtils
import app.ui.AbilityLocator
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.BtnIconType
import app.ui.ButtonView
import app.ui.ChildViewIterable
import app.ui.DarkModeChecker
import app.ui.FeatureFlags
import app.ui.GsonFactory
import app.ui.PoiBottomBarHierarchyData
import app.ui.PoiButtonTag
import app.ui.PoiClickTracker
import app.ui.PoiCollectLogger
import app.ui.ViewClickBinder
import app.ui.ViewClickHelper

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

@OptIn(ExperimentalStdlibApi::class)
class PoiRectangleBottomBarCollectAssem : PoiCollectStatusBaseAssem<View>() {
    /**
     * Used only when collectDataMode is not negative. It stays null while parsing yields null, so
     * a missing event is looked up again on each call.
     */
    var cachedClickEventData: PoiRectangleBottomBarCollectClickEventData? = null

    // A negative mode parses the click event data once through a lazy; otherwise it is cached on first use
    val collectDataMode = FeatureFlags.collectDataMode

    /**
     * Hierarchy data is read from the board under this key, and its value may be null.
     */
    val hierarchyData = AssemLazyValue<PoiBottomBarHierarchyData>(
        checkSupervisorPrepared(),
        BoardParamKey(this, PoiBottomBarHierarchyData::class.java, "poi_rectangle_bottom_bar_collect_hierarchy_data")
    )

    /**
     * Exists only for a negative mode, which is why getCollectClickEventData guards its !! with
     * the same check. Kotlin's lazy also keeps a null result, so a missing event is never looked
     * up again.
     */
    val lazyClickEventData: Lazy<PoiRectangleBottomBarCollectClickEventData?>? = if (collectDataMode < 0) {
        lazy {
            hierarchyData.value?.poiButton?.clickEvent
                ?.firstOrNull { it.actionType == "favorite_poi" }
                ?.params?.let { params ->
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        GsonFactory.getGson(),
                        GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                        typeOf<PoiRectangleBottomBarCollectClickEventData>().javaType
                    )
                    // Yields null when the parse returns null or an object of another type.
                    parsed as? PoiRectangleBottomBarCollectClickEventData
                }
        }
    } else {
        null
    }

    val lazyContentView = lazy { getContainerView() }

    val lazyCollectButton = if (collectDataMode < 0) lazy { findCollectButton() } else null

    val lazyHierarchyData = if (collectDataMode < 0) lazy { hierarchyData.value } else null

    override fun getContentView(): View {
        return lazyContentView.value
    }

    /**
     * Reports through the click tracker with source bottom_operate_btn, and does nothing when no
     * tracker ability is found.
     */
    override fun dispatchFavorite(isCollected: Boolean) {
        val tracker = AbilityLocator.getAbility(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.handleCollect(isCollected, "", null, "bottom_operate_btn", null, null)
    }

    /**
     * Logs a "save" show event, and the position is null when hierarchy data is absent.
     */
    override fun onPrepare() {
        val abilityHost = AbilityHostUtils.getAbilityHost(this)
        val position = hierarchyData.value?.position
        PoiCollectLogger.logShow(pageFinder, abilityHost, position, "save")
    }

    /**
     * Returns without changes when there is no context. Collected uses variant 1 and the filled
     * bookmark, not collected uses variant 0 and the outline bookmark. In dark mode the built-in
     * string is always used. Otherwise the server text is used, falling back to the built-in one;
     * for example, collected in light mode with collectedText null shows the default collected
     * string.
     */
    override fun setCollectedUi(collected: Boolean) {
        val context = getContext() ?: return
        val darkMode = DarkModeChecker.isDarkMode()
        if (collected) {
            findCollectButton()?.setButtonVariant(1)
            val icon = getCollectClickEventData()?.collectedIcon
            val text = if (darkMode) {
                getContainerView().context.getString(2131846028)
            } else {
                getCollectClickEventData()?.collectedText ?: getContainerView().context.getString(2131846030)
            }

            updateButtonIconAndText(
                context = context,
                icon = icon,
                defaultIconRes = R.raw.icon_bookmark_fill,
                text = text,
            )
        } else {
            findCollectButton()?.setButtonVariant(0)
            val icon = getCollectClickEventData()?.unCollectedIcon
            val text = if (darkMode) {
                getContainerView().context.getString(2131846027)
            } else {
                getCollectClickEventData()?.unCollectedText ?: getContainerView().context.getString(2131846029)
            }

            updateButtonIconAndText(
                context = context,
                icon = icon,
                defaultIconRes = R.raw.icon_bookmark,
                text = text,
            )
        }
        // Asks for a new layout so the button measures again after its text and icon changed.
        findCollectButton()?.requestLayout()
    }

    /**
     * Negative mode reads the lazy. Otherwise it returns the cached value, or parses the data and
     * caches it when the parse is non-null.
     */
    fun getCollectClickEventData(): PoiRectangleBottomBarCollectClickEventData? {
        if (collectDataMode < 0) {
            return lazyClickEventData!!.value
        }
        var data = cachedClickEventData
        if (data == null) {
            data = hierarchyData.value?.poiButton?.clickEvent
                ?.firstOrNull { it.actionType == "favorite_poi" }
                ?.params?.let { params ->
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        GsonFactory.getGson(),
                        GsonProtectorUtils.toJson(GsonFactory.getGson(), params),
                        typeOf<PoiRectangleBottomBarCollectClickEventData>().javaType
                    )
                    parsed as? PoiRectangleBottomBarCollectClickEventData
                }
            cachedClickEventData = data
        }
        return data
    }

    /**
     * Searches the container's children again on every call and returns the first ButtonView. It
     * returns null when the container is not a ViewGroup or holds no ButtonView.
     */
    fun findCollectButton(): ButtonView? {
        return (getContainerView() as? ViewGroup)?.let { rootView ->
            ChildViewIterable(rootView, 14)
                .firstOrNull { childView -> childView is ButtonView } as View?
        } as? ButtonView
    }

    /**
     * A server icon name is resolved to a resource, keeping the default when it cannot be
     * resolved. The icon is skipped when the button's tag marks NO_ICON, but the text is always
     * set, even to null.
     */
    fun updateButtonIconAndText(
        context: Context,
        icon: String?,
        defaultIconRes: Int,
        text: String?,
    ) {
        val button = findCollectButton() ?: return
        var iconRes = defaultIconRes
        if (icon != null) {
            iconRes = ViewClickBinder.resolveIconRes(context, icon, iconRes) ?: iconRes
        }
        if ((button.getTag() as? PoiButtonTag)?.btnIconType != BtnIconType.NO_ICON) {
            button.setButtonStartIcon(iconRes)
        }
        button.setText(text)
    }

    /**
     * Binds the collect click after the base setup has run.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewClickHelper.setOnClick(getContainerView()) { onCollectClick() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.e99
    }
}
