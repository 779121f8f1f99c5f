/*
 * Paints an animated backdrop in three layers: a solid background, then a diagonal linear
 * gradient, then one radial-gradient circle per BubbleSpec whose centre loops around an inset
 * stadium-shaped track. Each bubble's track position, scale and alpha come from one fractional
 * cycle phase. That phase is derived from the elapsedSeconds state, the spec's period and its
 * phase offset.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleDrawer extends LambdaBase implements Function1<PaintScope, Unit> {
    public final List<BubbleSpec> bubbles;
    public final ObservableState<Float> elapsedSeconds;

    public BubbleDrawer(List<BubbleSpec> list, ObservableState<Float> mutableState) {
        super(1);
        this.bubbles = list;
        this.elapsedSeconds = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        // the size is packed as two floats: width in the high bits, height in the low bits
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        // With a zero or negative width or height nothing is painted, not even the background.
        if (!(intBitsToFloat <= 0.0f) && !(intBitsToFloat2 <= 0.0f)) {
            AnimationUtil.drawRect(drawScope, BubbleRenderer.BACKGROUND_COLOR, 0L, 0L, 0.0f, null, null, 0, 126);
            // The gradient runs from (0.18·w, 0.1·h) to (0.88·w, 0.92·h), with each offset packed
            // as x in the high bits and y in the low bits. On a 200×100 canvas that is (36, 10) to
            // (176, 92).
            AnimationUtil.drawRectBrush(drawScope, GradientFactory.linearGradient(ListUtils.listOf(new ColorValue[]{new ColorValue(BubbleRenderer.GRADIENT_START_COLOR), new ColorValue(BubbleRenderer.GRADIENT_END_COLOR)}), (Float.floatToRawIntBits(intBitsToFloat2 * 0.1f) & 4294967295L) | ((Float.floatToRawIntBits(intBitsToFloat * 0.18f) & 4294967295L) << 32), (Float.floatToRawIntBits(intBitsToFloat2 * 0.92f) & 4294967295L) | ((Float.floatToRawIntBits(intBitsToFloat * 0.88f) & 4294967295L) << 32), 8), 0L, 0L, 0.0f, null, 0, 126);
            for (BubbleSpec bubbleSpec : this.bubbles) {
                float floatValue = (this.elapsedSeconds.getValue().floatValue() / bubbleSpec.periodSeconds) + bubbleSpec.phaseOffset;
                // Only the fractional part is kept as the phase. For example, 7.5 s elapsed, a 3 s
                // period and offset 0.2 give 2.7, so the phase is 0.7. Because the int cast
                // truncates toward zero, a negative sum yields a phase in (-1, 0].
                float f = floatValue - ((int) floatValue);
                float inset = ((DensityScope2) drawScope).toPx(bubbleSpec.inset);
                // f2 and f3 are the right and bottom track edges; f4 and f5 are the track height
                // and width once the inset is removed from both sides.
                float f2 = intBitsToFloat - inset;
                float f3 = intBitsToFloat2 - inset;
                float f4 = f3 - inset;
                float f5 = f2 - inset;
                long center;
                if (!(f4 <= 0.0f) && !(f5 <= 0.0f)) {
                    // the bubble travels around a stadium-shaped track: top edge, right arc, bottom edge, left arc
                    float radius = f4 / 2.0f;
                    // The straight runs are clamped to at least 1 px, so a track narrower than it
                    // is tall still has a nonzero straight. Each arc is a half circle of length
                    // π·radius.
                    float straight = Math.max(f5 - radius * 2.0f, 1.0f);
                    float arc = radius * 3.1415927f;
                    // Worked example: a 300×100 canvas with a 10 px inset gives radius 40,
                    // straight 200, arc ≈125.7 and perimeter ≈651.3. At phase 0.25 the distance is
                    // ≈162.8, which lands on the top edge at x = 40+10+162.8 = 212.8, y = 10.
                    float distance = (straight * 2.0f + arc * 2.0f) * f;
                    if (distance < straight) {
                        // On the top edge, y sits at the inset and x advances rightward from the
                        // left arc's centre line.
                        center = (Float.floatToRawIntBits(inset) & 4294967295L) | ((Float.floatToRawIntBits(radius + inset + distance) & 4294967295L) << 32);
                    } else {
                        float afterTop = distance - straight;
                        if (afterTop < arc) {
                            // The right arc sweeps from -π/2 (top) to π/2 (bottom) around a centre
                            // at x = f2 − radius, vertically midway between the inset and f3.
                            double angle = afterTop / arc * 3.1415927f + -1.5707964f;
                            float x = f2 - radius + (float) Math.cos(angle) * radius;
                            float y = (inset + f3) / 2.0f + (float) Math.sin(angle) * radius;
                            center = (Float.floatToRawIntBits(y) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32);
                        } else {
                            float afterRightArc = afterTop - arc;
                            if (afterRightArc < straight) {
                                // On the bottom edge, y is f3 and x moves leftward from the right
                                // arc's centre line.
                                center = (Float.floatToRawIntBits(f3) & 4294967295L) | ((Float.floatToRawIntBits(f2 - radius - afterRightArc) & 4294967295L) << 32);
                            } else {
                                // The left arc continues from π/2 to 3π/2 around x = inset +
                                // radius, ending where the top edge begins.
                                double angle = (afterRightArc - straight) / arc * 3.1415927f + 1.5707964f;
                                float x = inset + radius + (float) Math.cos(angle) * radius;
                                float y = (inset + f3) / 2.0f + (float) Math.sin(angle) * radius;
                                center = (Float.floatToRawIntBits(y) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32);
                            }
                        }
                    }
                } else {
                    // When the inset leaves no positive track height or width, the bubble stays at
                    // the canvas centre.
                    center = (Float.floatToRawIntBits(intBitsToFloat2 / 2.0f) & 4294967295L) | ((Float.floatToRawIntBits(intBitsToFloat / 2.0f) & 4294967295L) << 32);
                }
                // Both value lists begin and end with the base value, so the keyframes at phase 0
                // and at the wrap near 1 match.
                float scale = BubbleRenderer.interpolateKeyframes(f, BubbleRenderer.SCALE_KEYFRAMES, bubbleSpec.baseScale, bubbleSpec.midScale, bubbleSpec.peakScale, bubbleSpec.baseScale);
                float alpha = BubbleRenderer.interpolateKeyframes(f, BubbleRenderer.ALPHA_KEYFRAMES, bubbleSpec.baseAlpha, bubbleSpec.midAlpha, bubbleSpec.peakAlpha, bubbleSpec.baseAlpha);
                // The radius is half the larger scaled dimension. For example, a 40×24 dp spec at
                // scale 1.5 gets the px equivalent of 30 dp.
                float max = Math.max(((DensityScope2) drawScope).toPx(bubbleSpec.width) * scale, ((DensityScope2) drawScope).toPx(bubbleSpec.height) * scale) / 2.0f;
                Pair<Float, ColorValue>[] pairArr = bubbleSpec.colorStops;
                // The colour stops are copied into a fresh array for the vararg gradient call,
                // which is centred on the bubble and uses that same radius. Alpha is clamped to
                // 0..1 before drawing.
                AnimationUtil.drawCircleBrush(drawScope, GradientFactory.radialGradient((Pair[]) Arrays.copyOf(pairArr, pairArr.length), center, max), max, center, MathUtils2.clamp(alpha, 0.0f, 1.0f), null, 112);
            }
        }
        return Unit.INSTANCE;
    }
}
