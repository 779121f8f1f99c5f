/*
 * Builds a lookup from each LayoutMode ordinal to a case number from 1 to 7, so that switch
 * statements over LayoutMode can branch on fixed small integers whatever order the constants are
 * declared in.
 */
package app.ui;

public final class LayoutModeSwitchMap {
    public static final int[] $SwitchMap$X$LayoutMode;

    static {
        int[] is = new int[LayoutMode.values().length];
        // NoSuchFieldError is caught so that a constant missing from LayoutMode at run time leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            is[LayoutMode.FLOAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.GRID_FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.FLOAT_FIX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.GRID_FIX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.ZOOM_PANEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.ZOOM_GRID_ANCHOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[LayoutMode.ZOOM_GRID_GUEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$LayoutMode = is;
    }
}
