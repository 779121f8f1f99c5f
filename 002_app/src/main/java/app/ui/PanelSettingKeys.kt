/*
 * Holds the title panel setting key strings, each wrapped by LazyFactory.create, so callers read
 * each key through the returned holder rather than as a plain string.
 */
package app.ui

/**
 * 面板设置访问器
 *
 * 各项均以 lazy 方式持有。
 */
object PanelSettingKeys {

    @JvmField
    val titleSwitchKey = LazyFactory.create { "ae_title_panel_switch" }

    @JvmField
    val titleSizeKey = LazyFactory.create { "ae_title_panel_size" }

    @JvmField
    val titleMarginKey = LazyFactory.create { "ae_title_panel_margin" }

    @JvmField
    val titlePaddingKey = LazyFactory.create { "ae_title_panel_letter_spacing" }

    @JvmField
    val titleAnimKey = LazyFactory.create { "ae_title_panel_anim" }

    @JvmField
    val titleColorKey = LazyFactory.create { "ae_title_panel_color" }

    @JvmField
    val titleVisibleKey = LazyFactory.create { "ae_title_panel_visible" }

    @JvmField
    val titleTrackKey = LazyFactory.create { "ae_title_panel_track" }
}
