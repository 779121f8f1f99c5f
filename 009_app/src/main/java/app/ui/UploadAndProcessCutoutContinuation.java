/*
 * Resumes Photo2StickerCutoutComponent.uploadAndProcessCutout after it suspends. invokeSuspend
 * keeps the incoming result and raises the top bit of label. It then calls uploadAndProcessCutout
 * again with null for both arguments and this object as the continuation. The call runs inside a
 * trace section that closes on each return.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 168, m = "uploadAndProcessCutout-0E7RQCE")
public final class UploadAndProcessCutoutContinuation extends ContinuationImpl {
    public Object result;
    public Function1 callback;
    public int label;
    public final Photo2StickerCutoutComponent component;

    public UploadAndProcessCutoutContinuation(Photo2StickerCutoutComponent component, Continuation<? super UploadAndProcessCutoutContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.beginSection("Photo2StickerCutoutComponent@c4f2.uploadAndProcessCutout$1");
        this.result = resultValue;
        // Only the sign bit of label changes; its other bits stay the same.
        this.label |= Integer.MIN_VALUE;
        Object v0 = component.uploadAndProcessCutout(null, null, this);
        // The suspended marker is returned unwrapped, while a finished value is boxed into Result2
        // first.
        if (v0 == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.uploadAndProcessCutout$1");
            return v0;
        }
        Result2 boxed = Result2.box_impl(v0);
        TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.uploadAndProcessCutout$1");
        return boxed;
    }
}
