/*
 * When the bubble shows, sets this key to true in the experimentFlags map and writes the whole map
 * back.
 */
package app.ui;

public final class ExperimentFlagEnabler implements GuideBubbleListener {

    public final String key;

    @Override
    public final void onShow() {
        var map = LiveSettings5.experimentFlags.get();
        map.put(key, true);
        LiveSettings5.experimentFlags.set(map);
    }

    public ExperimentFlagEnabler(String key) {
        this.key = key;
    }
}
