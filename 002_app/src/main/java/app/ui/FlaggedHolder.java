/*
 * Mutable enabled flag that starts false; the no-argument constructor delegates with flags 0.
 */
package app.ui;

public final class FlaggedHolder {
    public boolean enabled = false;

    public FlaggedHolder() {
        this(0);
    }
    public FlaggedHolder(int flags) {
    }
}
