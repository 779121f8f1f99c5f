/*
 * Records a workflow node's name, its parameter type registry, and its input and output artifact
 * names. hashCode folds in the name, then the inputs, outputs and registry, multiplying by 31 at
 * each step. equals is still the generated comparison of all four properties, so equal objects
 * still hash equally.
 */
package app.ui

data class WorkflowNodeIOInfo(
    val nodeName: String,
    val registry: Map<String, ParamType<*>>,
    val inputArtifacts: Set<String>,
    val outputArtifacts: Set<String>,
) {
    override fun hashCode(): Int =
        ((nodeName.hashCode() * 31 + inputArtifacts.hashCode()) * 31 + outputArtifacts.hashCode()) * 31 +
            registry.hashCode()

    override fun toString(): String =
        "WorkflowNodeIOInfo(nodeName=$nodeName, inputArtifacts=$inputArtifacts, " +
            "outputArtifacts=$outputArtifacts, registry=$registry)"
}
