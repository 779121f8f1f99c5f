/*
 * Supplies the current channel id as a string, looking up the interact service on every call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.jvm.functions.Function0;

public final class ChannelIdProvider2 extends Lambda implements Function0 {
    public ChannelIdProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Long channelId;
        IInteractService service = ServiceLocator7.getService(IInteractService.class);
        if (service == null) {
            channelId = null;
        } else {
            channelId = service.getChannelId();
        }
        // String.valueOf on a null Long returns the text "null", so a missing service yields
        // "null", not an empty string.
        return String.valueOf(channelId);
    }
}
