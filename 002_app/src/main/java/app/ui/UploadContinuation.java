/*
 * Continuation of the uploader's upload coroutine, which suspends at three points per its
 * annotation. invokeSuspend stores the resumed value, flags the label and calls upload with a null
 * argument and itself. It returns that call's result unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.silentupload.SilentMediaUploader", f = "SilentMediaUploader.kt", l = {43, 52, 54}, m = "upload")
public final class UploadContinuation extends ContinuationImpl {
    public final SilentMediaUploader uploader;
    public Object spill;
    // An int field, unlike the Object spill above; neither is set in this class.
    public int spill2;
    public int label;
    public Object result;
    public UploadContinuation(SilentMediaUploader uploader, Continuation<? super UploadContinuation> continuation) {
        super((Continuation) continuation);
        this.uploader = uploader;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SilentMediaUploader@fc76.upload$1");
        this.result = result;
        // Label 2 becomes 0x80000002 once the sign bit is set.
        this.label = (this.label | (1 << 31));
        Object __result = this.uploader.upload(null, this);
        TraceLogger.end("SilentMediaUploader@fc76.upload$1");
        return (Object) __result;
    }
}
