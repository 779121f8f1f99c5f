/*
 * Immutable view state holding one bottom bar height in pixels. Equality, hash and text form are
 * all based only on that height.
 */
package app.ui;

public final class DecorationBottomBarHeightState implements ViewState {
    public final int heightPx;

    public DecorationBottomBarHeightState() {
        // The no-argument form sets the height to 0.
        this(0);
    }

    public DecorationBottomBarHeightState(int heightPx) {
        this.heightPx = heightPx;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecorationBottomBarHeightState)) {
            return false;
        }
        return this.heightPx == ((DecorationBottomBarHeightState) obj).heightPx;
    }

    public int hashCode() {
        // The hash is the height itself, so a height of 120 hashes to 120.
        return this.heightPx;
    }

    public String toString() {
        // For a height of 120 this renders as DecorationBottomBarHeightState(heightPx=120).
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("DecorationBottomBarHeightState(heightPx=").append(this.heightPx).append(')')
        );
    }
}
