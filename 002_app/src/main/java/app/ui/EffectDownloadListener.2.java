/*
 * Turns the callbacks of one effect fetch into events on an Emitter. The start is logged with the
 * effect id given at construction. A failure becomes a RuntimeException on the emitter. A success
 * is passed on as a value and then the emitter is closed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadListener implements IFetchEffectListener {
    public final Emitter<Effect> continuation;
    public final EffectPlatformHandler handler;
    public final String effectId;

    public EffectDownloadListener(Emitter<? super Effect> continuation, EffectPlatformHandler handler, String effectId) {
        this.continuation = (Emitter<Effect>) continuation;
        this.handler = handler;
        this.effectId = effectId;
    }

    @Override
    public final void onStart(Effect next) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffect start: ");
        sb.append(this.effectId);
        this.handler.logInfo(StringBuilderUtils.build(sb));
    }

    @Override
    public final void onFail(Effect prev, ExceptionResult exception) {
        String msg = exception.getMsg();
        if (msg == null) {
            // The library message may be null, so a fixed text keeps the exception message
            // non-null.
            msg = "fetchEffectWithDownload failed";
        }
        this.continuation.onError(new RuntimeException(msg));
    }

    @Override
    public final void onSuccess(Object t) {
        ((CapabilityEmitter) this.continuation).onSuccess(t);
        // Closing comes after onSuccess, so the value is delivered before the emitter ends.
        ChannelCloser.close(this.continuation);
    }
}
