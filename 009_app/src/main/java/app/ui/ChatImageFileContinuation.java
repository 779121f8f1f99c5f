/*
 * Continuation object for ChatCustomizeImageLoadHelper.loadFileFromUrl that keeps the resumed
 * value and state label across a suspension. On resume it calls the helper method again with
 * itself as the continuation, between TraceHelper markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

@_0ACI(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = 222, m = "loadFileFromUrl")
/* compiled from: ChatCustomizeImageLoadHelper.kt */
public final class ChatImageFileContinuation extends _03X5 {
    public Object result;
    public int label;
    public final ChatCustomizeImageLoadHelper helper;

    public ChatImageFileContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, _03X3<? super ChatImageFileContinuation> continuation) {
        super((_03X3) continuation);
        this.helper = chatCustomizeImageLoadHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceHelper.begin("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl$1");
        this.result = value;
        // Sets the sign bit of label, the Kotlin resumption flag, before calling the method again.
        this.label |= Integer.MIN_VALUE;
        Object loadFileFromUrl = this.helper.loadFileFromUrl(null, null, this);
        TraceHelper.end("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl$1");
        return loadFileFromUrl;
    }
}
