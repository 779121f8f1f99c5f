/*
 * When the bubble shows, reads the commercialFlags map, sets this key to true and writes the whole
 * map back.
 */
package app.ui;

public final class CommercialFlagEnabler implements GuideBubbleListener {

    public final String key;

    @Override
    public final void onShow() {
        var map = BannerSettings2.commercialFlags.get();
        map.put(key, true);
        BannerSettings2.commercialFlags.set(map);
    }

    public CommercialFlagEnabler(String key) {
        this.key = key;
    }
}
