/*
 * Hands a PlaygroundMainThreadTask for the captured VoiceCallPlaygroundFragment to ViewUtils.post,
 * together with a new BPEAHandler built on the main Looper, so the task targets the main thread
 * rather than running inside invoke.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.im.callroom.ui.playground.VoiceCallPlaygroundFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaygroundMainThreadPoster extends LambdaBase implements Function0<Unit> {
    public final VoiceCallPlaygroundFragment fragment;

    public PlaygroundMainThreadPoster(VoiceCallPlaygroundFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ViewUtils.post(new BPEAHandler(Looper.getMainLooper()), new PlaygroundMainThreadTask(fragment));
        return Unit.INSTANCE;
    }
}
