/*
 * Holds the suspended state of StickerResFlowImpl.obtainStickerConfig. On resume it stores the
 * outcome in result, flags itself as resuming, and re-enters the method with itself as the
 * continuation, wrapped in a trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.flow.StickerResFlowImpl", f = "StickerResFlowImpl.kt", l = {47, 51}, m = "obtainStickerConfig")
public final class StickerResFlowImplObtainStickerConfigContinuation extends _03X5 {
    // This keeps the method's single saved value across each suspension.
    public Object L$0;
    public int label;
    public Object result;
    public final StickerResFlowImpl this$0;

    public StickerResFlowImplObtainStickerConfigContinuation(StickerResFlowImpl stickerResFlowImpl, _03X3<? super StickerResFlowImplObtainStickerConfigContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = stickerResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerResFlowImpl@8b68.obtainStickerConfig$1");
        this.result = obj;
        // Setting label's sign bit lets the method recognize that this is its own continuation
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.obtainStickerConfig(null, this);
        TraceLogger.end("StickerResFlowImpl@8b68.obtainStickerConfig$1");
        return returnValue;
    }
}
