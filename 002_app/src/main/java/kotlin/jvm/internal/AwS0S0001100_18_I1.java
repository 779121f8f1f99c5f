/*
 * Holds an int and a long that are used in two ways, chosen by variant. Variant 0 is a predicate
 * over AnchorGiftItem: it returns true only when the item's index equals progress and its itemId
 * is non-null and equals objectId. Variant 1 draws a circle outline and a filled progress arc on a
 * DrawScope, both coloured by objectId. Any other variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.AnchorGiftItem;
import app.ui.AnimationUtil;
import app.ui.DrawScope;
import app.ui.LambdaBase;
import app.ui.StrokeStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0001100_18_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public int progress;
    public long objectId;

    public AwS0S0001100_18_I1(int progress, long objectId, int variant) {
        super(1);
        this.variant = variant;
        this.progress = progress;
        this.objectId = objectId;
    }

    /**
     * Same fields as the other constructor, with the long taken first and the int second.
     */
    public AwS0S0001100_18_I1(long objectId, int progress, int variant) {
        super(1);
        this.variant = variant;
        this.objectId = objectId;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                AnchorGiftItem giftItem = (AnchorGiftItem) receiver;
                // The null check comes before the equality test, so an item with no itemId yields
                // false instead of failing.
                return Boolean.valueOf(giftItem.index == this.progress && giftItem.itemId != null && giftItem.itemId == this.objectId);
            case 1:
                DrawScope drawScope = (DrawScope) receiver;
                // the high 32 bits of the packed size hold the width
                AnimationUtil.drawCircle(drawScope, this.objectId, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2, 0L, 0.0F,
                        new StrokeStyle2(drawScope.toPx(2), 0.0F, 0, 0, null, 30), 108);
                // Dividing by 100.0F keeps the fraction in float; integer division would turn
                // every progress below 100 into a zero sweep. The arc starts at -90 and sweeps 3.6
                // degrees per unit of progress, so 25 gives 90 degrees and 100 gives 360.
                AnimationUtil.drawArc(drawScope, this.objectId, -90.0F, 360.0F * (progress / 100.0F),
                        true, 0L, 0L, null, 1008);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
