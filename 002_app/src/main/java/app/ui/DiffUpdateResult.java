/*
 * Holds the result of comparing old and new item lists, split into fixed and slide sections, with
 * whether more can be shown, whether to animate, the animation config and diff results for the
 * fixed section. Only runAnimate and animationConfig are non-final, so they can change after
 * construction.
 */
package app.ui;

import java.util.List;

import app.legacy.StickerConfig2;

public final class DiffUpdateResult {
    public final boolean couldShowMore;
    public boolean runAnimate;
    public TransitionHolder animationConfig;
    public final List<StickerConfig2> oldFixedData;
    public final List<StickerConfig2> newFixedData;
    public final List<StickerConfig2> oldSlideData;
    public final List<StickerConfig2> newSlideData;
    /**
     * These two diff results are left out of toString.
     */
    public final DiffResult oldFixedState;
    public final DiffResult newFixedState;

    public DiffUpdateResult(boolean couldShowMore, boolean runAnimate, TransitionHolder animationConfig,
        List<StickerConfig2> oldFixedData, List<StickerConfig2> newFixedData,
        List<StickerConfig2> oldSlideData, List<StickerConfig2> newSlideData,
        DiffResult oldFixedState, DiffResult newFixedState) {
        this.couldShowMore = couldShowMore;
        this.runAnimate = runAnimate;
        this.animationConfig = animationConfig;
        this.oldFixedData = oldFixedData;
        this.newFixedData = newFixedData;
        this.oldSlideData = oldSlideData;
        this.newSlideData = newSlideData;
        this.oldFixedState = oldFixedState;
        this.newFixedState = newFixedState;
    }

    @Override
    public final String toString() {
        // Each size() call needs all four lists to be non-null, or toString throws
        // NullPointerException. The builder comes from StringBuilderUtils.obtain and is handed
        // back through toStringAndRecycle, so nothing touches it after that call.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("DiffUpdateResult(");
        builder.append("couldShowMore:");
        builder.append(this.couldShowMore);
        builder.append(",runAnimate:");
        builder.append(this.runAnimate);
        builder.append(",animationConfig:");
        builder.append(this.animationConfig);
        builder.append(",oldFixedData:");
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
