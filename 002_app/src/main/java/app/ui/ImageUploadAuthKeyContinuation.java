/*
 * Continuation for the uploader's image-upload auth key request, whose annotation lists a single
 * suspension point. invokeSuspend stores the resumed value and flags the label. It then calls
 * getImageUploadAuthKey with itself as the only argument and returns that call's result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.silentupload.SilentMediaUploader", f = "SilentMediaUploader.kt", l = 248, m = "getImageUploadAuthKey")
public final class ImageUploadAuthKeyContinuation extends ContinuationImpl {
    public final SilentMediaUploader uploader;
    public int label;
    public Object result;
    public ImageUploadAuthKeyContinuation(SilentMediaUploader uploader, Continuation<? super ImageUploadAuthKeyContinuation> continuation) {
        super((Continuation) continuation);
        this.uploader = uploader;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SilentMediaUploader@fc76.getImageUploadAuthKey$1");
        this.result = result;
        // The sign bit marks a resumed call, so label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.uploader.getImageUploadAuthKey(this);
        TraceLogger.end("SilentMediaUploader@fc76.getImageUploadAuthKey$1");
        return (Object) __result;
    }
}
