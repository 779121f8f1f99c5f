/*
 * Builds a lookup from MediaSourceType ordinals to case numbers 1 and 2 for switches over that
 * enum. Unmapped ordinals stay 0.
 */
package app.ui;

public final class MediaSourceSwitchMap {
    // Maps each MediaSourceType ordinal to its switch case number.
    public static final int[] $SwitchMap$app$ui$MediaSourceType;

    static {
        int[] map = new int[MediaSourceType.values().length];
        // Each entry is guarded, so a constant missing at run time raises NoSuchFieldError, which
        // is swallowed and leaves that slot at 0.
        try {
            map[MediaSourceType.PHOTO_PICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaSourceType.MEDIA_STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MediaSourceType = map;
    }
}
