/*
 * Sets up an AI live photo workflow graph in a fixed order. It adds the legacy input parameters,
 * applies the builder configuration, builds the node set, then registers those nodes. The creative
 * info and creation id come from the input's business extra. The graph context's id is passed on
 * to the configurer.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkflowNodeInitializer extends Lambda implements Function1<GraphContext, Unit> {
    public final LegacyBasicInput<AigcCreationContext<AigcCreationId>> input;
    public final CreationArchParams params;
    public final CallbackFactory2 callbackFactory;
    public final Integer waitTimeSeconds;

    /**
     * The constructor takes the params before the input, the reverse of the field order.
     */
    public WorkflowNodeInitializer(CreationArchParams creationArchParams, LegacyBasicInput legacyBasicInput, CallbackFactory2 callbackFactory, Integer num) {
        super(1);
        this.input = legacyBasicInput;
        this.params = creationArchParams;
        this.callbackFactory = callbackFactory;
        this.waitTimeSeconds = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(GraphContext graphContext) {
        GraphContext graphContext2 = graphContext;
        // The business extra must be an AigcCreationContext; anything else fails this cast with a
        // ClassCastException.
        AigcCreationContext creationContext = (AigcCreationContext) this.input.businessExtra;
        CreativeInfo creativeInfo = creationContext.creativeInfo;
        AigcCreationId aigcCreationId = (AigcCreationId) creationContext.creationId;
        String str = graphContext2.id;
        LegacyInputHelper.addParams(graphContext2, this.input, this.params);
        graphContext2.configure(new WorkflowBuilderConfigurer(this.input, str, this.params, aigcCreationId));
        NodeSet nodeSet = (NodeSet) graphContext2.build(new NodeGraphBuilder(this.input, creativeInfo, this.callbackFactory, this.waitTimeSeconds));
        // Registration needs the NodeSet returned by build, so it must come after the build step.
        graphContext2.registerNodes(new NodeArrayRegistrar(nodeSet));
        return Unit.INSTANCE;
    }
}
