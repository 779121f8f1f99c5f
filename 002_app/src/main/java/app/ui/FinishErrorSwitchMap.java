/*
 * Lookup table from PlayState ordinal: FINISH_PLAY gives 1, ERROR_PLAY gives 2, every other state
 * 0; each catch skips a missing constant.
 */
package app.ui;

public final class FinishErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlayState;

    static {
        int[] map = new int[PlayState.values().length];
        try {
            map[PlayState.FINISH_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayState.ERROR_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayState = map;
    }
}
