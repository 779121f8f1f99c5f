/*
 * Lookup table from LoadState ordinals to case numbers: 1 for MORE, 2 for LESS and 3 for LOADING,
 * with every other ordinal left at 0. Each entry is set in its own try, so a constant missing at
 * run time leaves only its own slot at 0.
 */
package app.ui;

public final class LoadStateSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        int[] mapping = new int[LoadState.values().length];
        try {
            mapping[LoadState.MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LoadState.LESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState = mapping;
    }
}
