/*
 * Lookup table from each BattleState ordinal to a case number from 1 to 4, built once when the
 * class loads.
 */
package app.ui;

// Maps BattleState constants to switch case indices.
public final class BattleStateSwitchMapHolder {
    public static final int[] $SwitchMap$app$ui$BattleState;

    static {
        int[] map = new int[BattleState.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // while the other entries still fill in.
        try {
            map[BattleState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BattleState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BattleState.SCORE_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BattleState.SETTLE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BattleState = map;
    }
}
