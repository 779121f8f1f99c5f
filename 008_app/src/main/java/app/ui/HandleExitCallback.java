/*
 * Given the current I2IState, cancels the component's running workflow on exit and releases its
 * green screen resource.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleExitCallback extends _02pH implements Function1<I2IState, Unit> {
    public final AigcArchLoadingComponent component;

    public HandleExitCallback(AigcArchLoadingComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final Unit invoke(I2IState state) {
        // Cancelling needs both a running workflow and a stored id in lastPath; otherwise only the
        // green screen cleanup below runs.
        if (state.isWorkflowRunning) {
            AigcArchLoadingComponent component = this.component;
            String workflowId = component.lastPath;
            if (workflowId != null) {
                Logger41.info("AIEffectAIGCArchLoadingComponent", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("handleExit, cancel workflow id: ").append(workflowId)));
                AigcWorkflowRepository repository = WorkflowManager.getRepository();
                // With no repository the workflow is not deleted, but lastPath is still cleared.
                if (repository != null) {
                    repository.deleteWorkflow(workflowId);
                }
                component.lastPath = null;
            }
        }
        // Runs in every case, whether or not a workflow was cancelled.
        this.component.clearGreenScreenResource();
        return Unit.INSTANCE;
    }
}
