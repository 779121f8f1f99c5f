/*
 * Padding values for SKU lists: top is fixed at 12 dp in pixels, and the others default to 0.
 */
package app.ui;

public final class SkuLayoutPadding {
    public int paddingLeft;
    public final int paddingTop = DimenUtils.roundToInt(DpConverter.dpToPx(12));
    public int paddingRight;
    public int lineSpacing;
}
