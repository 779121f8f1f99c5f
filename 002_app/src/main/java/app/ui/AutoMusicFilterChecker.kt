/*
 * Reports true only when the name is "filter_anchor" and a settings switch, read on every call
 * with a default of true, is on.
 */
package app.ui

object AutoMusicFilterChecker {
    private const val STUDIO_AUTO_MUSIC_ENABLE_FIX_FILTER = "studio_auto_music_enable_fix_filter"

    @JvmStatic
    fun isFilterAnchorFixEnabled(name: String): Boolean {
        if (SettingsManager2.getInstance().getBoolean(31744, STUDIO_AUTO_MUSIC_ENABLE_FIX_FILTER, true, true)) {
            // 开关打开时才处理 filter_anchor
            if (name == "filter_anchor") {
                return true
            }
        }
        return false
    }
}
