/*
 * Holds the resumption state for ChatCustomizeLokiHelper.getAllCategories. When it is resumed, it
 * stores the incoming value in result and calls getAllCategories again with itself as the
 * continuation, so the helper can read result and label from it. The trace tag brackets that
 * re-entered call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeLokiHelper", f = "ChatCustomizeLokiHelper.kt", l = 20, m = "getAllCategories")
public final class CustomizeCategoriesContinuation extends _03X5 {
    public final ChatCustomizeLokiHelper helper;
    public int label;
    public Object result;

    public CustomizeCategoriesContinuation(ChatCustomizeLokiHelper chatCustomizeLokiHelper, _03X3<? super CustomizeCategoriesContinuation> continuation) {
        super(continuation);
        this.helper = chatCustomizeLokiHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("ChatCustomizeLokiHelper@32ee.getAllCategories$1");
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null and this object as the continuation, and whatever
        // the helper returns goes straight back to the caller.
        obj2 = this.helper.getAllCategories(null, this);
        TraceLogger.end("ChatCustomizeLokiHelper@32ee.getAllCategories$1");
        return obj2;
    }
}
