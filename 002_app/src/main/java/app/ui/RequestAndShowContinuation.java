/*
 * Resume state for BagGuideTooltipWithoutAIController.requestAndShow, holding only the resumed
 * result and the label. invokeSuspend records the value, sets label's top bit and calls
 * requestAndShow with this object inside a trace section, returning its result unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipWithoutAIController", f = "BagGuideTooltipWithoutAIController.kt", l = {191}, m = "requestAndShow")
public final class RequestAndShowContinuation extends _03X5 {
    public final BagGuideTooltipWithoutAIController controller;
    public Object result;
    public int label;

    public RequestAndShowContinuation(BagGuideTooltipWithoutAIController bagGuideTooltipWithoutAIController, _03X3<? super RequestAndShowContinuation> continuation) {
        super((_03X3) continuation);
        this.controller = bagGuideTooltipWithoutAIController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BagGuideTooltipWithoutAIController@63d8.requestAndShow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // An exception from requestAndShow leaves the trace section open, since end sits after the
        // call with no finally.
        Object returnValue = this.controller.requestAndShow(this);
        TraceLogger.end("BagGuideTooltipWithoutAIController@63d8.requestAndShow$1");
        return returnValue;
    }
}
