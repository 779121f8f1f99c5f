/*
 * Holds one shared, mutable HighlightConfig with built-in defaults and hands it out through a
 * lazily created wrapper. Each field carries its key string in an _02u2 annotation, and
 * getHighlightConfig reads the wrapper's value.
 */
package com.ss.android.ugc.aweme.live.sfv.special

import X._02u2
import app.LazyFactory
import app.LazyValue

object LiveHighlightSpecialCardConfig {
    @JvmField
    val highlightConfig = HighlightConfig()

    @JvmField
    val highlightConfigLazy: LazyValue = LazyFactory.create { highlightConfig }

    class HighlightConfig {
        @JvmField
        @_02u2("auto_switch_duration")
        var autoSwitchDuration: Long = 15000L
        @JvmField
        @_02u2("enable_preload")
        var enablePreload: Boolean = true
        @JvmField
        @_02u2("enable_screenshot")
        var enableScreenShot: Boolean = true
        @JvmField
        @_02u2("lightness")
        var lightness: Float = -0.5f
        @JvmField
        @_02u2("preload_video_size")
        var preloadVideoSize: Int = 512
        @JvmField
        @_02u2("reverse_color")
        var reverseColor: Boolean = true
        @JvmField
        @_02u2("scale_y")
        var scaleY: Float = 0.5f
    }

    @JvmStatic
    fun getHighlightConfig(): HighlightConfig {
        // The cast relies on the lazy value being the object returned by the lambda above.
        return highlightConfigLazy.value as HighlightConfig
    }
}
