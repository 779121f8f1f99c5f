/*
 * Builds an outline from an outer value and an inner radius, both in pixels, taken from the packed
 * size. The size long holds the width's float bits in its upper 32 bits and the height's in its
 * lower 32 bits. OutlineFactory receives both values together with the size.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 自定义圆角/尺寸策略
 */
public final class RadiusShapeProvider implements app.ui.ShapeProvider{

    public final ComposeActions shapeSource = null;
    public final float radiusDp = 0.0F;
    public final float radiusFraction = 0.14285715F;
    @NonNull
    @Override
    public Outline2 createOutline(long size, @NonNull _00r6 layoutDirection, @NonNull app.ui.DensityScope2 density) {
        final float outerPx;
        // With shapeSource null, the outer value is half the smaller side; for example a 200 by 80
        // size gives 40.
        if (shapeSource != null) {
            outerPx = density.toPx(shapeSource.value);
        } else {
            int w = (int)(size >> 32);
            int h = (int)(size & 0xFFFFFFFFL);
            outerPx = Math.min(Float.intBitsToFloat(w) / 2f, Float.intBitsToFloat(h) / 2f);
        }

        final float innerRadiusPx;
        // With radiusFraction at 0.14285715, an 80 px smaller side gives an inner radius of about
        // 11.43 px; radiusDp is used only when the fraction is not positive.
        if (radiusFraction > 0f) {
            int w = (int)(size >> 32);
            int h = (int)(size & 0xFFFFFFFFL);
            float minDim = Math.min(Float.intBitsToFloat(w), Float.intBitsToFloat(h));
            innerRadiusPx = minDim * radiusFraction;
        } else {
            innerRadiusPx = density.toPx(radiusDp);
        }

        return new OutlineImpl(OutlineFactory.create(outerPx, innerRadiusPx, size));
    }





}
