/*
 * Function1 built around a stored integer threshold: kind 0 tests whether a ScoredItem's score
 * reaches it and returns a Boolean, and kind 1 writes the cache state flag and the threshold into
 * a ParamBuilder2 and returns null. Other kinds return null.
 */
package handlers;

import app.ui.ParamBuilder2;
import app.ui.FeedCacheState;
import core.ScoredItem;
import core.FeedCacheParams;

import kotlin.jvm.functions.Function1;

public class ThresholdHandler implements Function1 {
    public int threshold;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((ThresholdHandler) this, obj);
            case 1:
                return handle1((ThresholdHandler) this, obj);
            default:
                return null;
        }
    }

    public ThresholdHandler(int threshold, int kind) {
        this.kind = kind;
        this.threshold = threshold;
    }

    public static final Object handle0(ThresholdHandler self, Object obj) {
        int threshold = self.threshold;
        // The comparison is inclusive: with threshold 5, scores 5 and 6 give true and 4 gives
        // false.
        return ((ScoredItem) obj).score >= threshold;
    }

    public static final Object handle1(ThresholdHandler self, Object obj) {
        int threshold = self.threshold;
        ParamBuilder2 builder = (ParamBuilder2) obj;
        builder.withParam(FeedCacheParams.STATE_PARAM, FeedCacheState.active ? 1 : 0);
        builder.withParam(FeedCacheParams.THRESHOLD_PARAM, threshold);
        return null;
    }
}
