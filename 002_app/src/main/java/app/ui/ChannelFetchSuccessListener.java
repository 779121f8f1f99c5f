/*
 * Handles the result of an ENABLE-mode channel fetch. A failure repeats the fetch in DISABLE mode,
 * and a success is handed through an Observable to ChannelResponseConsumer. The fields keep the
 * original request (channel, flag, count) and the caller's listener so either path can reissue or
 * finish the request.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class ChannelFetchSuccessListener implements IFetchEffectChannelListener {

    public final EffectService2 effectService;
    public final String channel;
    public final boolean flag;
    public final int count;
    public final IFetchEffectChannelListener listener;

    public ChannelFetchSuccessListener(EffectService2 effectService2, String channel, boolean flag, int count, IFetchEffectChannelListener iFetchEffectChannelListener) {
        this.effectService = effectService2;
        this.channel = channel;
        this.flag = flag;
        this.count = count;
        this.listener = iFetchEffectChannelListener;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // The retry reuses the same channel, flag and count and reports straight to the caller's
        // listener, so this class does not retry a second failure.
        this.effectService.fetchChannelEffectsWithFilter(this.channel, ChannelFetchMode.DISABLE, this.flag, this.count, this.listener);
    }

    @Override
    public final void onSuccess(EffectChannelResponse effectChannelResponse) {
        EffectChannelResponse response = effectChannelResponse;
        // The response is wrapped in a callable, run on the SchedulerProvider scheduler, observed
        // on the I/O scheduler, then passed with the request data to ChannelResponseConsumer.
        Observable2.fromCallable(new ResponseCallable<>(response)).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get()).subscribe(new ChannelResponseConsumer<>(this.effectService, this.channel, this.flag, this.count, this.listener, response));
    }
}
