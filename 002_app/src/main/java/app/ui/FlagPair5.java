/*
 * Immutable holder for two booleans, set once in the constructor.
 */
package app.ui;

public final class FlagPair5 {
    public final boolean first;
    public final boolean second;

    public FlagPair5(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
