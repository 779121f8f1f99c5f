/*
 * Table from LoadState16 ordinal to case number in the order LOADING, NONE, EMPTY, ERROR, numbered
 * 1 to 4; other ordinals stay 0.
 */
package app.ui;

/**
 * Maps {@link LoadState16} ordinals to switch case indices.
 */
public final class StickerStateOrderSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState16;

    static {
        int[] map = new int[LoadState16.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot 0 instead of
        // failing class setup.
        try {
            map[LoadState16.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState16 = map;
    }
}
