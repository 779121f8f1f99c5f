/*
 * Receives parsed inference scores, one inner list per conversation, or a failure.
 */
package app.ui;

import java.util.List;

public interface InferenceScoreListener {
    void onSuccess(List<? extends List<Double>> titanData);
    void onFailed();
}
