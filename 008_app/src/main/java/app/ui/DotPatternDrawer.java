/*
 * Paints a static staggered dot grid in order: a solid background, a top fading band, dots every
 * 22 px, then a bottom fading overlay. Later layers cover earlier ones, so the dots sit over the
 * top band but under the bottom shade.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DotPatternDrawer extends LambdaBase implements Function1<PaintScope, Unit> {
    public DotPatternDrawer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        if (!(intBitsToFloat <= 0.0f) && !(intBitsToFloat2 <= 0.0f)) {
            AnimationUtil.drawRect(drawScope, DotPalette.BACKGROUND_COLOR, 0L, 0L, 0.0f, null, null, 0, 126);
            // The top band's gradient reaches transparent at 0.35·h, while the size packed for its
            // rectangle uses the full width and 0.42·h.
            AnimationUtil.drawRectBrush(drawScope, GradientFactory.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.0f), new ColorValue(DotPalette.TOP_GRADIENT_START_COLOR)), new Pair(Float.valueOf(0.45f), new ColorValue(DotPalette.TOP_GRADIENT_MID_COLOR)), new Pair(Float.valueOf(1.0f), new ColorValue(ColorValue.TRANSPARENT))}, 0.0f, 0.35f * intBitsToFloat2, 8), 0L, (Float.floatToRawIntBits(intBitsToFloat2 * 0.42f) & 4294967295L) | ((Float.floatToRawIntBits(intBitsToFloat) & 4294967295L) << 32), 0.0f, null, 0, 120);
            // odd rows are shifted to stagger the dots
            int row = 0;
            // Rows start at y = 8 and repeat every 22 px, so a 100 px tall canvas gets rows at 8,
            // 30, 52, 74 and 96. Even rows start at x = 8 and odd rows at x = 18.
            for (float f = 8.0f; f < intBitsToFloat2; f += 22.0f) {
                for (float f2 = row % 2 == 0 ? 8.0f : 18.0f; f2 < intBitsToFloat; f2 += 22.0f) {
                    // Centres are packed with x (f2) in the high bits and y (f) in the low bits;
                    // each dot has a radius of 1.3 px.
                    AnimationUtil.drawCircle(drawScope, DotPalette.DOT_COLOR, 1.3f, (Float.floatToRawIntBits(f) & 4294967295L) | ((Float.floatToRawIntBits(f2) & 4294967295L) << 32), 0.0f, null, 120);
                }
                row++;
            }
            // The bottom overlay stays transparent until 0.2·h, then passes through the mid colour
            // to the end colour at the bottom edge.
            AnimationUtil.drawRectBrush(drawScope, GradientFactory.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.0f), new ColorValue(ColorValue.TRANSPARENT)), new Pair(Float.valueOf(0.55f), new ColorValue(DotPalette.BOTTOM_GRADIENT_MID_COLOR)), new Pair(Float.valueOf(1.0f), new ColorValue(DotPalette.BOTTOM_GRADIENT_END_COLOR))}, intBitsToFloat2 * 0.2f, intBitsToFloat2, 8), 0L, 0L, 0.0f, null, 0, 126);
        }
        return Unit.INSTANCE;
    }
}
