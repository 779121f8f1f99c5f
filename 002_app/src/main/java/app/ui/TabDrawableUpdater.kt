/*
 * Acts as a two-drawable callback. It stores the drawables as the light and dark icons of the tab
 * whose tag matches tabItem, then refreshes that tab's view. If no tab has the tag, nothing
 * changes; if the tab has no view, only the icons are stored.
 */
package app.ui

import android.graphics.drawable.Drawable

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS572S0100000_38_I1

/**
 * 更新Tab的浅色、深色图标并刷新Tab视图
 */
class TabDrawableUpdater(
    private val tabLayout: TabLayoutView,
    private val tabItem: TabItem2
) : Function2<Drawable?, Drawable?, Unit> {
    override fun invoke(iconDrawable: Drawable?, hintDrawable: Drawable?) {
        tabLayout.findTabByTag(tabItem.tag())?.let { customTab ->
            // 更新图标
            customTab.lightIcon = iconDrawable
            customTab.darkIcon = hintDrawable

            // 触发刷新
            val refresh = AwS572S0100000_38_I1(customTab, 110)
            customTab.view?.let { refresh.invoke(it) }
        }
    }
}
