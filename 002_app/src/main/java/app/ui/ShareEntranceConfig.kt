/*
 * Reads a setting (default 1) where only 1 enables it; lazyFlag caches the first result.
 */
package app.ui

object SkylightShareEntranceConfig {
    val lazyFlag = lazy {
        isFixedShareEntranceEnabled()
    }

    fun isFixedShareEntranceEnabled(): Boolean {
        return (SettingsReader.read("tt_skylight_share_fixed_entrance_in_multi_avatar") { 1 } as Number).toInt() == 1
    }
}
