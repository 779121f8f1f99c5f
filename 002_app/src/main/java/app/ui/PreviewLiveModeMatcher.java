/*
 * Singleton predicate that matches an object only when it is the same instance, by reference, as
 * the live mode read from the registry's data channel. With no channel set, only null matches.
 * showWidget passes it to the widget manager.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLiveModeMatcher implements ChannelMatcher {
    public static final PreviewLiveModeMatcher INSTANCE = new PreviewLiveModeMatcher();

    @Override
    public final boolean matches(Object obj) {
        DataChannel dataChannel = PreviewWidgetRegistry.dataChannel;
        return obj == (dataChannel != null ? dataChannel.Rk0(LiveModeChannel.class) : null);
    }
}
