/*
 * Sizing defaults: offsets, anchor and gravity start at -1, width and afterDrawingBubbleHeight are
 * 72 and 62 dp in pixels, and height is 72.
 */
package app.ui;

public final class LayoutParamsHolder3 {
    public int offsetX = -1;
    public int offsetY = -1;
    public int anchor = -1;
    public int width = DimenUtils.px(DpConverter.dp(72));
    public int afterDrawingBubbleHeight = DimenUtils.px(DpConverter.dp(62));
    public int height;
    public int gravity;

    public LayoutParamsHolder3() {
        DimenUtils.px(DpConverter.dp(10));
        this.height = 72;
        this.gravity = -1;
    }
}
