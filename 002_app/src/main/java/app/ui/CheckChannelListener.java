/*
 * Turns the outcome of a channel check into one fetch call on EffectService2, choosing the fetch
 * mode and the listener that will see the result. A failed check, or a negative result without
 * directFetch, fetches in ENABLE mode through a wrapping listener that can fall back to DISABLE.
 * Other cases report straight to the caller's listener.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public final class CheckChannelListener implements ICheckChannelListener {

    public final boolean directFetch;
    public final EffectService2 effectService;
    public final String channel;
    public final boolean flag;
    public final int count;
    public final IFetchEffectChannelListener listener;

    public CheckChannelListener(boolean directFetch, EffectService2 effectService2, String channel, int count, IFetchEffectChannelListener iFetchEffectChannelListener) {
        this.directFetch = directFetch;
        this.effectService = effectService2;
        this.channel = channel;
        // flag is always false for this listener and is forwarded unchanged to every fetch it
        // starts.
        this.flag = false;
        this.count = count;
        this.listener = iFetchEffectChannelListener;
    }

    @Override
    public final void checkChannelFailed(ExceptionResult exceptionResult) {
        // A failed check still tries an ENABLE fetch; FetchChannelFallbackListener switches to
        // DISABLE if that fetch fails or returns no effects.
        EffectService2 effectService22 = this.effectService;
        effectService22.fetchChannelEffectsWithFilter(this.channel, ChannelFetchMode.ENABLE, this.flag, this.count, new FetchChannelFallbackListener(effectService22, this.channel, this.flag, this.count, this.listener));
    }

    @Override
    public final void checkChannelSuccess(boolean z) {
        // Example: z false with directFetch true gives a DISABLE fetch; z true gives DEFAULT
        // whatever directFetch is.
        if (z || this.directFetch) {
            this.effectService.fetchChannelEffectsWithFilter(this.channel, z ? ChannelFetchMode.DEFAULT : ChannelFetchMode.DISABLE, this.flag, this.count, this.listener);
            return;
        }
        // Reached only when z and directFetch are both false; ChannelFetchSuccessListener retries
        // in DISABLE mode on failure.
        EffectService2 effectService22 = this.effectService;
        effectService22.fetchChannelEffectsWithFilter(this.channel, ChannelFetchMode.ENABLE, this.flag, this.count, new ChannelFetchSuccessListener(effectService22, this.channel, this.flag, this.count, this.listener));
    }
}
