/*
 * Six independent, immutable selector flags. Nothing checks that they are consistent; for example,
 * multiSelect true alongside canSelect false is accepted as given.
 */
package app.ui;

public final class SelectorFlags {
    public final boolean canSelect;
    public final boolean multiSelect;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean refreshing;
    public final boolean pending;

    public SelectorFlags(boolean canSelect, boolean multiSelect, boolean showHeader, boolean showFooter, boolean refreshing, boolean pending) {
        this.canSelect = canSelect;
        this.multiSelect = multiSelect;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.refreshing = refreshing;
        this.pending = pending;
    }
}
