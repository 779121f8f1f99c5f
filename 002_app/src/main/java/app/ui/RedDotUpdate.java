/*
 * Immutable message naming a red-dot type and whether its dot shows.
 */
package app.ui;

public final class RedDotUpdate {
    public final boolean showDot;
    public final RedDotType key;

    public RedDotUpdate(RedDotType redDotType, boolean z) {
        this.key = redDotType;
        this.showDot = z;
    }
}
