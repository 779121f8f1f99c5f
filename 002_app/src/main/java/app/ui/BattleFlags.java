/*
 * Immutable holder for three independent boolean flags, each set once by the constructor.
 */
package app.ui;

public final class BattleFlags {
    public final boolean isFirst;
    public final boolean isSecond;
    public final boolean isThird;

    public BattleFlags(boolean isFirst, boolean isSecond, boolean isThird) {
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird=isThird;
    }
}
