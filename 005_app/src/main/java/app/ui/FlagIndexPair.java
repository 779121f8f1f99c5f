/*
 * Immutable pair of a boolean flag and an int index.
 */
package app.ui;

public final class FlagIndexPair {
    public final boolean flag;
    public final int index;

    public FlagIndexPair(boolean flag, int index) {
        this.flag = flag;
        this.index = index;
    }
}
