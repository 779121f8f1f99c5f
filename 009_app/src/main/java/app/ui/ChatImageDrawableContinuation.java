/*
 * Continuation object for ChatCustomizeImageLoadHelper.getImageDrawable that keeps the style, the
 * cache flag, the resumed value and the state label across a suspension. On resume it calls the
 * helper method again with itself as the continuation, between TraceHelper begin and end markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

@_0ACI(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = 132, m = "getImageDrawable")
/* compiled from: ChatCustomizeImageLoadHelper.kt */
public final class ChatImageDrawableContinuation extends _03X5 {
    public boolean shouldCache;
    public MessageBubbleStyle style;
    public Object result;
    public int label;
    public final ChatCustomizeImageLoadHelper helper;

    public ChatImageDrawableContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, _03X3<? super ChatImageDrawableContinuation> continuation) {
        super((_03X3) continuation);
        this.helper = chatCustomizeImageLoadHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceHelper.begin("ChatCustomizeImageLoadHelper@c324.getImageDrawable$1");
        this.result = value;
        // Sets the sign bit of label, the Kotlin resumption flag, before calling the method again.
        this.label |= Integer.MIN_VALUE;
        Object imageDrawable = this.helper.getImageDrawable(null, null, false, this);
        TraceHelper.end("ChatCustomizeImageLoadHelper@c324.getImageDrawable$1");
        return imageDrawable;
    }
}
