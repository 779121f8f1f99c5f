/*
 * Immutable pair of booleans, stored in constructor order as first and second.
 */
package app.ui;

public final class FlagPair6 {
    public final boolean first;
    public final boolean second;

    public FlagPair6(boolean z, boolean z2) {
        this.first = z;
        this.second = z2;
    }
}
