/*
 * Second ordinal-to-case table with its own order. Six states get the numbers 1 to 6, with
 * IMG_IN_FLIGHT taking 3. UCP_SUCCESS and IMG_FAILED are not assigned and read 0, as does any
 * constant missing at run time.
 */
package app.ui;

public final class PreloadStateMapping {
    public static final int[] $SwitchMap$app$ui$PreloadState;

    static {
        int[] mapping = new int[PreloadState.values().length];
        try {
            mapping[PreloadState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.UCP_IN_FLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.IMG_IN_FLIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.UCP_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.DONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.GIVEN_UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadState = mapping;
    }
}
