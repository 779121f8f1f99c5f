/*
 * Builds a lookup table from LoadState ordinals to fixed case numbers 1 through 9, so that a
 * switch over LoadState branches on these small integers instead of raw ordinals.
 */
package app.ui;

// Maps LoadState ordinals to switch case indices
public final class DataStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        // The array is sized from the LoadState loaded at runtime, and any slot that is not
        // assigned stays 0, which matches no case.
        int[] is = new int[LoadState.values().length];
        // Each assignment has its own guard, so a constant missing from LoadState at runtime only
        // skips its own slot and the other slots are still filled.
        try {
            is[LoadState.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.STREAMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.DATA_READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.IN_CACHE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.STREAM_FAIL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.FAIL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.FAIL_TNS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot is written; for example, FAIL always maps to 8
        // whatever its ordinal is.
        $SwitchMap$app$ui$LoadState = is;
    }
}
