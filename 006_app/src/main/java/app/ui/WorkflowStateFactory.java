package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds a WorkflowGraph for a legacy submit: invoke pulls the basic input and callback
 * factory out of the captured LegacySubmitInput and hands them to WorkflowGraphBuilder through a
 * new WorkflowNodeInitializer.
 */
final public class WorkflowStateFactory extends LambdaBase implements Function0<WorkflowGraph> {
    public final AILiveWorkflowAdapter adapter;
    public final LegacySubmitInput submitInput;

    public WorkflowStateFactory(AILiveWorkflowAdapter adapter, LegacySubmitInput input) {
        super(0);
        this.adapter = adapter;
        this.submitInput = input;
    }

    @Override
    public final WorkflowGraph invoke() {
        AILiveWorkflowAdapter adapter = this.adapter;
        LegacySubmitInput input = submitInput;
        LegacyBasicInput basicInput = input.basicInput;
        CallbackFactory2 callbackFactory = input.callbackFactory;
        // null check on the adapter
        adapter.getClass();
        // CreationArchParams.DEFAULT is always used here, whatever the input holds.
        CreationArchParams params = CreationArchParams.DEFAULT;
        // The initializer's last argument is null.
        return WorkflowGraphBuilder.build(new WorkflowNodeInitializer(params, basicInput, callbackFactory, null));
    }
}
