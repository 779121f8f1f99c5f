/*
 * Maps MediaDetailSource ordinals to case numbers 1 and 2 for switch dispatch; every other
 * constant maps to 0.
 */
package app.ui;

public final class MediaGridSwitchMap {

    public static final int[] $SwitchMap$app$ui$MediaDetailSource;

    static {
        int[] ordinals = new int[MediaDetailSource.values().length];
        // If the enum loaded at run time lacks this constant, the error is swallowed and the slot
        // stays 0.
        try {
            ordinals[MediaDetailSource.DETAIL_MEDIA_GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MediaDetailSource.DETAIL_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MediaDetailSource = ordinals;
    }
}
