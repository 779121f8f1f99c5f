/*
 * Screen size values are read once, when the class is loaded, and kept as constants; both margins
 * are ten percent of the screen height, truncated to int.
 */
package app.ui;

/**
 * 显示尺寸常量。
 */
public final class DisplayConstants {

    public static final int SCREEN_WIDTH = DisplayUtils3.getScreenWidth(null);
    public static final int SCREEN_HEIGHT = DisplayUtils3.getScreenHeight(null);

    public static final int MARGIN_HORIZONTAL = (int) (DisplayUtils3.getScreenHeight(null) * 0.1f);
    public static final int MARGIN_VERTICAL = (int) (DisplayUtils3.getScreenHeight(null) * 0.1f);
}
