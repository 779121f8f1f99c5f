/*
 * Saved state for a suspended call of the uploader's fetchUploadConfig, which keeps no locals
 * across its suspension. Only the resumed result and label are stored before invokeSuspend
 * re-enters fetchUploadConfig with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovStorageObjectUploader", f = "PovStorageObjectUploader.kt", l = { 104 }, m = "fetchUploadConfig")
public final class FetchUploadConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PovStorageObjectUploader uploader;

    public FetchUploadConfigContinuation(PovStorageObjectUploader povStorageObjectUploader, Continuation<? super FetchUploadConfigContinuation> continuation) {
        super(continuation);
        this.uploader = povStorageObjectUploader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovStorageObjectUploader@7f8b.fetchUploadConfig$1");
        this.result = object;
        // The sign bit of label marks the next call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        object = this.uploader.fetchUploadConfig(this);
        TraceLogger.end("PovStorageObjectUploader@7f8b.fetchUploadConfig$1");
        return object;
    }
}
