package app.ui;

import java.util.List;

/**
 * Filter pipeline API: primary and L2 secondary filtering of auto-pick
 * assets.
 */
public interface FilterPipeline extends ApiComponent {
    /**
     * The result is delivered as a FilterResult2 through the continuation.
     */
    Object applyL2SecondaryFilter(List<AutoPickAsset> list, boolean z, Continuation<? super FilterResult2> continuation);

    Object applyPrimaryFilter(List<AutoPickAsset> list, boolean z, Continuation<? super FilterResult2> continuation);
}
