/*
 * Suspension state for the loading component's save-draft click report: Z$0 keeps a boolean across
 * suspension points, result holds the resumed value and label the resume point.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent", f = "AutoPickLoadingComponent.kt", l = {1387, 1388}, m = "reportSaveDraftClick")
public final class ReportSaveDraftClickContinuation extends _03X5 {

    public boolean Z$0;
    public Object result;
    public int label;

    public final AutoPickLoadingComponent this$0;

    public ReportSaveDraftClickContinuation(AutoPickLoadingComponent component, _03X3<? super ReportSaveDraftClickContinuation> completion) {
        super(completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AutoPickLoadingComponent@6ba2.reportSaveDraftClick$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the report method with this continuation and returns its value unchanged; the
        // trace span covers only this step.
        Object value = this$0.reportSaveDraftClick(false, this);
        MethodTrace.end("AutoPickLoadingComponent@6ba2.reportSaveDraftClick$1");
        return value;
    }

}
