/*
 * Reads the integer setting "tt_story2_color_type" once at class load. Any positive value enables
 * color, 2 selects the purple theme, and 1 selects the plus blue theme name. Every other value,
 * including 0, yields "blue_theme_type".
 */
package app.ui;

public final class StoryColorTheme {

    public static final boolean colorEnabled;

    public static final boolean isPurpleTheme;

    public static final String themeName;

    static {
        boolean initial = StoryColorTheme.colorEnabled;
        int colorType = SettingsManager2.getInstance().getIntValue(31744, 0, "tt_story2_color_type", true);
        colorEnabled = colorType > 0;
        isPurpleTheme = colorType == 2;
        String str = "blue_theme_type";
        if (colorType == 1) {
            str = "blue_theme_type_plus";
        } else if (colorType == 2) {
            str = "purple_theme_type";
        }
        themeName = str;
    }

    public StoryColorTheme() {
    }
}
