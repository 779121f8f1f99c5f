/*
 * Handles the smart model's result for search history. It turns the result's score map into a list
 * ordered by the configured labels and stores it in SearchHistorySmartPrefetchHelp.labelScores. It
 * then walks the first prefetchCount history entries and, for each entry whose same-index score
 * and enter-method switches qualify, schedules a delayed SearchHistoryPrefetchTask on the main
 * looper.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SearchHistoryPrefetchCallback implements ModelResultCallback {

    public final Fragment fragment;
    public final List<SearchHistory> histories;

    public SearchHistoryPrefetchCallback(Fragment fragment, List histories) {
        this.histories = histories;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ModelResult result) {
        Map<String, Integer> labelMap = SearchHistorySmartPrefetchHelp.labelMap;
        SmartPrefetchSettings.INSTANCE.getClass();
        List<String> labelList = SmartPrefetchSettings.getConfig().labelList;
        ArrayList<Float> labelScores;
        if (labelList != null) {
            // Each label gets its score, or 0 when the result, the map or that label is missing.
            // For example, labels [a, b] with scores {b: 0.7} give [0.0, 0.7].
            ArrayList<Float> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(labelList, 10));
            float value;
            for (Object label : labelList) {
                Map<String, Float> scores;
                Float score;
                if (result != null && (scores = result.scores) != null && (score = scores.get(label)) != null) {
                    value = score;
                } else {
                    value = 0.0F;
                }
                list.add(Float.valueOf(value));
            }
            labelScores = list;
        } else {
            // Without a label list the stored scores become null, and every entry below then
            // scores 0.
            labelScores = null;
        }
        // This overwrites the shared static list, which the loop below reads back by index.
        SearchHistorySmartPrefetchHelp.labelScores = labelScores;
        int nextIndex = 0;

        int index = 0;
        Fragment host = fragment;

        // History entry i is paired with label score i. Entries past the end of the score list
        // score 0.
        for (Object item : ListUtils3.select(histories, SearchHistorySmartPrefetchHelp.prefetchCount)) {
            index = nextIndex++;
            // Guards against the running index overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }

            SearchHistory history = (SearchHistory) item;
            List<Float> scores = SearchHistorySmartPrefetchHelp.labelScores;
            Float score;
            float scoreValue;

            if (scores != null && (score = (Float) ListUtils3.getOrNull(index, scores)) != null) {
                scoreValue = score;
            } else {
                scoreValue = 0.0F;
            }

            // The score must be strictly above scoreThreshold. The entry then passes if
            // enabledForAll is set, or if its enter method matches and enabledForMatched is set,
            // or if it does not match and enabledForOthers is set.
            if (scoreValue > SearchHistorySmartPrefetchHelp.scoreThreshold &&
                    ((SearchHistorySmartPrefetchHelp.enabledForMatched &&
                            EnterMethodUtils.matches(history.enterMethod)) ||
                            (SearchHistorySmartPrefetchHelp.enabledForOthers
                                    && !EnterMethodUtils.matches(history.enterMethod)) || SearchHistorySmartPrefetchHelp.enabledForAll)) {
                long delay = SearchHistorySmartPrefetchHelp.prefetchDelay;
                // A null fragment or a null context, as a detached fragment returns, skips the
                // entry silently.
                if (host != null) {
                    Context context = host.getContext();
                    if (context != null) {
                        ViewUtils.postDelayed(delay, new BPEAHandler(Looper.getMainLooper()), new SearchHistoryPrefetchTask(host, context, history));
                    }
                }
            }
        }
    }
}
