/*
 * Continuation of the uploader's video upload, which suspends at two points per its annotation.
 * invokeSuspend saves the resumed value, flags the label and calls uploadVideo with a null
 * argument and itself. It returns that call's result directly.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.silentupload.SilentMediaUploader", f = "SilentMediaUploader.kt", l = {143, 145}, m = "uploadVideo")
public final class UploadVideoContinuation extends ContinuationImpl {
    public final SilentMediaUploader uploader;
    public Object spill;
    public int label;
    public Object result;
    public UploadVideoContinuation(SilentMediaUploader uploader, Continuation<? super UploadVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.uploader = uploader;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SilentMediaUploader@fc76.uploadVideo$1");
        this.result = result;
        // The sign bit flags a resumed call; label 2 becomes 0x80000002.
        this.label = (this.label | (1 << 31));
        Object __result = this.uploader.uploadVideo(null, this);
        TraceLogger.end("SilentMediaUploader@fc76.uploadVideo$1");
        return (Object) __result;
    }
}
