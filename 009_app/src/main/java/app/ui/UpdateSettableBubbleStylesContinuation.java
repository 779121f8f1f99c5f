/*
 * Resume frame for ChatCustomizeResourceHelper.updateSettableBubbleStylesSuspending. On resume,
 * invokeSuspend saves the delivered value, sets the resuming flag in label and calls the helper
 * method again with this frame as its continuation. The result is passed back unchanged. A trace
 * section named after the method wraps the call, so each resume appears as its own traced section.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper", f = "ChatCustomizeResourceHelper.kt", l = {69, 89}, m = "updateSettableBubbleStylesSuspending")
public final class UpdateSettableBubbleStylesContinuation extends ContinuationFrame {

    // This class never reads or writes this field. It is a slot for a value that the update keeps
    // across a suspension.
    public Object spilledFirst;
    // Holds the value delivered on resume. It is stored before the re-entry so the helper sees it
    // when it receives this frame.
    public Object result;
    public int label;
    // The helper whose updateSettableBubbleStylesSuspending is re-entered. It is set once in the
    // constructor.
    public final ChatCustomizeResourceHelper helper;

    public UpdateSettableBubbleStylesContinuation(ChatCustomizeResourceHelper chatCustomizeResourceHelper, CoroutineContinuation<? super UpdateSettableBubbleStylesContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = chatCustomizeResourceHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeResourceHelper@2ca6.updateSettableBubbleStylesSuspending$1");
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object updateSettableBubbleStylesSuspending = this.helper.updateSettableBubbleStylesSuspending(null, null, this);
        TraceLogger.endSection("ChatCustomizeResourceHelper@2ca6.updateSettableBubbleStylesSuspending$1");
        return updateSettableBubbleStylesSuspending;
    }
}
