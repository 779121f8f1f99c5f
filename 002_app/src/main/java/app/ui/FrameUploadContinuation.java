/*
 * Saved state for a suspended call of the frame uploader's upload. L$0 keeps the
 * FrameUploadRequest across the suspension, and label records the resume point. invokeSuspend
 * re-enters upload with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovFrameUploader", f = "PovFrameUploader.kt", l = { 34 }, m = "upload")
public final class FrameUploadContinuation extends ContinuationImpl {
    public FrameUploadRequest L$0;
    public Object result;
    public int label;
    public final PovFrameUploader uploader;

    public FrameUploadContinuation(PovFrameUploader povFrameUploader, Continuation<? super FrameUploadContinuation> continuation) {
        super(continuation);
        this.uploader = povFrameUploader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovFrameUploader@f946.upload$1");
        this.result = object;
        // Sets the sign bit of label to flag a resume.
        this.label |= Integer.MIN_VALUE;
        object = this.uploader.upload(null, this);
        TraceLogger.end("PovFrameUploader@f946.upload$1");
        return object;
    }
}
