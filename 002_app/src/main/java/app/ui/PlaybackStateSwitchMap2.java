/*
 * Lookup table from PlayState ordinal to case numbers: NO_SOURCE 1, ERROR_PLAY 2, PRE_FINISH_PLAY
 * 3, PAUSE_PLAY 4, PLAYING 5, every other state 0. Each catch lets class initialization finish if
 * that constant is absent at run time.
 */
package app.ui;

public final class PlaybackStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PlayState;

    static {
        int[] map = new int[PlayState.values().length];
        try {
            map[PlayState.NO_SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayState.ERROR_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayState.PRE_FINISH_PLAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayState.PAUSE_PLAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayState.PLAYING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayState = map;
    }
}
