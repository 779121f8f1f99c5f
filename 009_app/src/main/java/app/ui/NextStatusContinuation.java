/*
 * Coroutine continuation for the top bar component's nextBeforeCheckStatus suspend function. When
 * resumed, invokeSuspend saves the result and flags the label. It then calls nextBeforeCheckStatus
 * again with itself, so the function can carry on from the step held in label. The call is
 * bracketed by begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.topbar.Video2StickerTopBarComponent", f = "Video2StickerTopBarComponent.kt", l = 147, m = "nextBeforeCheckStatus")
public final class NextStatusContinuation extends ContinuationImpl {
    /**
     * Holds the value passed to invokeSuspend for nextBeforeCheckStatus to read.
     */
    public Object result;
    public int label;
    public final Video2StickerTopBarComponent owner;

    public NextStatusContinuation(Video2StickerTopBarComponent component, Continuation<? super NextStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("Video2StickerTopBarComponent@3d2c.nextBeforeCheckStatus$1");
        this.result = result;
        // Marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object nextBeforeCheckStatus = this.owner.nextBeforeCheckStatus(this);
        // endTrace runs only if the call returns normally; a thrown exception skips it.
        TraceLogger.endTrace("Video2StickerTopBarComponent@3d2c.nextBeforeCheckStatus$1");
        return nextBeforeCheckStatus;
    }
}
