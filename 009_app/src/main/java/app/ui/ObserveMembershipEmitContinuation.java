/*
 * Continuation for MembershipCollector.emit, used while observing added sticker-set membership. On
 * resume it stores the result in value, sets the sign bit of label and calls collector.emit with
 * itself. This lets emit carry on from its saved suspension point rather than begin again.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.chunks.StickerSetInfoChunk$observeAddedSetMembership$1$invokeSuspend$$inlined$map$1$2", f = "StickerSetInfoChunk.kt", l = {223}, m = "emit")
public final class ObserveMembershipEmitContinuation extends _03X5 {
    public Object value;
    public int label;
    public final MembershipCollector collector;

    public ObserveMembershipEmitContinuation(MembershipCollector collector, _03X3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("StickerSetInfoChunk@8eb0.observeAddedSetMembership$1$invokeSuspend$$inlined$map$1$2$1");
        this.value = result;
        // The sign bit marks this call to emit as a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        result = this.collector.emit((Object) null, this);
        TraceLogger.traceEnd("StickerSetInfoChunk@8eb0.observeAddedSetMembership$1$invokeSuspend$$inlined$map$1$2$1");
        return result;
    }
}
