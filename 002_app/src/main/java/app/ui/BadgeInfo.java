/*
 * Abstract read-only badge description: id, name, description, url and a nullable flag for whether
 * it should show.
 */
package app.ui;

public abstract class BadgeInfo {
    public static final int $stable = 0;

    public abstract String getDescription();
    public abstract Long getId();
    public abstract String getName();
    public abstract Boolean getShouldShow();
    public abstract String getUrl();
}
