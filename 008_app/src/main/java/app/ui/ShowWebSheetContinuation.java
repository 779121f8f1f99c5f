/*
 * Continuation object for the suspend method showWebSheet of GreenScreenPromotion. It keeps the
 * saved WebSheetParams and label between suspensions and, on resume, re-enters showWebSheet with
 * itself inside trace markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.promotion.GreenScreenPromotionImpl", f = "GreenScreenPromotionImpl.kt", l = 47, m = "showWebSheet")
public final class ShowWebSheetContinuation extends _03X5 {
    /**
     * Holds the params value that showWebSheet saves across a suspension.
     */
    public WebSheetParams L$0;
    public Object result;
    public int label;
    public final GreenScreenPromotion this$0;

    public ShowWebSheetContinuation(GreenScreenPromotion greenScreenPromotion, _03X3<? super ShowWebSheetContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = greenScreenPromotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GreenScreenPromotionImpl@aca7.showWebSheet$1");
        this.result = obj;
        // Sign bit marks that the suspend function is being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.showWebSheet(null, this);
        // end runs once the re-entered call returns, whether it completed or suspended again.
        TraceLogger.end("GreenScreenPromotionImpl@aca7.showWebSheet$1");
        return outcome;
    }
}
