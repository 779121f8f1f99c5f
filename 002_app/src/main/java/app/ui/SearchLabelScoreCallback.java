/*
 * Converts a model result into per-label scores for suggestion prefetching. For each label in the
 * SugPrefetchSettings label list, in order, it records that label's score or 0, then publishes the
 * list to SugSmartPrefetch.labelScores.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SearchLabelScoreCallback implements ModelResultCallback {

    public SearchLabelScoreCallback() {
    }

    @Override
    public final void onResult(ModelResult result) {
        ArrayList<Float> labelScores;
        List<Float> currentScores = SugSmartPrefetch.labelScores;
        SugPrefetchSettings.INSTANCE.getClass();
        List<String> labelList = SugPrefetchSettings.getConfig().labelList;
        if (labelList != null) {
            ArrayList<Float> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(labelList, 10));
            Iterator<String> iterator = labelList.iterator();
            String label;
            Map<String, Float> scores;
            Float score;
            float value;
            while (iterator.hasNext()) {
                label = iterator.next();
                // The default of 0 means a null result, a null map or an unknown label still adds
                // one entry, keeping positions aligned with labels. For example, labels [x, y]
                // with {x: 0.4} give [0.4, 0.0].
                value = 0.0F;
                if (result != null) {
                    scores = result.scores;
                    if (scores != null) {
                        score = scores.get(label);
                        if (score != null)
                            value = score;
                    }
                }

                list.add(Float.valueOf(value));
            }
            labelScores = list;
        } else {
            // A null label list replaces the previously published scores with null.
            labelScores = null;
        }

        SugSmartPrefetch.labelScores = labelScores;
    }
}
