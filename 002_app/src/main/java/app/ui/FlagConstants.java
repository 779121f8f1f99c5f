/*
 * Holds a flag constant whose value is always 0.
 */
package app.ui;

public final class FlagConstants {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        DimenUtils.toPixelSize(DpConverter.dpToPx(64));
        DimenUtils.toPixelSize(DpConverter.dpToPx(0));
    }
}
