/*
 * Turns drag deltas into a progress value from 0 to 1 and scrolls a grid panel to match. Each call
 * consumes the event, then adds delta divided by the pixel range to progressState and clamps the
 * sum. It then converts progress into an item index and an offset inside a row. Finally it
 * launches ScrollProgressUpdater in the captured scope with those two values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollProgressHandler extends LambdaBase implements Function2<Object, Object, Object> {
    public final DensityScope2 density;
    public final GiftPanelState panelState;
    public final int spanCount;
    public final CoroutineScope scope;
    public final float startOffset;
    public final float endOffset;
    public final MutableState<Float> progressState;
    public final float itemSpacing;

    public ScrollProgressHandler(DensityScope2 densityScope, GiftPanelState giftPanelState, int columns, CoroutineScope coroutineScope, float start, float end, MutableState<Float> mutableState, float spacing) {
        super(2);
        this.density = densityScope;
        this.panelState = giftPanelState;
        this.spanCount = columns;
        this.scope = coroutineScope;
        this.startOffset = start;
        this.endOffset = end;
        this.progressState = mutableState;
        this.itemSpacing = spacing;
    }

    @Override
    public final Object invoke(Object receiver, Object amount) {
        CanvasScopeReceiver canvasScopeReceiver = (CanvasScopeReceiver) receiver;
        float floatValue = ((Number) amount).floatValue();
        // The event is consumed before the guard below, so it is consumed even when no scroll
        // follows.
        canvasScopeReceiver.consume();
        float scrollRangePx = this.density.toPx(this.startOffset - this.endOffset);
        int itemCount = this.panelState.getLayoutInfo().getTotalItemsCount();
        // When startOffset is not larger than endOffset, or the grid is empty, progress is left
        // unchanged and no scroll is launched.
        if (scrollRangePx > 0.0f && itemCount > 0) {
            // Example: progress 0.4, delta 30 px, range 300 px gives 0.5. A delta pushing the sum
            // past 1 or below 0 stops at that bound.
            this.progressState.setValue(Float.valueOf(MathUtils2.clamp(((Number) this.progressState.getValue()).floatValue() + floatValue / scrollRangePx, 0.0f, 1.0f)));
            float rowHeightPx = this.density.toPx(this.itemSpacing);
            // low 32 bits of the packed viewport size
            float viewportExtent = (int) (this.panelState.getLayoutInfo().getViewportSize() & 0xffffffffL);
            // Rows use integer division plus one, so 9 or 10 items in 3 columns both count 4 rows.
            // spanCount must be nonzero or the division throws. A negative result, meaning the
            // content fits the viewport, is raised to 0 below.
            float maxScroll = (((float) ((itemCount / this.spanCount) + 1)) * rowHeightPx) - viewportExtent;
            if (maxScroll < 0.0f) {
                maxScroll = 0.0f;
            }
            float scrolled = this.progressState.getValue().floatValue() * maxScroll;
            // Example: progress 0.5, maxScroll 500, row 100 px gives scrolled 250, row 2,
            // targetIndex 6 with 3 columns, and offsetInRow 50.
            int row = (int) (scrolled / rowHeightPx);
            // Clamping to itemCount - 1 keeps the index valid when the computed row would pass the
            // last item.
            int targetIndex = MathUtils2.clampInt(this.spanCount * row, 0, itemCount - 1);
            int offsetInRow = (int) (scrolled - (((float) row) * rowHeightPx));
            if (offsetInRow < 0) {
                offsetInRow = 0;
            }
            ScrollProgressUpdater scrollProgressUpdater = new ScrollProgressUpdater(this.panelState, targetIndex, offsetInRow, null);
            // A new job is launched for every drag event, and none is kept or cancelled here.
            CoroutineLauncher.launch(this.scope, null, null, scrollProgressUpdater, 3);
        }
        return Unit.INSTANCE;
    }
}
