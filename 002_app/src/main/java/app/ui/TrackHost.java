/*
 * Supplies shared tracking parameters; SeaContentTracker merges getTrackParams into its card-error
 * and state-context reports.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface TrackHost {
    Map<String, Object> collectParams(List<String> keys);
    void trackEvent(Object source, String name);
    Map<String, Object> getTrackParams();
}
