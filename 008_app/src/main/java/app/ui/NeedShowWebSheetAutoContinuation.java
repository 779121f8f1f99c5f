/*
 * Continuation object for the suspend method needShowWebSheetAuto of GreenScreenPromotion. It
 * holds that method's saved values between suspensions and, on resume, re-enters the method with
 * itself, wrapped in trace begin and end markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.promotion.GreenScreenPromotionImpl", f = "GreenScreenPromotionImpl.kt", l = 28, m = "needShowWebSheetAuto")
public final class NeedShowWebSheetAutoContinuation extends _03X5 {
    /**
     * L$0 and L$1 keep values the suspend method saves across a suspension, and label records the
     * point to resume from.
     */
    public Object L$0;
    public AutoSheetParams L$1;
    public Object result;
    public int label;
    public final GreenScreenPromotion this$0;

    public NeedShowWebSheetAutoContinuation(GreenScreenPromotion greenScreenPromotion, _03X3<? super NeedShowWebSheetAutoContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = greenScreenPromotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GreenScreenPromotionImpl@aca7.needShowWebSheetAuto$1");
        this.result = obj;
        // Sign bit marks that the suspend function is being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.needShowWebSheetAuto(null, this);
        // end runs after the re-entry returns, whether the method finished or suspended again.
        TraceLogger.end("GreenScreenPromotionImpl@aca7.needShowWebSheetAuto$1");
        return outcome;
    }
}
