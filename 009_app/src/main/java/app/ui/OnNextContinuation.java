/*
 * Continuation for the suspend method onNext of Photo2StickerTopBarComponent. It keeps the label,
 * the resume value, several saved locals and the edit model across its suspension points. On
 * resume it re-enters onNext with itself, inside begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent",
        f = "Photo2StickerTopBarComponent.kt",
        l = {452, 456, 465, 478},
        m = "onNext"
)
/* compiled from: Photo2StickerTopBarComponent.kt */
public final class OnNextContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;
    // Edit model kept across a suspension so that onNext can use it again after resuming.
    public VideoPublishEditModel editModel;

    public final Photo2StickerTopBarComponent component;

    public OnNextContinuation(Photo2StickerTopBarComponent component, Continuation<? super OnNextContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.onNext$1");

        this.result = $result;
        // The sign bit of label marks a resumed call, following the Kotlin continuation
        // convention, so onNext continues from its saved label.
        this.label |= 0x80000000;
        // All five leading arguments are null when resuming, so any inputs onNext needs after a
        // suspension must come from the fields of this continuation.
        Object result = component.onNext(null, null, null, null, null, this);

        TraceLogger.end("Photo2StickerTopBarComponent@8f03.onNext$1");

        return result;
    }
}
