/*
 * Deferred workflow builder: it captures a generation request and a business extra at construction
 * and, on each invoke, passes both to AigcWorkflowFactoryKt.createWorkflow and returns that
 * WorkflowGraph; nothing is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra;

import kotlin.jvm.functions.Function0;

public final class BusinessExtraProvider extends LambdaBase implements Function0<WorkflowGraph> {
    public final GenerationRequest $request;
    public final AICreateBusinessExtra $businessExtra;

    public BusinessExtraProvider(GenerationRequest request, AICreateBusinessExtra businessExtra) {
        super(0);
        this.$request = request;
        this.$businessExtra = businessExtra;
    }

    @Override
    public final WorkflowGraph invoke() {
        return AigcWorkflowFactoryKt.createWorkflow(this.$request, this.$businessExtra);
    }
}
