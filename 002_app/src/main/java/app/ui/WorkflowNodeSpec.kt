/*
 * Binds a node implementation to its id and template config and runs it. Raw JSON inputs are
 * loaded into the node's typed input, the node runs, and the artifact builder turns the output
 * back into JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig
import java.io.Serializable

/**
 * 节点封装
 *
 * @property nodeConfig 模板中对节点的配置
 */
data class WorkflowNodeSpec<CTX : WorkflowNodeRuntime<CFG>, CFG : Serializable, IN, OUT>(
    val nodeId: String,
    val config: CFG?,
    val nodeConfig: AIGCWorkflowNodeConfig,
    val node: WorkflowNode<CTX, CFG, IN, OUT>,
) {

    suspend fun execute(
        inputs: Map<String, JsonValue>,
        reporter: (Any) -> Unit,
        runtime: WorkflowNodeRuntime<CFG>? = null,
    ): Map<String, JsonValue> {
        // With no runtime given, a DefaultNodeRuntime is built from this spec and the reporter.
        val context = runtime ?: DefaultNodeRuntime(this, reporter)
        return try {
            val inputs = node.inputFactory().load(inputs)
            val output = node.run(context, inputs)
            node.artifactBuilder().collectOutput(output)
        } catch (t: Throwable) {
            // The error message and node name are reported before the exception is rethrown to the
            // caller.
            reporter(mapOf("error" to t.message, "node" to node.getNodeName()))
            throw t
        }
    }

    suspend fun executeWithOptions(
        inputs: Map<String, JsonValue>,
        reporter: (Any) -> Unit,
        runtime: WorkflowNodeRuntime<CFG>? = null,
    ): Map<String, JsonValue>? {
        val context = runtime ?: DefaultNodeRuntime(this, reporter)
        val input = node.inputFactory().load(inputs)
        // The typed input and the raw map are both passed. Exceptions here are not reported, and a
        // null output skips artifact collection.
        val output = node.runWithOptions(context, input, inputs)
        if (output == null) {
            return null
        }
        return node.artifactBuilder().collectOutput(output)
    }

    override fun toString(): String {
        return "AIGCWorkflowNodeSpec(id=${nodeId}, config=${config}, nodeConfig=${nodeConfig}, node=${node})"
    }
}
