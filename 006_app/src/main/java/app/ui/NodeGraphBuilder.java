/*
 * Adds the AI live photo workflow nodes to a graph scope and returns them bundled as a NodeSet.
 * Each node is added together with a config setter that fills its configuration. The preprocess
 * setter uses the input and creative info, upload uses defaults, server uses the callback factory,
 * polling uses the wait time and download uses the creative info.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.jvm.functions.Function1;

public final class NodeGraphBuilder extends Lambda implements Function1<GraphScope, NodeSet> {
    public final LegacyBasicInput<AigcCreationContext<AigcCreationId>> input;
    public final CreativeInfo creativeInfo;
    public final CallbackFactory2 callbackFactory;
    public final Integer waitTimeSeconds;

    public NodeGraphBuilder(LegacyBasicInput<AigcCreationContext<AigcCreationId>> legacyBasicInput, CreativeInfo creativeInfo, CallbackFactory2 callbackFactory, Integer num) {
        super(1);
        this.input = legacyBasicInput;
        this.creativeInfo = creativeInfo;
        this.callbackFactory = callbackFactory;
        this.waitTimeSeconds = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final NodeSet invoke(GraphScope graphScope) {
        GraphScope graphScope2 = graphScope;
        // Java evaluates arguments left to right, so the nodes are added in pipeline order. The
        // preprocess node is added only when the experiment's enable flag is on; otherwise its
        // slot is null.
        return new NodeSet(AIGCImagePreprocessConfigExp.getConfig().enable ? graphScope2.addNode(new ImagePreprocessNode(null), new ImagePreprocessConfigSetter(this.input, this.creativeInfo)) : null, graphScope2.addNode(new WorkflowUploadNode(), new UploadConfigSetter()), graphScope2.addNode(new LegacyWorkflowServerNode(), new ServerConfigSetter(this.callbackFactory)), graphScope2.addNode(new AILivePollingNode(), new PollingConfigSetter(this.waitTimeSeconds)), graphScope2.addNode(new DownloadNode(), new DownloadConfigSetter(this.creativeInfo)));
    }
}
