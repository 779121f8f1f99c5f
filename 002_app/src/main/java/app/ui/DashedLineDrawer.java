/*
 * Draws a dashed rounded-rectangle outline that fills the draw scope's bounds. Stroke width, size
 * and the dash lengths are stored unconverted and are run through drawScope.LJJJJIZL on each
 * invoke before use.
 */
package app.ui;

import android.graphics.DashPathEffect;

import X._02Fj;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashedLineDrawer extends LambdaBase implements Function1 {
    public final long $color;
    public final float $dashOff;
    public final float $dashOn;
    public final float $size;
    public final float $strokeWidth;

    /**
     * The color is kept as a packed long and passed through unchanged.
     */
    public DashedLineDrawer(float f, float f2, float f3, float f4, long j) {
        super(1);
        this.$strokeWidth = f;
        this.$size = f2;
        this.$dashOn = f3;
        this.$dashOff = f4;
        this.$color = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        _02Fj drawScope = (_02Fj) obj;
        float strokeWidthPx = drawScope.LJJJJIZL(this.$strokeWidth);
        float sizePx = drawScope.LJJJJIZL(this.$size);
        // The intervals alternate on then off, so each dash is $dashOn long and each gap is
        // $dashOff long, after conversion.
        float[] dashOnOff = {drawScope.LJJJJIZL(this.$dashOn), drawScope.LJJJJIZL(this.$dashOff)};
        // Phase 0 starts the pattern at the beginning of a dash.
        PathEffectWrapper pathEffect = new PathEffectWrapper(new DashPathEffect(dashOnOff, 0.0f));
        // Offsets and sizes are packed as two float bit patterns: x/width in the high word, y/height in the low word
        AnimationUtil.drawRoundedRect(drawScope, this.$color, (((long) Float.floatToRawIntBits(strokeWidthPx / 2.0f)) & 4294967295L) | (((long) Float.floatToRawIntBits(strokeWidthPx / 2.0f)) << 32), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.LIZIZ() & 4294967295L)) - strokeWidthPx)) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.LIZIZ() >> 32)) - strokeWidthPx)) << 32), (((long) Float.floatToRawIntBits(sizePx)) & 4294967295L) | (((long) Float.floatToRawIntBits(sizePx)) << 32), new StrokeStyle2(strokeWidthPx, 0.0f, 0, 0, pathEffect, 14), 0.0f, 0, 224);
        return Unit.INSTANCE;
    }
}
