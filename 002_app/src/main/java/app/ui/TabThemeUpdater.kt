/*
 * Applied to each tab view when the theme changes, it sets text color, alpha and shadow, swaps the
 * icon to match the theme, and refreshes any icon that has an icon source. The selected tab,
 * tabStyle, also sets the indicator color and gets full alpha, while the other tabs take the
 * shared alpha in element.
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformer

import kotlin.Unit
import kotlin.jvm.functions.Function1

//样式刷新
class TabThemeUpdater(
    private val element: FloatHolder,
    private val tabStyle: CustomViewHolder?,
    private val transformer: TabAnimationTransformer,
    private val tabTextColor: Int,
    private val themeMode: ThemeMode?,
    private val shadowLayerColor: Int
) : Function1<CustomViewHolder, Unit> {
    override fun invoke(customViewHolder: CustomViewHolder) {
        var targetAlpha = element.element

        // Only the selected tab updates the indicator color. For example, element 0.5 leaves the
        // other tabs at 0.5 alpha.
        if (tabStyle == customViewHolder) {
            transformer.tabLayout?.setSelectedTabIndicatorColor(tabTextColor)
            targetAlpha = 1f
        }

        customViewHolder.getCustomTextView()?.run {
            setTextColor(tabTextColor)
            ViewUtils.applyTextAlpha(targetAlpha, this)

            // On platform status 2 or 3 with the dark theme, the helper shadow is used, flagged
            // true for every tab but the selected one. Otherwise a fixed shadow with zero x offset
            // is set.
            if ((PlatformStatus.getStatus() ==2 || PlatformStatus.getStatus() == 3) && themeMode == ThemeMode.DARK) {
                TextShadowHelper.applyShadow(this, customViewHolder != tabStyle)
            } else {
                setShadowLayer(
                    ColorRes.shadowRadius(),
                    0f,
                    ColorRes.shadowDy(),
                    shadowLayerColor
                )
            }
        }

        customViewHolder.getCustomImageView()?.run {
            // The icon changes only when the theme has a stored drawable of its kind; a null theme
            // or a missing drawable leaves the current image.
            if (themeMode == ThemeMode.LIGHT &&
                customViewHolder.getTab()?.lightIcon != null
            ) {
                setImageDrawable(customViewHolder.getTab()?.lightIcon)
            } else if (themeMode == ThemeMode.DARK &&
                customViewHolder.getTab()?.darkIcon != null
            ) {
                setImageDrawable(customViewHolder.getTab()?.darkIcon)
            }

            // Runs only when the tab has an icon source and the transformer has a tab layout. The
            // dark flag follows the theme, so a null theme counts as not dark.
            customViewHolder.getTab()?.iconSource?.let { projectMode ->
                transformer.tabLayout?.let { tabLayout ->
                    TabLayoutView.updateTabIcon(
                        tabLayout,
                        tabStyle,
                        projectMode,
                        themeMode == ThemeMode.DARK,
                        null,
                        false,
                        12
                    )
                }
            }
            // Unlike TabScrolledStateUpdater, this applies alpha to every tab that has an image
            // view, not only to image tabs.
            ViewUtils.applyImageAlpha(this, targetAlpha)
        }

        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("updateTabThemeInternal:")
                .append(customViewHolder.mCustomTextView?.text)
        )
    }
}
