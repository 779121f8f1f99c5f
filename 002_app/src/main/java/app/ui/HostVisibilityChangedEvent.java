/*
 * Event carrying one visibility flag; two events are equal exactly when their flags match, and
 * toString prints HostVisibilityChanged(visibility=true) or (visibility=false).
 */
package app.ui;

public final class HostVisibilityChangedEvent extends BaseEvent3 {
    public final boolean visible;

    public HostVisibilityChangedEvent(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HostVisibilityChangedEvent)) return false;
        final HostVisibilityChangedEvent o = (HostVisibilityChangedEvent) other;
        return this.visible == o.visible;
    }

    @Override
    public final int hashCode() {
        // Hashes only visible, as equals compares only visible, so equal events share a hash.
        return ViewUtils.hashBoolean(this.visible);
    }

    @Override
    public final String toString() {
        return "HostVisibilityChanged(visibility=" + this.visible + ')';
    }
}
