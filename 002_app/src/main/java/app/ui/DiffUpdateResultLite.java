/*
 * Holds old and new item lists for fixed and slide sections in two forms, data and state, plus old
 * and new diff results for animation, all final and set only in the constructor. Unlike
 * DiffUpdateResult, its fixed state fields are item lists, and it carries no animation flag or
 * config.
 */
package app.ui;

import java.util.List;

import app.legacy.StickerConfig2;

public final class DiffUpdateResultLite {
    public final List<StickerConfig2> oldFixedData;
    public final List<StickerConfig2> newFixedData;
    public final List<StickerConfig2> oldSlideData;
    public final List<StickerConfig2> newSlideData;
    /**
     * The four state lists and the two diff results are not printed by toString.
     */
    public final List<StickerConfig2> oldFixedState;
    public final List<StickerConfig2> newFixedState;
    public final List<StickerConfig2> oldSlideState;
    public final List<StickerConfig2> newSlideState;
    public final DiffResult oldAnimationState;
    public final DiffResult newAnimationState;

    public DiffUpdateResultLite(List<StickerConfig2> oldFixedData, List<StickerConfig2> newFixedData,
        List<StickerConfig2> oldSlideData, List<StickerConfig2> newSlideData,
        List<StickerConfig2> oldFixedState, List<StickerConfig2> newFixedState,
        List<StickerConfig2> oldSlideState, List<StickerConfig2> newSlideState,
        DiffResult oldAnimationState, DiffResult newAnimationState) {
        this.oldFixedData = oldFixedData;
        this.newFixedData = newFixedData;
        this.oldSlideData = oldSlideData;
        this.newSlideData = newSlideData;
        this.oldFixedState = oldFixedState;
        this.newFixedState = newFixedState;
        this.oldSlideState = oldSlideState;
        this.newSlideState = newSlideState;
        this.oldAnimationState = oldAnimationState;
        this.newAnimationState = newAnimationState;
    }

    @Override
    public final String toString() {
        // The label reads DiffUpdateResult, the same as the fuller class, and only the four data
        // list sizes are written; each of those lists must be non-null or toString throws
        // NullPointerException.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("DiffUpdateResult(");
        builder.append("oldFixedData:");
        builder.append(this.oldFixedData.size());
        builder.append(",newFixedData:");
        builder.append(this.newFixedData.size());
        builder.append(",oldSlideData:");
        builder.append(this.oldSlideData.size());
        builder.append(",newSlideData:");
        builder.append(this.newSlideData.size());
        builder.append(')');
        return StringBuilderUtils.toStringAndRecycle(builder);
    }
}
