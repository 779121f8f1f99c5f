/*
 * Holds the suspended state of TextStickerResFlow.obtainAddFlowConfigInner. When resumed, it
 * records the awaited outcome in result, flags itself as resuming, and calls the method again with
 * itself as the continuation, inside a trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.flow.TextStickerResFlow", f = "TextStickerResFlow.kt", l = {74}, m = "obtainAddFlowConfigInner")
public final class TextStickerResFlowObtainAddFlowConfigInnerContinuation extends _03X5 {
    // Only label and result are kept, so no other local value survives the suspension.
    public int label;
    public Object result;
    public final TextStickerResFlow this$0;

    public TextStickerResFlowObtainAddFlowConfigInnerContinuation(TextStickerResFlow textStickerResFlow, _03X3<? super TextStickerResFlowObtainAddFlowConfigInnerContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = textStickerResFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TextStickerResFlow@3f39.obtainAddFlowConfigInner$1");
        this.result = obj;
        // The sign bit on label marks this call as a resumption rather than a new invocation.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.obtainAddFlowConfigInner(null, null, this);
        TraceLogger.end("TextStickerResFlow@3f39.obtainAddFlowConfigInner$1");
        return returnValue;
    }
}
