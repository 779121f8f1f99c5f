/*
 * Builds a workflow node spec for a new self-cast polling node from a key, a serializable params
 * object and a node config. Params of the polling config type are kept as they are. Anything else,
 * null included, falls back to a default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterSelfCastPollingConfig;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AITheaterSelfCastPollingNodeFactory extends Lambda implements Function3<String, Serializable, AIGCWorkflowNodeConfig, WorkflowNodeSpec<?, ?, ?, ?>> {
    public AITheaterSelfCastPollingNodeFactory() {
        super(3);
    }

    @Override
    public final WorkflowNodeSpec<?, ?, ?, ?> invoke(String key, Serializable params, AIGCWorkflowNodeConfig config) {
        // The default polling config is built from 5000L and 1800000L; 1800000 equals 30 × 60 ×
        // 1000.
        return new WorkflowNodeSpec(key, params instanceof AITheaterSelfCastPollingConfig ? params : new AITheaterSelfCastPollingConfig(5000L, 1800000L), config, new AITheaterSelfCastPollingNode());
    }
}
