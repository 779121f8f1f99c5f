/*
 * Holds the suspended state of TextStickerResFlow.obtainStickerConfig. On resume it stores the
 * outcome in result, flags itself as resuming, and re-enters the method with itself as the
 * continuation, wrapped in a trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.flow.TextStickerResFlow", f = "TextStickerResFlow.kt", l = {59, 63}, m = "obtainStickerConfig")
public final class TextStickerResFlowObtainStickerConfigContinuation extends _03X5 {
    // This keeps the method's one saved value across its suspensions.
    public Object L$0;
    public int label;
    public Object result;
    public final TextStickerResFlow this$0;

    public TextStickerResFlowObtainStickerConfigContinuation(TextStickerResFlow textStickerResFlow, _03X3<? super TextStickerResFlowObtainStickerConfigContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = textStickerResFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TextStickerResFlow@3f39.obtainStickerConfig$1");
        this.result = obj;
        // Setting label's sign bit tells the method that this is its own continuation being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.obtainStickerConfig(null, null, this);
        TraceLogger.end("TextStickerResFlow@3f39.obtainStickerConfig$1");
        return returnValue;
    }
}
