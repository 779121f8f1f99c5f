/*
 * Resumes Photo2StickerCutoutComponent.cutoutCurrentSticker after it suspends. invokeSuspend
 * stores the result it is given and sets the high bit of label. It then re-enters
 * cutoutCurrentSticker, whose only argument is this continuation, inside a trace section that is
 * closed before either return.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 61, m = "cutoutCurrentSticker-IoAF18A")
public final class CutoutCurrentStickerContinuation extends ContinuationImpl {
    public long startTime;
    public ObjectRef ref;
    public Object result;
    public final Photo2StickerCutoutComponent component;
    public int label;

    public CutoutCurrentStickerContinuation(Photo2StickerCutoutComponent component, Continuation<? super CutoutCurrentStickerContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.beginSection("Photo2StickerCutoutComponent@c4f2.cutoutCurrentSticker$1");
        this.result = resultValue;
        // The sign bit is set with OR, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object v0 = component.cutoutCurrentSticker(this);
        // A suspension returns the marker unboxed; a completed value is wrapped in Result2 before
        // it goes back.
        if (v0 == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.cutoutCurrentSticker$1");
            return v0;
        }
        Result2 boxed = Result2.box_impl(v0);
        TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.cutoutCurrentSticker$1");
        return boxed;
    }
}
