/*
 * Reports the screenWidth field of each PublicScreenChannel value as the live-scoped screen_width
 * room feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ScreenWidthChannel
    extends FeatureChannel<Integer, PublicScreenInfo> {
    public ScreenWidthChannel(DataChannel dc) {
        super(dc, ScreenWidthKey.INSTANCE, PublicScreenChannel.class);
    }

    @Override
    public final Integer convert(PublicScreenInfo value) {
        return value.screenWidth;
    }
}
