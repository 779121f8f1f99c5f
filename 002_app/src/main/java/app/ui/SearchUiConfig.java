/*
 * Config with one muted flag, false by default; the int argument is ignored.
 */
package app.ui;

public final class SearchUiConfig implements AddYoursDetailParams {
    public boolean muted = false;

    public SearchUiConfig() {
        this(0);
    }

    public SearchUiConfig(int mask) {
    }
}
