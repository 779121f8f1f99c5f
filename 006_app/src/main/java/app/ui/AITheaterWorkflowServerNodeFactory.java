/*
 * Builds a workflow node spec for a new workflow server node. Params of the server node config
 * type are used directly; any other value, including null, is swapped for a config made with its
 * no-argument constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AITheaterWorkflowServerNodeFactory extends Lambda implements Function3<String, Serializable, AIGCWorkflowNodeConfig, WorkflowNodeSpec<?, ?, ?, ?>> {
    public AITheaterWorkflowServerNodeFactory() {
        super(3);
    }

    @Override
    public final WorkflowNodeSpec<?, ?, ?, ?> invoke(String key, Serializable params, AIGCWorkflowNodeConfig config) {
        return new WorkflowNodeSpec(key, params instanceof AITheaterWorkflowServerNodeConfig ? params : new AITheaterWorkflowServerNodeConfig(), config, new AITheaterWorkflowServerNode());
    }
}
