/*
 * Continuation for the suspend method textAudit of VideoStickerCreationPipeline. It keeps the
 * start time, the label, two saved values and the task info across suspensions. On resume it
 * re-enters textAudit with itself, inside begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.VideoStickerCreationPipeline",
        f = "VideoStickerCreationPipeline.kt",
        l = {433, 442, 471},
        m = "textAudit"
)
/* compiled from: VideoStickerCreationPipeline.kt */
public final class VideoTextAuditContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;

    public Object firstValue;
    public Object secondValue;
    public Photo2StickerPerfResourceInfo task;

    public final VideoStickerCreationPipeline pipeline;

    public VideoTextAuditContinuation(VideoStickerCreationPipeline pipeline, Continuation<? super VideoTextAuditContinuation> completion) {
        super((Continuation) completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VideoStickerCreationPipeline@9903.textAudit$1");

        this.result = $result;
        // The sign bit of label marks a resumed call, following the Kotlin continuation
        // convention, so textAudit continues from its saved label.
        this.label |= 0x80000000;
        // All three leading arguments are null when resuming, so any values textAudit needs
        // afterwards must come from the fields saved here; the result, possibly the suspended
        // marker, is returned unchanged.
        Object result = pipeline.textAudit(null, null, null, this);

        TraceLogger.end("VideoStickerCreationPipeline@9903.textAudit$1");

        return result;
    }
}
