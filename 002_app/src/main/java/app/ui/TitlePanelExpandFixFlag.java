/*
 * Reads the title_panel_list_height_expand_fix setting once, when the class loads, with a default
 * of true.
 */
package app.ui;

/**
 * 标题面板列表高度展开修复开关。
 */
public final class TitlePanelExpandFixFlag {

    public static final boolean enabled =
            SettingsManager2.getInstance().getBoolean(
                    31744,
                    "title_panel_list_height_expand_fix",
                    true,
                    true);
}
