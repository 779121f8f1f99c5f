/*
 * Ignores the value it accepts. It sets the round time in the channel to zero, sets the
 * notify-default token to true, shows a toast, then invokes the callback, all inside one trace
 * section.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoundEndConsumer<T> implements Consumer2 {
    public final DataChannel channel;
    public final Function0<Unit> callback;

    public RoundEndConsumer(DataChannel channel, Function0<Unit> fn) {
        this.channel = channel;
        this.callback = fn;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DrawGuessUtil@bdeb.endCurrentRound$3");
        this.channel.put(RoundTimeChannel.class, 0L);
        this.channel.put(NotifyDefaultTypeToken.class, Boolean.TRUE);
        ToastUtils.show(2131857067);
        this.callback.invoke();
        TraceLogger.end("DrawGuessUtil@bdeb.endCurrentRound$3");
    }
}
