/*
 * Immutable bundle of screen and content dimensions plus an isMobile flag, set once by the
 * constructor with no checks on the values.
 */
package app.ui;

public final class LayoutMetrics {
    public final int screenWidth;
    public final int screenHeight;
    public final int statusBarHeight;
    public final int contentHeight;
    public final boolean isMobile;

    public LayoutMetrics(int screenWidth, int screenHeight, int statusBarHeight, int contentHeight, boolean isMobile) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.statusBarHeight = statusBarHeight;
        this.contentHeight = contentHeight;
        this.isMobile = isMobile;
    }
}
