/*
 * Resolves a list of tag strings for the selected tab's theme. It asks the provider which tags
 * that theme shows, then makes one pass over every tab view.
 */
package app.ui

import android.view.View

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS229S0300000_38_I1

/**
 * Tab标签解析器
 * 负责根据主题模式解析标签
 */
class TabTagResolver(
    provider: ThemeTagsProvider
) {
    var tabView: View? = null

    /**
     * The cast checks only that provider is a Function1; wrong argument or result types show up
     * later as cast failures when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    val tagsForTheme: Function1<ThemeMode, Set<Int>> = provider as Function1<ThemeMode, Set<Int>>

    /**
     * 解析当前选中Tab的标签
     */
    fun resolveTabTags(tabLayout: TabLayoutView): List<String>? {
        val position = tabLayout.selectedTabPosition
        val tab = tabLayout.findTabAt(position)
        // Returns null when there is no tab at the selected position or the tab has no theme.
        // Otherwise the result is whatever ref holds after the pass over the tab views.
        return tab?.themeInfo?.theme?.let { currentTheme ->
            val tagTabShowList = tagsForTheme.invoke(currentTheme)
            val ref = ValueHolder<List<String>?>()
            tabLayout.forEachTabView(AwS229S0300000_38_I1(ref, tagTabShowList, currentTheme, 5))
            ref.element
        }
    }
}
