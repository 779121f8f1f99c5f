/*
 * Holds the navbar background color for a mini-program page. The public parseMinisExtraConfig
 * reads a JSON config and stores the developer's light or dark color, chosen by the host theme,
 * along with its source. getBgColor then returns that color, or else a default color read once
 * from a theme attribute and cached. Parsing changes nothing without an activity.
 */
package app.ui

import android.graphics.Color
import com.ss.android.ugc.aweme.minis.model.MinisExtraConfig
import online.lihon.tiktok.R

class MinisNavbarTheme {
    /* 默认背景色值 */
    var defaultBgColor: Int? = null

    /* 自定义背景色值 */
    var bgColorInt: Int? = null

    /* 背景色来源 */
    var bgColorSource: BgColorSource = BgColorSource.DEFAULT

    /* 小程序页面类型 */
    var pageType: MinisPageType = MinisPageType.DEFAULT


    /* 设置的背景值 */
    fun getBgColor(activity: HostActivity?): Int? {
        // A parsed custom color always wins; the cached default is only consulted when bgColorInt
        // is null.
        val result = bgColorInt ?: resolveDefaultBgColor(activity)
        return result
    }

    /* 使用小程序内部默认的背景色 */
    fun resolveDefaultBgColor(activity: HostActivity?): Int? {
        // Resolved lazily and cached, so a null activity leaves it null and the lookup is tried
        // again on the next call.
        if (defaultBgColor == null) {
            defaultBgColor = activity?.let {
                attrColor(R.attr.a04, it)
            }
        }
        return defaultBgColor
    }

    /* 解析小程序的背景色 */
    fun parseMinisExtraConfig(activity: HostActivity?, extraConfig: String?) {
        // With no activity the previous color, source and page type are all kept unchanged.
        if (activity == null) {
            return
        }
        if (extraConfig.isNullOrEmpty()) {
            bgColorInt = null
            bgColorSource = BgColorSource.DEFAULT
            return
        }

        // 主题属性未设置或不为 0 时视为浅色主题
        val themeValue = attrInt(R.attr.g5g, activity)
        // Example: a theme value of 0 means dark; 1 or a missing attribute means light.
        val isLightTheme = themeValue == null || themeValue != 0
        parseMinisExtraConfig(isLightTheme, extraConfig)
    }

    /* 解析小程序的背景色 */
    private fun parseMinisExtraConfig(isLightTheme: Boolean, extraConfig: String) {
        val minisExtraConfig = JsonUtil.fromJson(extraConfig, MinisExtraConfig::class.java)
        val style = minisExtraConfig?.navbar?.style
        // Only the exact style "custom" selects CUSTOM; any other value or a missing navbar gives
        // DEFAULT.
        pageType = if (style == "custom") {
            MinisPageType.CUSTOM
        } else {
            MinisPageType.DEFAULT
        }
        val bgColorDarkStr = minisExtraConfig?.navbar?.bgColorDark
        val bgColorLightStr = minisExtraConfig?.navbar?.bgColorLight
        if (isLightTheme) {
            if (bgColorLightStr.isNotNullOrEmpty()) {
                // Color.parseColor throws on an unrecognized string, and the empty catch then
                // leaves any earlier color and source in place.
                try {
                    val bgColorLightInt = Color.parseColor(bgColorLightStr)
                    bgColorInt = bgColorLightInt
                    bgColorSource = BgColorSource.DEVELOPER_LIGHT
                } catch (e: Exception) {
                }
            } else {
                // A missing color for the active theme clears any earlier custom color, even when
                // the other theme's color is present.
                bgColorInt = null
                bgColorSource = BgColorSource.DEFAULT
            }
        } else {
            if (bgColorDarkStr.isNotNullOrEmpty()) {
                try {
                    val bgColorDarkInt = Color.parseColor(bgColorDarkStr)
                    bgColorInt = bgColorDarkInt
                    bgColorSource = BgColorSource.DEVELOPER_DARK
                } catch (e: Exception) {
                }
            } else {
                bgColorInt = null
                bgColorSource = BgColorSource.DEFAULT
            }
        }
    }
}
