/*
 * Fills a trace error context for a playback error. It sets the error code and builds a message
 * from the source id, the scene's current video URL, the error and the session event.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.trace.TraceErrorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackErrorEventTraceFiller extends LambdaBase implements Function1<TraceErrorContext, Unit> {
    public final PlayError error;
    public final String sourceId;
    public final CameoPlayerScene presenter;
    public final PlayerSession2 event;

    public PlaybackErrorEventTraceFiller(PlayError error, String sourceId, CameoPlayerScene presenter, PlayerSession2 event) {
        super(1);
        this.error = error;
        this.sourceId = sourceId;
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {
        TraceErrorContext $this$invoke = (TraceErrorContext) it;
        PlayError err = this.error;
        // A null error yields code 0, but the message still appends error, which StringBuilder
        // writes as "null".
        $this$invoke.errorCode = err != null ? err.code : 0;
        StringBuilder msg = StringBuilderUtils.obtain();
        msg.append("playback error: sourceId=").append(sourceId);
        // The URL is read from the scene's state when the filler runs, not when it was
        // constructed.
        msg.append(", url=").append(((PlayerState15) ((BaseFragment2) presenter).getState().value).videoUrl);
        msg.append(", error=").append(error);
        msg.append(", event=").append(event);
        $this$invoke.errorMessage = StringBuilderUtils.release(msg);
        return Unit.INSTANCE;
    }
}
