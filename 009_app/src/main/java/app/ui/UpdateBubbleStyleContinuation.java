/*
 * Holds the suspended state of the helper's updateUserBubbleStyleAndCheckExpiry call. Each resume
 * stores the delivered value, flags the label and calls that method again with this object. The
 * method can keep one value in a public field across the suspension. A trace section brackets the
 * re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = 480, m = "updateUserBubbleStyleAndCheckExpiry")
public final class UpdateBubbleStyleContinuation extends ContinuationImpl {
    /**
     * Gives the suspend method a slot that outlives the suspension, since its own locals are gone
     * once it returns.
     */
    public Object savedLocal0;
    public Object result;
    public final ChatCustomizeHelper helper;
    public int label;

    public UpdateBubbleStyleContinuation(ChatCustomizeHelper chatCustomizeHelper, Continuation<? super UpdateBubbleStyleContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.helper = chatCustomizeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeHelper@4a41.updateUserBubbleStyleAndCheckExpiry$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object updateUserBubbleStyleAndCheckExpiry = this.helper.updateUserBubbleStyleAndCheckExpiry(this);
        TraceLogger.endSection("ChatCustomizeHelper@4a41.updateUserBubbleStyleAndCheckExpiry$1");
        return updateUserBubbleStyleAndCheckExpiry;
    }
}
