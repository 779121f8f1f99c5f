/*
 * A MessageScrollController whose callbacks all do nothing; its single INSTANCE is returned as the
 * fallback from IMMessageListFMPTrackerFactory.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class NoOpTrackerListener implements MessageScrollController {
    /**
     * The class has no state, so one shared instance can serve every caller.
     */
    public static final NoOpTrackerListener INSTANCE = new NoOpTrackerListener();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onKeyRemoved(String key) {
    }

    @Override
    public final void onKeysChanged(List<String> list) {
    }

    @Override
    public final void onMetrics(Map<String, String> map) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onSourceEntry(String key, SourceEntry sourceEntry) {
    }

    @Override
    public final void onSourceGroup(String key, SourceGroup group) {
    }
}
