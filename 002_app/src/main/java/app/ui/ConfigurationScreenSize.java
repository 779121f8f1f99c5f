/*
 * Immutable snapshot of a screen size in dp and pixels plus an orientation code, as returned by
 * ScreenMetrics2.computeViewport and cached by PageLayoutController. Equality and hashing use all
 * five fields, so two snapshots match only when every dimension and the orientation agree.
 */
package app.ui;

public final class ConfigurationScreenSize {
    public final int widthDp;
    public final int heightDp;
    public final int widthPx;
    public final int heightPx;
    public final int orientation;

    public ConfigurationScreenSize(int widthDp, int heightDp, int widthPx, int heightPx, int orientation) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.orientation = orientation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigurationScreenSize)) return false;
        ConfigurationScreenSize that = (ConfigurationScreenSize) other;
        if (this.widthDp != that.widthDp) return false;
        if (this.heightDp != that.heightDp) return false;
        if (this.widthPx != that.widthPx) return false;
        if (this.heightPx != that.heightPx) return false;
        return this.orientation == that.orientation;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier chain over the fields in declaration order; with every
        // field 1 it gives 32, then 993, then 30784, then 954305. Overflow wraps silently, which
        // is harmless for a hash.
        return (((((((this.widthDp * 31) + this.heightDp) * 31) + this.widthPx) * 31) + this.heightPx) * 31) + this.orientation;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ConfigurationScreenSize(widthDp=").append(this.widthDp).append(", heightDp=").append(this.heightDp).append(", widthPx=").append(this.widthPx).append(", heightPx=").append(this.heightPx).append(", orientation=").append(this.orientation).append(')'));
    }
}
