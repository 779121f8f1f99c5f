/*
 * Immutable activity description with a title, subtitle, URL, int type, and start and end times.
 */
package app.ui;

public final class ActivityInfo {
    public final String title;
    public final String subtitle;
    public final String url;
    public final int type;
    public final long startTime;
    public final long endTime;

    /**
     * The parameter order differs from the field order: the two longs come first, then title,
     * type, subtitle and url.
     */
    public ActivityInfo(long startTime, long endTime, String title, int type, String subtitle, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
