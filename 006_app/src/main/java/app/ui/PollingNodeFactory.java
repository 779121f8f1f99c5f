/*
 * Builds a WorkflowNodeSpec for an AI live polling step from a node name, a serializable config
 * and a node config. It always attaches a new AILivePollingNode, so phase state is never shared
 * between specs.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class PollingNodeFactory extends LambdaBase implements Function3 {
    public PollingNodeFactory() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        Serializable serializable = (Serializable) obj2;
        AIGCWorkflowNodeConfig aIGCWorkflowNodeConfig = (AIGCWorkflowNodeConfig) obj3;
        // Any config that is not an AIGCWorkflowPollingConfig, null included, is replaced by
        // defaults from settings. Example: a 10-minute limit becomes 600 seconds, and the interval
        // is taken as seconds. The long seconds value is cast to int.
        Serializable serializable2 = serializable instanceof AIGCWorkflowPollingConfig ? serializable : null;
        if (serializable2 == null) {
            serializable2 = new AIGCWorkflowPollingConfig(Integer.valueOf((int) TimeUnit.MINUTES.toSeconds(PollingLimitSettings.getPollingLimitMinutes())), Integer.valueOf(PollingIntervalSettings.getPollingIntervalSeconds()), false, false, false);
        }
        return new WorkflowNodeSpec(str, serializable2, aIGCWorkflowNodeConfig, new AILivePollingNode());
    }
}
