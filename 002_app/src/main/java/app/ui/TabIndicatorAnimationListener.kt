/*
 * Animator listener that restyles tabs around an indicator animation. At the start, each tab view
 * of tabLayoutCurrent gets the second theme, style and color. At the end, tabLayout's indicator is
 * updated, its tab views get the first theme, and the transformer applies that theme for the tag
 * of tabStyle's tab.
 */
package app.ui

import android.animation.Animator

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2

import kotlin.jvm.internal.AwS229S0300000_38_I1

/**
 * 动画的Listener
 */
class TabIndicatorAnimationListener(
    private val tabLayout: TabLayoutView,
    private val index: Int,
    private val tabStyle: CustomViewHolder?,
    private val themeFirst: ThemeMode?,
    private val transformer: TabAnimationTransformerV2,
    private val tabStyleCurrent: CustomViewHolder?,
    private val tabLayoutCurrent: TabLayoutView,
    private val themeSecond: ThemeMode?,
    private val tabStyleSecond: CustomViewHolder?,
    private val colorSecond: Int
) : Animator.AnimatorListener {
    /**
     * Nothing is undone on cancel, but Android still calls onAnimationEnd afterward, so the end
     * styling is applied either way.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        tabLayout.setSelectedTabIndicatorColor(index)
        tabLayout.forEachTabView(AwS229S0300000_38_I1(themeFirst, tabStyleCurrent, tabLayout, 20))
        val t = tabStyle?.getTab()?.tag as? String

        // The last argument is true only for the light theme; a null theme takes the false branch.
        // The tag is null when tabStyle, its tab or a String tag is missing.
        if (themeFirst == ThemeMode.LIGHT) {
            transformer.applyTheme(themeFirst, t, true)
        } else {
            transformer.applyTheme(themeFirst, t, false)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        val isBold =
            PlatformStatus.getStatus() == 2 || PlatformStatus.getStatus() == 3
        tabLayoutCurrent.forEachTabView(
            TabAnimationSetter(isBold, themeSecond, tabStyleSecond, colorSecond)
        )
    }
}
