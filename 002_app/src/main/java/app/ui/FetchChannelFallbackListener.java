/*
 * Wraps a caller's listener around an ENABLE-mode channel fetch and falls back to a DISABLE-mode
 * fetch when that fetch fails or yields no effects. CheckChannelListener installs it after a
 * failed check. The fallback fetch reports directly to the caller's listener, so at most one retry
 * starts here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class FetchChannelFallbackListener implements IFetchEffectChannelListener {

    public final EffectService2 effectService;
    public final String channel;
    public final boolean flag;
    public final int count;
    public final IFetchEffectChannelListener listener;

    public FetchChannelFallbackListener(EffectService2 effectService2, String channel, boolean flag, int count, IFetchEffectChannelListener iFetchEffectChannelListener) {
        this.effectService = effectService2;
        this.channel = channel;
        this.flag = flag;
        this.count = count;
        this.listener = iFetchEffectChannelListener;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // The failure details are dropped; only the outcome of the retry reaches the caller.
        this.effectService.fetchChannelEffectsWithFilter(this.channel, ChannelFetchMode.DISABLE, this.flag, this.count, this.listener);
    }

    @Override
    public final void onSuccess(EffectChannelResponse effectChannelResponse) {
        EffectChannelResponse response = effectChannelResponse;
        // Example: a response with an empty all-category list triggers the DISABLE refetch, while
        // one with three effects goes straight to the listener.
        if (response.getAllCategoryEffects().size() == 0) {
            this.effectService.fetchChannelEffectsWithFilter(this.channel, ChannelFetchMode.DISABLE, this.flag, this.count, this.listener);
        } else {
            this.listener.onSuccess(response);
        }
    }
}
