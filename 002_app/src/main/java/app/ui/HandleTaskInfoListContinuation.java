/*
 * Suspension state for the loading component's task-info list handling: L$0 and L$1, the latter a
 * task state, keep locals across suspension points, result the resumed value and label the resume
 * point.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent", f = "AutoPickLoadingComponent.kt", l = {1192, 1204}, m = "handleTaskInfoList")
public final class HandleTaskInfoListContinuation extends _03X5 {

    public Object L$0;
    public TaskState2 L$1;
    public Object result;
    public int label;

    public final AutoPickLoadingComponent this$0;

    public HandleTaskInfoListContinuation(AutoPickLoadingComponent component, _03X3<? super HandleTaskInfoListContinuation> completion) {
        super(completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AutoPickLoadingComponent@6ba2.handleTaskInfoList$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the handling method with this continuation and returns its value unchanged
        // inside the trace span.
        Object value = this$0.handleTaskInfoList(null, null, this);
        MethodTrace.end("AutoPickLoadingComponent@6ba2.handleTaskInfoList$1");
        return value;
    }

}
