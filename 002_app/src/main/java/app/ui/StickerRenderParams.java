/*
 * Immutable drawing parameters for sticker track rendering.
 */
package app.ui;

public final class StickerRenderParams {
    public final int type;
    public final float strokeWidth;
    public final float cornerRadius;
    public final int alpha;
    public final int padding;

    // Bits of defaultMask select the default value for each argument
    public StickerRenderParams(int i, float f, float f2, int i2, int i3, int defaultMask) {
        // Mask bits: 1 type, 2 strokeWidth (4 dp), 4 cornerRadius (2 dp), 8 alpha, 16 padding (14
        // dp). For example, mask 6 gives the default stroke and corner while type, alpha and
        // padding come from the arguments.
        this.type = (defaultMask & 1) != 0 ? StickerRenderDefaults.DEFAULT_TYPE : i;
        this.strokeWidth = (defaultMask & 2) != 0 ? DpConverter.dpToPx(Integer.valueOf(4)) : f;
        this.cornerRadius = (defaultMask & 4) != 0 ? DpConverter.dpToPx(Integer.valueOf(2)) : f2;
        this.padding = (defaultMask & 16) != 0 ? DimensionUtils4.dpToPx(14) : i3;
        this.alpha = (defaultMask & 8) != 0 ? 62 : i2;
    }
}
