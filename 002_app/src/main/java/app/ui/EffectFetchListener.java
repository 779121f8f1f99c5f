/*
 * Turns the callbacks of one effect fetch into emitter events. The start is logged at warn level
 * with the id of the Effect passed in. A failure becomes a RuntimeException error. A success is
 * emitted as a value and then the emitter is closed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectFetchListener implements IFetchEffectListener {
    public final Emitter<Effect> continuation;
    public final EffectPlatformHandler handler;
    public final Effect effect;

    public EffectFetchListener(Emitter<? super Effect> continuation, EffectPlatformHandler handler, Effect effect) {
        this.continuation = (Emitter<Effect>) continuation;
        this.handler = handler;
        this.effect = effect;
    }

    @Override
    public final void onStart(Effect next) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("onStart: ");
        // The id comes from the stored Effect, not from the Effect the library passes to onStart.
        sb.append(this.effect.getEffectId());
        this.handler.logWarn(StringBuilderUtils.build(sb));
    }

    @Override
    public final void onFail(Effect prev, ExceptionResult exception) {
        String msg = exception.getMsg();
        if (msg == null) {
            // A null library message is replaced so the error always carries some text.
            msg = "fetchEffect failed";
        }
        this.continuation.onError(new RuntimeException(msg));
    }

    @Override
    public final void onSuccess(Object t) {
        ((CapabilityEmitter) this.continuation).onSuccess(t);
        // The value is emitted first and the emitter is closed after it, so the consumer gets the
        // effect before the end.
        ChannelCloser.close(this.continuation);
    }
}
