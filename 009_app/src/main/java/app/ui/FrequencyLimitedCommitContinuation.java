/*
 * Continuation for the suspend method frequencyLimitedCommitNLE of VideoCropComponent. It keeps
 * the resume value and the label across a suspension. On resume it calls that method again with
 * itself, inside begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.crop.VideoCropComponent",
        f = "VideoCropComponent.kt",
        l = 181,
        m = "frequencyLimitedCommitNLE"
)
/* compiled from: VideoCropComponent.kt */
public final class FrequencyLimitedCommitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final VideoCropComponent component;

    public FrequencyLimitedCommitContinuation(VideoCropComponent component, Continuation<? super FrequencyLimitedCommitContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VideoCropComponent@77c0.frequencyLimitedCommitNLE$1");

        this.result = $result;
        // The sign bit of label marks a resumed call, following the Kotlin continuation
        // convention, so the method continues from the saved state instead of restarting.
        this.label |= 0x80000000;
        // The result is returned as is and may be the suspended marker.
        Object result = component.frequencyLimitedCommitNLE(this);

        TraceLogger.end("VideoCropComponent@77c0.frequencyLimitedCommitNLE$1");

        return result;
    }
}
