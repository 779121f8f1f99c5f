/*
 * Reference-equality check between an object and the live mode held by the registry's data
 * channel, exposed as a singleton. When the registry has no data channel, the comparison is with
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLiveModeMatcher3 implements ChannelMatcher {
    public static final PreviewLiveModeMatcher3 INSTANCE = new PreviewLiveModeMatcher3();

    @Override
    public final boolean matches(Object obj) {
        DataChannel dataChannel = PreviewWidgetRegistry.dataChannel;
        return obj == (dataChannel != null ? dataChannel.Rk0(LiveModeChannel.class) : null);
    }
}
