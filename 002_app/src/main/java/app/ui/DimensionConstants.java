/*
 * Computes once, when the class loads, the pixel size for 32 dp.
 */
package app.ui;

public final class DimensionConstants {
    public static final int defaultSize;

    static {
        defaultSize = DimenUtils.toPixelSize(DpConverter.dpToPx(32));
    }
}
