/*
 * Immutable view flags; locked is always false, because the constructor only takes visible and
 * clickable.
 */
package app.ui;

public final class ViewFlags {
    public final boolean locked;
    public final boolean visible;
    public final boolean clickable;

    public ViewFlags(boolean visible, boolean clickable) {
        this.locked = false;
        this.visible = visible;
        this.clickable = clickable;
    }
}
