/*
 * Applied to each tab view while the tab bar scrolls, it sets the text alpha, the shadow and, for
 * image tabs, the image alpha of one tab. The selected tab, tabStyle, always gets full alpha, and
 * the others get the shared value in element.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1

//tab栏滚动状态刷新
class TabScrolledStateUpdater(
    private val element: FloatHolder,
    private val tabStyle: CustomViewHolder?,
    private val themeMode: ThemeMode?,
    private val shadowLayerColor: Int
) : Function1<CustomViewHolder, Unit> {
    override  fun invoke(customViewHolder: CustomViewHolder) {
        // For example, element 0.4 leaves the other tabs at 0.4, while the selected tab is set to
        // 1.
        var targetAlpha = element.element
        if (tabStyle ==customViewHolder) {
            targetAlpha = 1f
        }

        customViewHolder.getCustomTextView()?.let { textView ->
            ViewUtils.applyTextAlpha(targetAlpha, textView)
            // On platform status 2 or 3 with the dark theme, the helper's shadow is used, flagged
            // true for every tab except the selected one. Otherwise a fixed shadow with zero x
            // offset and the given color is set.
            if ((PlatformStatus.getStatus() ==2 || PlatformStatus.getStatus() ==3) && themeMode == ThemeMode.DARK) {
                TextShadowHelper.applyShadow(textView, customViewHolder != tabStyle)
            } else {
                textView.setShadowLayer(
                    ColorRes.shadowRadius(),
                    0f,
                    ColorRes.shadowDy(),
                    shadowLayerColor
                )
            }
        }
        // Only image tabs have their image alpha changed here.
        if (customViewHolder.getTab()?.isImageTab()==true) {
            customViewHolder.getCustomImageView()?.let { imageView ->
                ViewUtils.applyImageAlpha(imageView, targetAlpha)
            }
        }

        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("updateTabScrolledState:")
                .append(customViewHolder.mCustomTextView?.text)
        )
    }
}
