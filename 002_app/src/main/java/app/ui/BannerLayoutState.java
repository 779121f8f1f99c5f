/*
 * Mutable layout record: type starts as UNKNOWN, text as empty, and every numeric field at zero.
 */
package app.ui;

public final class BannerLayoutState {
    public BannerLayoutType type = BannerLayoutType.UNKNOWN;
    public String text = "";
    public int count;
    public long duration;
    public long showTime;
    public long hideTime;
    public long lastUpdateTime;
    public int priority;
}
