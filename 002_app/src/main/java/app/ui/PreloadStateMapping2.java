/*
 * LOADED gets case 1 and START case 2, and unlisted states keep 0. A missing constant is skipped
 * via NoSuchFieldError rather than failing class initialisation.
 */
package app.ui;

public final class PreloadStateMapping2 {
    // Maps PreloadState2 ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$PreloadState2;

    static {
        int[] mapping = new int[PreloadState2.values().length];
        try {
            mapping[PreloadState2.LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreloadState2.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadState2 = mapping;
    }
}
