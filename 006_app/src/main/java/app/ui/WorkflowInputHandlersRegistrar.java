/*
 * Registers the handlers for a workflow built from WorkflowInputState on the WorkflowBuilder it is
 * given. The input items come from inputItems, or from inputNames when inputItems is empty. The
 * items handler is skipped when both lists are empty, and the files handler is skipped when there
 * are no attachments. Unlike WorkflowHandlersRegistrar, this registers an ExtraKey handler and no
 * cancel handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkflowInputHandlersRegistrar extends LambdaBase implements Function1<WorkflowBuilder, Unit> {
    public final WorkflowInputState inputState;

    public WorkflowInputHandlersRegistrar(WorkflowInputState workflowInputState) {
        super(1);
        this.inputState = workflowInputState;
    }

    @Override
    public final Unit invoke(WorkflowBuilder workflowBuilder) {
        // Starts from the explicit items; the fallback below may replace this local, but
        // inputState itself is never changed.
        List items = this.inputState.inputItems;
        workflowBuilder.register(BusinessSceneKey.INSTANCE, new PollingInputHandler(this.inputState));
        workflowBuilder.register(JobTypeKey.INSTANCE, new ProgressInputHandler(this.inputState));
        workflowBuilder.register(ExtraKey.INSTANCE, new ProgressConfigInputHandler(this.inputState));
        workflowBuilder.register(EntranceSceneField.INSTANCE, new ArtifactInputHandler(this.inputState));
        workflowBuilder.register(CreationIdField.INSTANCE, new ResultInputHandler(this.inputState));
        workflowBuilder.register(PromptKey.INSTANCE, new StatusInputHandler(this.inputState));
        // Without explicit input items, build them from the plain input names.
        if (items.isEmpty()) {
            List<String> list = this.inputState.inputNames;
            // Each name gets the same fixed item arguments that InputItemsArtifactSupplier uses,
            // so items built in either place match.
            ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
            for (String str : list) {
                arrayList.add(new AIGCInputItem(str, 2, false, null, -1L));
            }
            items = arrayList;
        }
        // This test runs after the fallback, so the handler is skipped only if both lists are
        // empty. For example, no items and names ["a", "b"] register two items, while no items and
        // no names register none.
        if (!items.isEmpty()) {
            workflowBuilder.register(ItemsHandlerKey.INSTANCE, new ItemsInputHandler(items));
        }
        // With no attachments, FilesField gets no handler.
        if (!this.inputState.attachments.isEmpty()) {
            workflowBuilder.register(FilesField.INSTANCE, new InputListHandler(this.inputState));
        }
        workflowBuilder.register(CompletionHandlerKey.INSTANCE, new CompletionInputHandler(this.inputState));
        workflowBuilder.register(FailureHandlerKey.INSTANCE, new FailureInputHandler(this.inputState));
        workflowBuilder.register(TimeoutHandlerKey.INSTANCE, new TimeoutInputHandler(this.inputState));
        // This uses altConfig with configFor(false), in contrast to the baseConfig and
        // configFor(true) pairing in WorkflowHandlersRegistrar.
        workflowBuilder.register(ProgressArtifactHandlerKey.INSTANCE, new ProgressArtifactInputHandler(ProgressConfigFactory.create(ProgressConfigFactory.altConfig, ProgressConfigFactory.configFor(false))));
        return Unit.INSTANCE;
    }
}
