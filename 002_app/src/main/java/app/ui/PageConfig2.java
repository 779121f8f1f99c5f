/*
 * Immutable holder for the FragmentConfig that a page spec hands out.
 */
package app.ui;

public final class PageConfig2 {
    public final FragmentConfig settings;

    public PageConfig2(FragmentConfig settings) {
        this.settings = settings;
    }
}
