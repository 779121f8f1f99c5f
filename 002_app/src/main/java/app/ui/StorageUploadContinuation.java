/*
 * Saved state for a suspended call of the storage uploader's upload, which suspends at two points.
 * Between them L$0 keeps an object and J$0 to J$2 keep three longs, and label records the resume
 * point. invokeSuspend re-enters upload with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovStorageObjectUploader", f = "PovStorageObjectUploader.kt", l = { 63, 77 }, m = "upload")
public final class StorageUploadContinuation extends ContinuationImpl {
    public Object L$0;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public final PovStorageObjectUploader uploader;

    public StorageUploadContinuation(PovStorageObjectUploader povStorageObjectUploader, Continuation<? super StorageUploadContinuation> continuation) {
        super(continuation);
        this.uploader = povStorageObjectUploader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovStorageObjectUploader@7f8b.upload$1");
        this.result = object;
        // The sign bit of label flags the resume.
        this.label |= Integer.MIN_VALUE;
        object = this.uploader.upload(null, this);
        TraceLogger.end("PovStorageObjectUploader@7f8b.upload$1");
        return object;
    }
}
