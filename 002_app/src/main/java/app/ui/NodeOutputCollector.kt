/*
 * Wraps a validated node's artifact builder and, when validation is on, rejects output keys the
 * node did not declare.
 */
package app.ui

/**
 * 输出收集
 *
 */
class NodeOutputCollector<OUT>(val node: ValidatedWorkflowNode<*, *, *, out OUT>) :
    ArtifactBuilderInterface<OUT> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collectOutput(
        output: OUT,
    ): Map<String, JsonValue> {
        val result = node.node.artifactBuilder().collectOutput(output) as Map<String, JsonValue>
        // 校验是否有多的产物
        if (node.validateOutputs) {
            // For example, with declared outputs {a} and collected keys {a, b}, the exception
            // names [b].
            val unexpectedKeys = result.keys.filter { !node.declaration.outputs.contains(it) }
            if (unexpectedKeys.isNotEmpty()) {
                throw UndeclaredArtifactsException("Node=${node.getNodeName()} output contains undeclared artifacts: $unexpectedKeys")
            }
        }
        return result
    }
}
