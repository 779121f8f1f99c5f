/*
 * Builds a table indexed by VisualSearchEntrance ordinal that gives the five listed entrances case
 * numbers 1 to 5 in the order written here; every other slot stays 0.
 */
package app.ui;

public final class CameraEntrySwitchMap {
    public static final int[] $SwitchMap$X$VisualSearchEntrance;

    static {
        int[] map = new int[VisualSearchEntrance.values().length];
        // Each guard confines a NoSuchFieldError for a constant absent at run time to its own
        // slot, which then stays 0, so class initialization still completes.
        try {
            map[VisualSearchEntrance.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisualSearchEntrance.ALBUM_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisualSearchEntrance.ALBUM_EXTEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisualSearchEntrance.ALBUM_EXTEND_PANEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisualSearchEntrance.PRODUCT_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$VisualSearchEntrance = map;
    }
}
