/*
 * When the bubble shows, sets this key to true in the locationFlags map and writes the whole map
 * back.
 */
package app.ui;

public final class LocationFlagEnabler implements GuideBubbleListener {

    public final String key;

    @Override
    public final void onShow() {
        var map = BannerSettings2.locationFlags.get();
        map.put(key, true);
        BannerSettings2.locationFlags.set(map);
    }

    public LocationFlagEnabler(String key) {
        this.key = key;
    }
}
