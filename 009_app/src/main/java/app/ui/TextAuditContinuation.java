/*
 * Continuation for the suspend method textAudit of Photo2StickerTopBarComponent. It keeps the
 * start time, the task info and the resume value across suspensions, and re-enters textAudit with
 * itself inside trace markers. Unlike the other continuations here, it wraps any finished value in
 * Result2 before returning it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent",
        f = "Photo2StickerTopBarComponent.kt",
        l = {492, 500, 517},
        m = "textAudit-BWLJW6A"
)
/* compiled from: Photo2StickerTopBarComponent.kt */
public final class TextAuditContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;

    public Photo2StickerPerfResourceInfo task;
    public Object payload;

    public final Photo2StickerTopBarComponent component;

    public TextAuditContinuation(Photo2StickerTopBarComponent component, Continuation<? super TextAuditContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.textAudit$1");

        // The resume value is stored in payload, which is where textAudit reads it after resuming.
        this.payload = $result;
        // The sign bit of label marks a resumed call, following the Kotlin continuation
        // convention, so textAudit continues from its saved label.
        this.label |= 0x80000000;
        Object boxImpl = component.textAudit(null, null, null, this);
        // If textAudit suspended, its marker goes back up unchanged. Any other value is a raw
        // result, which is boxed with Result2.box_impl so callers get the wrapped form.
        if (boxImpl == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("Photo2StickerTopBarComponent@8f03.textAudit$1");

            return boxImpl;
        }
        Result2 result2 = Result2.box_impl(boxImpl);

        TraceLogger.end("Photo2StickerTopBarComponent@8f03.textAudit$1");

        return result2;
    }
}
