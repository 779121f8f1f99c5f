/*
 * Writes a player error's code and a message into a trace error context. The message combines the
 * scene's current video URL with the error's string form.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.trace.TraceErrorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackErrorTraceFiller extends LambdaBase implements Function1<TraceErrorContext, Unit> {
    public final PlayerError error;
    public final CameoPlayerScene presenter;

    public PlaybackErrorTraceFiller(PlayerError error, CameoPlayerScene presenter) {
        super(1);
        this.error = error;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        TraceErrorContext $this$invoke = (TraceErrorContext) it;
        // error is dereferenced without a check, so it must be non-null. With URL u, the message
        // reads "playback error: u, " followed by the error's text.
        $this$invoke.errorCode = this.error.code;
        StringBuilder msg = StringBuilderUtils.obtain();
        PlayerState15 state = (PlayerState15) ((BaseFragment2) presenter).getState().value;
        msg.append("playback error: ").append(state.videoUrl).append(", ").append(error);
        $this$invoke.errorMessage = StringBuilderUtils.release(msg);
        return Unit.INSTANCE;
    }
}
