/*
 * Continuation for the uploader's video-upload auth key request, with a single suspension point in
 * its annotation. invokeSuspend stores the resumed value and flags the label. It then calls
 * getVideoUploadAuthKey with itself as the only argument and returns that result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.silentupload.SilentMediaUploader", f = "SilentMediaUploader.kt", l = 269, m = "getVideoUploadAuthKey")
public final class VideoUploadAuthKeyContinuation extends ContinuationImpl {
    public final SilentMediaUploader uploader;
    public int label;
    public Object result;
    public VideoUploadAuthKeyContinuation(SilentMediaUploader uploader, Continuation<? super VideoUploadAuthKeyContinuation> continuation) {
        super((Continuation) continuation);
        this.uploader = uploader;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SilentMediaUploader@fc76.getVideoUploadAuthKey$1");
        this.result = result;
        // Bit 31 marks re-entry, so label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.uploader.getVideoUploadAuthKey(this);
        TraceLogger.end("SilentMediaUploader@fc76.getVideoUploadAuthKey$1");
        return (Object) __result;
    }
}
