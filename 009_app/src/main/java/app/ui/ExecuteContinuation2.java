/*
 * Continuation for the suspend execute method of VideoStickerCreationPipeline. Its fields hold the
 * label and the local values that execute saves across its suspension points. On resume,
 * invokeSuspend calls execute again with this same object so the method picks up from the saved
 * label, and it wraps that call in begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.VideoStickerCreationPipeline",
        f = "VideoStickerCreationPipeline.kt",
        l = {78, 98, 111, 131, 137, 161, 197, 293},
        m = "execute"
)
/* compiled from: VideoStickerCreationPipeline.kt */
public final class ExecuteContinuation2 extends ContinuationImpl {
    public long startTime;
    public int firstInt;
    public Object result;
    // Resume point of the state machine in execute; its sign bit also serves as a flag (see
    // invokeSuspend).
    public int label;
    public boolean flag;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;
    public Object sixthValue;

    public final VideoStickerCreationPipeline pipeline;

    public ExecuteContinuation2(VideoStickerCreationPipeline pipeline, Continuation<? super ExecuteContinuation2> completion) {
        super((Continuation) completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VideoStickerCreationPipeline@9903.execute$1");

        // The resume value is stored first so that execute can read it once it continues.
        this.result = $result;
        // Setting the sign bit of label marks this as a resumed call, following the Kotlin
        // continuation convention, so execute reuses this object instead of starting over.
        this.label |= 0x80000000;
        Object abort = pipeline.execute(this);

        TraceLogger.end("VideoStickerCreationPipeline@9903.execute$1");

        // Whatever execute returned goes up unchanged, whether that is a final value or the
        // suspended marker.
        return abort;
    }
}
