/*
 * Holds the suspended state of the helper's getUserBubbleId call. On resume it records the
 * delivered value, flags the label and re-enters getUserBubbleId with itself, inside a trace
 * section. A user field gives the method somewhere to keep a user object across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = 488, m = "getUserBubbleId")
public final class UserBubbleIdContinuation extends ContinuationImpl {
    /**
     * Public so the suspend method can store the user before suspending and read it back after
     * resuming.
     */
    public IMUser user;
    public Object result;
    public final ChatCustomizeHelper helper;
    public int label;

    public UserBubbleIdContinuation(ChatCustomizeHelper chatCustomizeHelper, Continuation<? super UserBubbleIdContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.helper = chatCustomizeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeHelper@4a41.getUserBubbleId$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object userBubbleId = this.helper.getUserBubbleId(this);
        TraceLogger.endSection("ChatCustomizeHelper@4a41.getUserBubbleId$1");
        return userBubbleId;
    }
}
