/*
 * Resumes Photo2StickerCutoutComponent.cutoutWithBitmap after it suspends. invokeSuspend saves the
 * delivered result, sets the top bit of label, and calls cutoutWithBitmap again with a null bitmap
 * argument and this object as the continuation. A trace section surrounds the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 109, m = "cutoutWithBitmap-gIAlu-s")
public final class CutoutWithBitmapContinuation extends ContinuationImpl {
    public Object bitmap;
    public ObjectRef ref;
    public long startTime;
    public Object result;
    public int label;
    public final Photo2StickerCutoutComponent component;

    public CutoutWithBitmapContinuation(Photo2StickerCutoutComponent component, Continuation<? super CutoutWithBitmapContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.beginSection("Photo2StickerCutoutComponent@c4f2.cutoutWithBitmap$1");
        this.result = resultValue;
        // OR with MIN_VALUE changes only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object v0 = component.cutoutWithBitmap(null, this);
        // The suspended marker passes through as is; anything else is boxed with Result2.box_impl.
        // The trace section ends on both returns.
        if (v0 == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.cutoutWithBitmap$1");
            return v0;
        }
        Result2 boxed = Result2.box_impl(v0);
        TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.cutoutWithBitmap$1");
        return boxed;
    }
}
