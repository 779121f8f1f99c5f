/*
 * Lookup table from PreloadState ordinal to a switch case number, giving the eight states named
 * here the values 1 through 8 in order. Each entry sits in its own try, so a constant missing from
 * the enum at run time leaves its slot 0 instead of failing class initialization. Ordinals not
 * assigned here also read as 0.
 */
package app.ui;

public final class PreloadStateLogMapping {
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
            mapping[PreloadState.UCP_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.UCP_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.IMG_IN_FLIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.IMG_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.DONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState.GIVEN_UP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadState = mapping;
    }
}
