/*
 * Immutable holder that pairs an int value with a boolean flag.
 */
package app.ui;

public final class IntFlagPair {
    public final int value;
    public final boolean flag;

    public IntFlagPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
