/*
 * Lazily computes which list item a scroll position lands on, relative to a base index, and how
 * far into an item it is.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ScrollIndexCalculator extends LambdaBase implements Function0 {
    public final float start;
    public final float itemSize;
    public final float offset;
    public final int position;
    public final int baseIndex;
    public final int itemCount;

    public ScrollIndexCalculator(final float start, final float itemSize, final float offset, final int position, final int baseIndex, final int itemCount) {
        super(0);
        this.start = start;
        this.itemSize = itemSize;
        this.offset = offset;
        this.position = position;
        this.baseIndex = baseIndex;
        this.itemCount = itemCount;
    }

    // Returns the item index nearest to the position, kept within the list, and the distance into that item.
    @Override
    public final Object invoke() {
        final float start = this.start;
        final float itemSize = this.itemSize;
        // Example: start 0, itemSize 100 and offset 0 put the anchor at 50, the centre of the
        // first item.
        final float anchor = start + itemSize / 2.0f - this.offset;
        final float delta = this.position - anchor;
        // With position 260, delta is 210 and 2.1 rounds to 2, so baseIndex 0 gives index 2. rint
        // rounds halves to even, so 2.5 also gives 2.
        final Integer clamp = MathUtils2.clamp(this.baseIndex + (int) (float) Math.rint(delta / itemSize), 0, this.itemCount - 1);
        // The remainder keeps delta's sign, so abs makes it non-negative; 210 gives 10.
        return new Pair<>(clamp, Math.abs(delta % this.itemSize));
    }
}
