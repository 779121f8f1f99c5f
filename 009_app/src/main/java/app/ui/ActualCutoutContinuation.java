/*
 * Resumes Photo2StickerCutoutComponent.actualCutout after it suspends. invokeSuspend stores the
 * incoming result, marks label, and calls actualCutout again with this object as its continuation,
 * wrapping the call in a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 137, m = "actualCutout-gIAlu-s")
public final class ActualCutoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Photo2StickerCutoutComponent component;

    public ActualCutoutContinuation(Photo2StickerCutoutComponent component, Continuation<? super ActualCutoutContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.beginSection("Photo2StickerCutoutComponent@c4f2.actualCutout$1");
        this.result = resultValue;
        // Only the sign bit is set, so the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object v0 = component.actualCutout(null, this);
        // The suspension marker is passed back unchanged; any other value is boxed into Result2
        // first, and the trace section is closed on both paths.
        if (v0 == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.actualCutout$1");
            return v0;
        }
        Result2 boxed = Result2.box_impl(v0);
        TraceLogger.endSection("Photo2StickerCutoutComponent@c4f2.actualCutout$1");
        return boxed;
    }
}
