/*
 * Filled once in the static initializer. LOADING, LOADING_FAIL, LOADING_SUCCESS and RETRY get case
 * numbers 1 to 4 in that order, and any other constant keeps 0.
 */
package app.ui;

// Ordinal lookup table for switch statements over LoadState24.
public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState24;

    static {
        // Sized by values().length, so every ordinal present at runtime has a slot.
        int[] map = new int[LoadState24.values().length];
        // Each entry has its own try, so a constant missing at runtime raises NoSuchFieldError
        // only for itself. Its slot stays 0 and the other entries still fill in.
        try {
            map[LoadState24.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState24.LOADING_FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState24.LOADING_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState24.RETRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState24 = map;
    }
}
