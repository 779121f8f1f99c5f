/*
 * Turns a node key, a serializable params object and a node config into a workflow node spec that
 * carries a new AI-self workflow node. Params that are already the AI-self config type are passed
 * through unchanged. Any other value, including null, is replaced by a default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterAISelfWorkflowNodeConfig;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AITheaterAISelfNodeFactory extends Lambda implements Function3<String, Serializable, AIGCWorkflowNodeConfig, WorkflowNodeSpec<?, ?, ?, ?>> {
    public AITheaterAISelfNodeFactory() {
        super(3);
    }

    @Override
    public final WorkflowNodeSpec<?, ?, ?, ?> invoke(String key, Serializable params, AIGCWorkflowNodeConfig config) {
        // The default is built from the AI theater source, true, 0L, two nulls and
        // TimeUnit.MINUTES.toMillis(3), which is 180000. A fresh node instance is created on every
        // call.
        return new WorkflowNodeSpec(key, params instanceof AITheaterAISelfWorkflowNodeConfig ? params : new AITheaterAISelfWorkflowNodeConfig(Source.AI_THEATER.getSource(), true, 0L, null, null, TimeUnit.MINUTES.toMillis(3L)), config, new AITheaterAISelfWorkflowNode());
    }
}
