/*
 * Pixel sizes for 72dp and 88dp, each computed once when the class loads.
 */
package app.ui;

public final class ImageSizeConstants {
    public static final int SIZE_SMALL = DimenUtils.toPx(DpConverter.toDimen(72));
    public static final int SIZE_LARGE = DimenUtils.toPx(DpConverter.toDimen(88));
}
