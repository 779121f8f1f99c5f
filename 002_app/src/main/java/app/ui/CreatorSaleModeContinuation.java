/*
 * Resume state for getCreatorSaleMode on SuspendAnchorApiCompanion; invokeSuspend records the
 * result, flags label and re-enters that method inside a TraceLogger begin/end pair, returning
 * whatever that method returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommerce.anchor.api.SuspendApi$Companion", f = "AnchorApi.kt", l = 112, m = "getCreatorSaleMode")
public final class CreatorSaleModeContinuation extends _03X5 {
    public int label;
    public Object result;
    public final SuspendAnchorApiCompanion instance;

    public CreatorSaleModeContinuation(SuspendAnchorApiCompanion instance, _03X3<? super CreatorSaleModeContinuation> continuation) {
        super((_03X3) continuation);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuspendApi$Companion@de2e.getCreatorSaleMode$1");

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The int, long and object arguments go in as 0, 0L and null; the saved result and label
        // travel on this continuation.
        Object value = instance.getCreatorSaleMode(0, 0L, null, this);
        TraceLogger.end("SuspendApi$Companion@de2e.getCreatorSaleMode$1");
        return value;
    }
}
