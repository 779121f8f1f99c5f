/*
 * Reports the publicScreenWidth field of each PublicScreenChannel value as the publicscreen_width
 * room feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class PublicScreenWidthChannel
    extends FeatureChannel<Integer, PublicScreenInfo> {
    public PublicScreenWidthChannel(DataChannel dc) {
        super(dc, PublicScreenWidthKey.INSTANCE, PublicScreenChannel.class);
    }

    /**
     * Returns the same roomFeature map that FeatureChannel already returns, so the feature is
     * placed in that map either way.
     */
    @Override
    public final Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.roomFeature;
    }

    @Override
    public final Integer convert(PublicScreenInfo value) {
        return value.publicScreenWidth;
    }
}
