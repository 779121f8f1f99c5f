/*
 * Holds the suspended state of the helper's readUserBubbleStyleAndCheckExpiry call. Each resume
 * stores the delivered value, flags the label and re-enters that method with this object, which
 * can suspend more than once, so the label tells it which suspension point it is returning from. A
 * trace section brackets the re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = {498, 507}, m = "readUserBubbleStyleAndCheckExpiry")
public final class ReadBubbleStyleContinuation extends ContinuationImpl {
    // Holds the value or failure delivered on resume until the suspend method reads it.
    public Object result;
    public final ChatCustomizeHelper helper;
    public int label;

    public ReadBubbleStyleContinuation(ChatCustomizeHelper chatCustomizeHelper, Continuation<? super ReadBubbleStyleContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.helper = chatCustomizeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeHelper@4a41.readUserBubbleStyleAndCheckExpiry$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object readUserBubbleStyleAndCheckExpiry = this.helper.readUserBubbleStyleAndCheckExpiry(this);
        TraceLogger.endSection("ChatCustomizeHelper@4a41.readUserBubbleStyleAndCheckExpiry$1");
        return readUserBubbleStyleAndCheckExpiry;
    }
}
