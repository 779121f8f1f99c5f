/*
 * Holds the suspended state of the gateway's startAsr call. When resumed, it records the incoming
 * result, sets the resumption bit and calls startAsr again with itself, so that method can carry
 * on from where it suspended.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.image.photoassistant.impl.asr.ImagePhotoAIAssistantAsrGateway", f = "ImagePhotoAIAssistantAsrGateway.kt", l = {108}, m = "startAsr")
public final class ImageAsrStartContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    // Bit flags that startAsr reads from this object.
    public int scratch;
    public final ImageAsrGateway this$0;

    public ImageAsrStartContinuation(ImageAsrGateway imageAsrGateway, Continuation<? super ImageAsrStartContinuation> continuation) {
        super(continuation);
        this.this$0 = imageAsrGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "ImagePhotoAIAssistantAsrGateway@40f6.startAsr$1";
        // The begin and end calls bracket the re-entry, so the resumed work is traced under one
        // label.
        TraceLogger.begin(str);
        this.result = obj;
        // Sign bit marks this call as a resumption of startAsr
        this.scratch |= Integer.MIN_VALUE;
        // Whatever startAsr returns, a final value or a suspension marker, is passed straight back
        // to the caller.
        Object startResult = this.this$0.startAsr(this);
        TraceLogger.end(str);
        return startResult;
    }
}
