/*
 * Suspension state for the loading component's new-task submission: L$0 keeps the async task
 * manager, L$1 another local and L$2 the task type across suspension points, and label marks the
 * resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.autopick.component.loading.AutoPickLoadingComponent", f = "AutoPickLoadingComponent.kt", l = 733, m = "submitNewTask")
public final class SubmitNewTaskContinuation extends _03X5 {

    public ICreationAsyncTaskManager L$0;
    public Object L$1;
    public TaskType6 L$2;
    public Object result;
    public int label;

    public final AutoPickLoadingComponent this$0;

    public SubmitNewTaskContinuation(AutoPickLoadingComponent component, _03X3<? super SubmitNewTaskContinuation> completion) {
        super(completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AutoPickLoadingComponent@6ba2.submitNewTask$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters submission with this continuation so it continues from the stored fields,
        // returning its value unchanged inside the trace span.
        Object value = this$0.submitNewTask(null, null, this);
        MethodTrace.end("AutoPickLoadingComponent@6ba2.submitNewTask$1");
        return value;
    }

}
