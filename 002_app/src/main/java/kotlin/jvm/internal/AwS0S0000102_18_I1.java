/*
 * Holds two floats and a long and draws with them in one of four ways picked by variant. Variant 0
 * strokes a circle on a DrawScope. Variants 1 and 3 draw an AnimatedView's content, then lay
 * gradient bands over its top and bottom edges. Variant 2 draws the content clipped to a band
 * whose bounds come from the two floats and a packed size held in the long. The long is used as a
 * colour in variants 0, 1 and 3 but as a packed width and height in variant 2.
 */
package kotlin.jvm.internal;

import app.ui.AnimatedView;
import app.ui.AnimationUtil;
import app.ui.Brush;
import app.ui.CanvasState;
import app.ui.ColorValue;
import app.ui.DrawScope;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.StrokeStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0000102_18_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public float size;
    public float inset;
    public long color;

    /**
     * Both constructors store the same three values and differ only in argument order. The branch
     * on variant here only reorders plain assignments, which has no effect on the result.
     */
    public AwS0S0000102_18_I1(float size, float inset, long color, int variant) {
        super(1);
        this.variant = variant;
        if (variant != 0) {
            this.size = size;
            this.inset = inset;
            this.color = color;
        } else {
            this.color = color;
            this.size = size;
            this.inset = inset;
        }
    }

    /**
     * Takes the long second, between the two floats, instead of last.
     */
    public AwS0S0000102_18_I1(float size, long color, float inset, int variant) {
        super(1);
        this.variant = variant;
        this.size = size;
        this.color = color;
        this.inset = inset;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.variant) {
            case 0: {
                DrawScope drawScope = (DrawScope) receiver;
                // The radius is size minus half of inset, the value also handed to StrokeStyle2 as
                // its first argument; for example, size 20 and inset 4 give radius 18.
                AnimationUtil.drawCircle(drawScope, this.color, this.size - (this.inset / 2),
                        0L, 0.0F,
                        new StrokeStyle2(this.inset, 0.0F, 0, 0, null, 30), 108);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedView artLine = (AnimatedView) receiver;

                // The content is drawn first so the gradient rectangles below paint over it.
                artLine.drawContent();
                // Only values that Float.compare ranks above zero draw the top band. Both 0 and
                // -0.0 skip it, but NaN does not, because Float.compare ranks NaN above every
                // number.
                if (Float.compare(this.size, 0) > 0) {
                    float i1 = artLine.toPx(this.size);
                    // The top band fades from the colour at y 0 to transparent at size converted
                    // to pixels; a size that converts to 24 px fades over the top 24 px.
                    Brush brush1 = Brush.verticalGradient(ListUtils.listOf(new ColorValue(this.color), new ColorValue(ColorValue.TRANSPARENT)),
                            0.0F, i1, 8
                    );
                    AnimationUtil.drawRect(artLine, brush1, 0L, 0L,
                            0.0F, null, 0, 126);
                }
                if (Float.compare(this.inset, 0) > 0) {
                    float i2 = artLine.toPx(this.inset);
                    // the low 32 bits of the packed size hold the height
                    Brush brush2 = Brush.verticalGradient(ListUtils.listOf(new ColorValue(ColorValue.TRANSPARENT), new ColorValue(this.color)),
                            Float.intBitsToFloat((int) (artLine.getSize() & 0xffffffffL)) - i2,
                            Float.intBitsToFloat((int) (artLine.getSize() & 0xffffffffL)), 8
                    );
                    AnimationUtil.drawRect(artLine, brush2, 0L, 0L,
                            0.0F, null, 0, 126);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedView animatedView = (AnimatedView) receiver;
                // Both floats are converted to pixels: size becomes the top of the clip, and inset
                // is subtracted from the packed height to give its bottom.
                float h = animatedView.toPx(this.size);
                float i = animatedView.toPx(this.inset);
                // the packed value holds the width in the high and the height in the low 32 bits
                float f = Float.intBitsToFloat((int) (this.color >> 32));
                // For a packed size of 300 by 500 and an inset that converts to 40 px, the clip
                // spans x 0 to 300 and y from h to 460.
                float f2 = Float.intBitsToFloat((int) (this.color & 0xffffffffL)) - i;
                CanvasState damn = animatedView.getDrawContext();
                // The size is saved before drawing and set back in finally, along with the canvas
                // restore. This keeps the clip, and any size change made during drawContent, from
                // carrying into later drawing, even if drawContent throws.
                long sizeHolder = damn.getSize();
                damn.getCanvas().save();
                try {
                    damn.transform.clipRect(0.0F, h, f, f2, 1);
                    animatedView.drawContent();
                } finally {
                    damn.getCanvas().restore();
                    damn.setSize(sizeHolder);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedView snakeV2 = (AnimatedView) receiver;

                // Same top and bottom bands as variant 1, drawn over the receiver's content in the
                // same order and with the same Float.compare checks.
                snakeV2.drawContent();
                if (Float.compare(this.size, 0) > 0) {
                    float i1 = snakeV2.toPx(this.size);
                    Brush brush1 = Brush.verticalGradient(ListUtils.listOf(new ColorValue(this.color), new ColorValue(ColorValue.TRANSPARENT)),
                            0.0F, i1, 8
                    );
                    AnimationUtil.drawRect(snakeV2, brush1, 0L, 0L,
                            0.0F, null, 0, 126);
                }
                if (Float.compare(this.inset, 0) > 0) {
                    float i2 = snakeV2.toPx(this.inset);
                    // the low 32 bits of the packed size hold the height
                    Brush brush2 = Brush.verticalGradient(ListUtils.listOf(new ColorValue(ColorValue.TRANSPARENT), new ColorValue(this.color)),
                            Float.intBitsToFloat((int) (snakeV2.getSize() & 0xffffffffL)) - i2,
                            Float.intBitsToFloat((int) (snakeV2.getSize() & 0xffffffffL)), 8
                    );
                    AnimationUtil.drawRect(snakeV2, brush2, 0L, 0L,
                            0.0F, null, 0, 126);
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
