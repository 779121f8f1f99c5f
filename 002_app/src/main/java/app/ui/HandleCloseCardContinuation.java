/*
 * Resume state for BagGuideTooltipWithoutAIController.handleCloseCardCanShowCondition, which keeps
 * nothing across its suspension besides the result and label. invokeSuspend saves the incoming
 * value, sets the top bit of label and passes this object back to handleCloseCardCanShowCondition
 * within a trace section; the controller method's return value is returned unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipWithoutAIController", f = "BagGuideTooltipWithoutAIController.kt", l = {167}, m = "handleCloseCardCanShowCondition")
public final class HandleCloseCardContinuation extends _03X5 {
    // Controller whose method is re-entered on every resume; fixed at construction.
    public final BagGuideTooltipWithoutAIController controller;
    public Object result;
    public int label;

    public HandleCloseCardContinuation(BagGuideTooltipWithoutAIController bagGuideTooltipWithoutAIController, _03X3<? super HandleCloseCardContinuation> continuation) {
        super((_03X3) continuation);
        this.controller = bagGuideTooltipWithoutAIController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BagGuideTooltipWithoutAIController@63d8.handleCloseCardCanShowCondition$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.controller.handleCloseCardCanShowCondition(this);
        TraceLogger.end("BagGuideTooltipWithoutAIController@63d8.handleCloseCardCanShowCondition$1");
        return returnValue;
    }
}
