/*
 * Configures a NodeBuilder for an image node in a fixed order: it adds resources from the creation
 * context, attaches an ImageNodeBuildLambda tied to this builder's node id, adds an
 * ImagePreprocessInvoker step built from the creative info, flags and preprocess config, and
 * finally passes the builder and the context payload to the caller's block.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageNodeConfigureLambda extends Lambda implements Function1 {

    public final CreationContextRef<AigcCreationContext<Object>> creationState;
    public final Function2<NodeBuilder, Object, Unit> block;
    public final boolean flag;
    public final CreativeInfo info;
    public final boolean flag2;
    public final AIGCWorkflowImagePreprocessConfig config;

    public ImageNodeConfigureLambda(CreationContextRef<AigcCreationContext<Object>> creationState,
                             Function2<? super NodeBuilder, Object, Unit> function2,
                             boolean flag,
                             CreativeInfo info,
                             boolean flag2,
                             AIGCWorkflowImagePreprocessConfig config) {
        super(1);
        this.creationState = creationState;
        // Narrowing the block's first parameter to NodeBuilder is sound because invoke only ever
        // passes it a NodeBuilder.
        this.block = (Function2<NodeBuilder, Object, Unit>) function2;
        this.flag = flag;
        this.info = info;
        this.flag2 = flag2;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeBuilder builder = (NodeBuilder)obj;
        // Captured before anything is added, so the legacy parameters refer to the node this
        // builder is creating.
        String createSourceId = builder.nodeId;
        LegacyInputHelper.addResources(builder, creationState);
        builder.addNode(new ImageNodeBuildLambda(creationState, createSourceId, flag));
        builder.addStep(new ImagePreprocessInvoker(info, flag2, config, flag));
        // The block runs last, so it sees the resources, node and preprocess step already in place
        // on the builder.
        block.invoke(builder, creationState.context.payload);
        return Unit.INSTANCE;
    }
}
