/*
 * Supplies watch_landscape as a room feature, read on demand from EpiFeatureUtils rather than from
 * a data channel.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class WatchLandscapeChannel
    extends ValueChannel<Integer>
    implements ValueProvider3<Integer> {

    public WatchLandscapeChannel() {
        super(WatchLandscapeKey.INSTANCE);
    }

    @Override
    public final Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.roomFeature;
    }

    @Override
    public final Integer get() {
        // 没有取到值时使用特征的默认值
        Integer watchLandscape = EpiFeatureUtils.getWatchLandscape(null, false);
        // Falls back to the key's default, which is 0 for WatchLandscapeKey, when the lookup
        // returns null.
        return watchLandscape != null ? watchLandscape.intValue() : ((Number) key.defaultValue).intValue();
    }
}
