/*
 * Holds the suspended state of StickerResFlowImpl.obtainAddFlowConfigInner. When resumed, it
 * records the awaited outcome in result, flags itself as resuming, and calls the method again with
 * itself as the continuation, inside a trace section named after the method.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.flow.StickerResFlowImpl", f = "StickerResFlowImpl.kt", l = {59}, m = "obtainAddFlowConfigInner")
public final class StickerResFlowImplObtainAddFlowConfigInnerContinuation extends _03X5 {
    // This keeps the one value the method needs across its suspension.
    public Object L$0;
    public int label;
    public Object result;
    public final StickerResFlowImpl this$0;

    public StickerResFlowImplObtainAddFlowConfigInnerContinuation(StickerResFlowImpl stickerResFlowImpl, _03X3<? super StickerResFlowImplObtainAddFlowConfigInnerContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = stickerResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerResFlowImpl@8b68.obtainAddFlowConfigInner$1");
        this.result = obj;
        // The sign bit on label marks this as a resumption of the method's own continuation, as
        // Kotlin suspend functions expect.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.obtainAddFlowConfigInner(null, this);
        TraceLogger.end("StickerResFlowImpl@8b68.obtainAddFlowConfigInner$1");
        return returnValue;
    }
}
