/*
 * Pairs a node config class with a factory that builds a node spec, or null, from a key, a config
 * and an optional node config.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig
import java.io.Serializable

data class SpecProvider(
    val cfgClass: Class<out Serializable>,
    val createSpec: (
        String,
        Serializable,
        AIGCWorkflowNodeConfig?,
    ) -> WorkflowNodeSpec<*, *, *, *>?,
)
