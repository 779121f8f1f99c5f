/*
 * Suspension state for the loading component's lookup of an earlier auto-cut attempt for export:
 * L$0 to L$2, with the task source in L$1, keep locals across suspension points, and label marks
 * the resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent", f = "AutoPickLoadingComponent.kt", l = {1063, 1072}, m = "findPreviousAutoCutAttemptForExport")
public final class FindPreviousAutoCutAttemptContinuation extends _03X5 {

    public Object L$0;
    public Source L$1;
    public Object L$2;
    public Object result;
    public int label;

    public final AutoPickLoadingComponent this$0;

    public FindPreviousAutoCutAttemptContinuation(AutoPickLoadingComponent component, _03X3<? super FindPreviousAutoCutAttemptContinuation> completion) {
        super(completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AutoPickLoadingComponent@6ba2.findPreviousAutoCutAttemptForExport$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the lookup with this continuation so it continues from the stored fields; the
        // trace span covers only this resumed step.
        Object value = this$0.findPreviousAutoCutAttemptForExport(null, null, null, this);
        MethodTrace.end("AutoPickLoadingComponent@6ba2.findPreviousAutoCutAttemptForExport$1");
        return value;
    }

}
