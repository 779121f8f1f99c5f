/*
 * Continuation of the uploader's image upload, with two suspension points per its annotation.
 * invokeSuspend records the resumed value, sets the resume flag on label and calls uploadImage
 * with a null argument and itself. Whatever that call returns is handed back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.silentupload.SilentMediaUploader", f = "SilentMediaUploader.kt", l = {81, 83}, m = "uploadImage")
public final class UploadImageContinuation extends ContinuationImpl {
    public final SilentMediaUploader uploader;
    public Object spill;
    public int label;
    public Object result;
    public UploadImageContinuation(SilentMediaUploader uploader, Continuation<? super UploadImageContinuation> continuation) {
        super((Continuation) continuation);
        this.uploader = uploader;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SilentMediaUploader@fc76.uploadImage$1");
        this.result = result;
        // OR-ing in 1 << 31 marks re-entry; label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.uploader.uploadImage(null, this);
        TraceLogger.end("SilentMediaUploader@fc76.uploadImage$1");
        return (Object) __result;
    }
}
