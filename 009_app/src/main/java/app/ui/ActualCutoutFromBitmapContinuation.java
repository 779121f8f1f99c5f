/*
 * Resumes Photo2StickerCutoutComponent.actualCutoutFromBitmap after it suspends. invokeSuspend
 * records the incoming result and sets the top bit of label. It then calls actualCutoutFromBitmap
 * again with null for both arguments and this object as the continuation, all inside one trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 155, m = "actualCutoutFromBitmap-0E7RQCE")
public final class ActualCutoutFromBitmapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Photo2StickerCutoutComponent component;

    public ActualCutoutFromBitmapContinuation(Photo2StickerCutoutComponent component, Continuation<? super ActualCutoutFromBitmapContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.beginSection("Photo2StickerCutoutComponent@c4f2.actualCutoutFromBitmap$1");
        this.result = resultValue;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the rest of label intact.
        this.label |= Integer.MIN_VALUE;
        Object v0 = component.actualCutoutFromBitmap(null, null, this);
        // The suspended marker goes back as is; a finished value is wrapped with Result2.box_impl,
        // and endSection runs on either path.
        if (v0 == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.actualCutoutFromBitmap$1");
            return v0;
        }
        Result2 boxed = Result2.box_impl(v0);
        TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.actualCutoutFromBitmap$1");
        return boxed;
    }
}
