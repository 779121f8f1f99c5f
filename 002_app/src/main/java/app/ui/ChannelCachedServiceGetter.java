/*
 * Supplies the screen service object for one CapsuleContext, using the context's data channel,
 * under ScreenServiceKey, as the cache and IPublicScreenService.createScreenService as the source.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

// Returns the value cached in the data channel, creating and caching it on first use.
public final class ChannelCachedServiceGetter extends LambdaBase implements Function0 {
    public final CapsuleContext viewModel;

    public ChannelCachedServiceGetter(CapsuleContext context) {
        super(0);
        this.viewModel = context;
    }

    @Override
    public final Object invoke() {
        DataChannel channel = this.viewModel.dataChannel;
        Object service = null;
        if (channel != null) {
            service = channel.get(ScreenServiceKey.class);
            if (service != null) {
                return service;
            }
        }
        // Without a channel a new service is created on every call. A null result is returned but
        // never stored, so the next call tries to create it again.
        Object raw = ServiceManager.get(IPublicScreenService.class).createScreenService();
        if (!(raw == null || channel == null)) {
            channel.put(ScreenServiceKey.class, raw);
        }
        return raw;
    }
}
