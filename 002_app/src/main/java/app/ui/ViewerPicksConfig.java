/*
 * Immutable configuration for viewer picks: a check source, title, subtitle and description texts,
 * an enabled flag and a list of source tips. The constructor stores the list reference as given,
 * without copying.
 */
package app.ui;

import java.util.List;

public final class ViewerPicksConfig {
    public final List<String> fromTips;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String description;
    public final int checkSource;

    public ViewerPicksConfig(int checkSource, String title, String subtitle, String description, boolean enabled, List list) {
        this.fromTips = list;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.checkSource = checkSource;
        this.description = description;
    }
}
