/*
 * Immutable sheet sizing made of an expanded flag, a peek height and a full height;
 * SheetPagerLayout divides both heights by the screen height.
 */
package app.ui;

public final class SheetMetrics {
    public final boolean isExpanded;
    public final float peekHeight;
    public final float fullHeight;

    public SheetMetrics(boolean z, float f, float f2) {
        this.isExpanded = z;
        this.peekHeight = f;
        this.fullHeight = f2;
    }

}
