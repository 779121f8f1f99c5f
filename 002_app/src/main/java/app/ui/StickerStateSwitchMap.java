/*
 * Table from LoadState16 ordinal to case number in the order LOADING, ERROR, EMPTY, NONE, numbered
 * 1 to 4; unmapped ordinals stay 0.
 */
package app.ui;

/**
 * Maps {@link LoadState16} ordinals to switch case indices.
 */
public final class StickerStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState16;

    static {
        // Sized to the enum's constant count so every ordinal has a slot; a NoSuchFieldError for
        // one constant leaves just that slot 0.
        int[] map = new int[LoadState16.values().length];
        try {
            map[LoadState16.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState16.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState16 = map;
    }
}
