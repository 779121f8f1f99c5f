/*
 * Reads the "click" score from a model result. When that score is above the configured threshold,
 * it schedules a delayed SugSmartPrefetch run that will be given the stored keyword callback.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickScoreCallback implements ModelResultCallback {
    /**
     * This is passed to prefetchDelayed unchanged. This class never invokes it itself.
     */
    public final Function1<String, Unit> callback;

    public ClickScoreCallback(PrefetchKeywordCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ModelResult result) {
        // A null result, a null score map or a missing "click" entry each return without
        // scheduling anything.
        if (result != null) {
            Map<String, Float> scores = result.scores;
            if (scores != null) {
                Float clickScore = scores.get("click");
                if (clickScore != null) {
                    Function1<String, Unit> function = callback;
                    float value = clickScore;
                    SugPrefetchSettings.INSTANCE.getClass();
                    // The comparison is strict, so a score equal to the threshold does not
                    // prefetch.
                    if (value > SugPrefetchSettings.getConfig().scoreThreshold) {
                        List<Float> labelScores = SugSmartPrefetch.labelScores;
                        SugSmartPrefetch.prefetchDelayed(SugPrefetchSettings.getConfig().prefetchDelayTime, function);
                    }
                }
            }
        }
    }
}
