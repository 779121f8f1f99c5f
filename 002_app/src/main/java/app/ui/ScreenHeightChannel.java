/*
 * Reports the screenHeight field of each PublicScreenChannel value as the live-scoped
 * screen_height room feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ScreenHeightChannel
    extends FeatureChannel<Integer, PublicScreenInfo> {
    public ScreenHeightChannel(DataChannel dc) {
        super(dc, ScreenHeightKey.INSTANCE, PublicScreenChannel.class);
    }

    @Override
    public final Integer convert(PublicScreenInfo value) {
        return value.screenHeight;
    }
}
