/*
 * Registers the handlers for a workflow built from WorkflowState2, one per key, on the
 * WorkflowBuilder it is given. Every handler except the cancel and progress-artifact handlers
 * shares the same workflowState. The files handler is registered only when attachments exist.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkflowHandlersRegistrar extends LambdaBase implements Function1<WorkflowBuilder, Unit> {
    public final WorkflowState2 workflowState;

    public WorkflowHandlersRegistrar(WorkflowState2 workflowState) {
        super(1);
        this.workflowState = workflowState;
    }

    @Override
    public final Unit invoke(WorkflowBuilder workflowBuilder) {
        // Each handler is built with this state, so handlers registered here see the same
        // attachment IDs and fields.
        workflowBuilder.register(CreationHandlerKey.INSTANCE, new CreationIdHandler(this.workflowState));
        workflowBuilder.register(BusinessSceneKey.INSTANCE, new PollingHandler(this.workflowState));
        workflowBuilder.register(JobTypeKey.INSTANCE, new ProgressHandler2(this.workflowState));
        workflowBuilder.register(EntranceSceneField.INSTANCE, new ArtifactHandler(this.workflowState));
        workflowBuilder.register(CreationIdField.INSTANCE, new ResultHandler2(this.workflowState));
        workflowBuilder.register(PromptKey.INSTANCE, new StatusHandler2(this.workflowState));
        // With no attachment IDs, FilesField gets no handler at all, rather than one that handles
        // an empty list.
        if (!this.workflowState.attachmentIds.isEmpty()) {
            workflowBuilder.register(FilesField.INSTANCE, new InputHandler(this.workflowState));
        }
        workflowBuilder.register(CompletionHandlerKey.INSTANCE, new CompletionHandler(this.workflowState));
        workflowBuilder.register(FailureHandlerKey.INSTANCE, new FailureHandler(this.workflowState));
        // The cancel handler takes no state, so it behaves the same for every workflow.
        workflowBuilder.register(CancelHandlerKey.INSTANCE, new CancelHandler2());
        workflowBuilder.register(TimeoutHandlerKey.INSTANCE, new TimeoutHandler(this.workflowState));
        // This uses baseConfig with configFor(true), while WorkflowInputHandlersRegistrar uses
        // altConfig with configFor(false).
        workflowBuilder.register(ProgressArtifactHandlerKey.INSTANCE, new ProgressArtifactHandler(ProgressConfigFactory.create(ProgressConfigFactory.baseConfig, ProgressConfigFactory.configFor(true))));
        return Unit.INSTANCE;
    }
}
