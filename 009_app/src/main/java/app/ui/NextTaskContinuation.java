/*
 * Continuation for the suspend method nextTask of Photo2StickerTopBarComponent. Its fields keep
 * the start time, the current and previous task info, the first-call flag and a payload across
 * suspensions. On resume it re-enters nextTask with itself, inside begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent",
        f = "Photo2StickerTopBarComponent.kt",
        l = {252, 261, 281, 303},
        m = "nextTask"
)
/* compiled from: Photo2StickerTopBarComponent.kt */
public final class NextTaskContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;
    // Task info saved before a suspension so that nextTask can use it again after resuming.
    public Photo2StickerPerfResourceInfo currentTask;
    public boolean isFirst;
    public Photo2StickerPerfResourceInfo previousTask;
    public Object payload;

    public final Photo2StickerTopBarComponent component;

    public NextTaskContinuation(Photo2StickerTopBarComponent component, Continuation<? super NextTaskContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.nextTask$1");

        this.result = $result;
        // The sign bit of label marks a resumed call, following the Kotlin continuation
        // convention, so nextTask continues from its saved label.
        this.label |= 0x80000000;
        // The boolean argument is always false when resuming, so any value nextTask needs
        // afterwards must come from the fields saved here.
        Object result = component.nextTask(false, this);

        TraceLogger.end("Photo2StickerTopBarComponent@8f03.nextTask$1");

        return result;
    }
}
