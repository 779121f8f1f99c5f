/*
 * Bundles the module's config, logging, metric reporting and optional crash and pipeline-builder
 * dependencies, and builds named task pipelines from the builder provider.
 */
package app.ui

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder

/** Runtime dependencies of the system API module. */
data class ModuleEnv(
    val config: ConfigProvider5,
    val logger: Logger38,
    val reporter: MetricReporter2,
    val crashGuard: ExceptionReporter4? = null,
    val pipelineBuilderProvider: SimplePipelineBuilderFactory? = null,
) {
    fun createPipeline(name: String): TaskPipelineBuilder {
        val config = PipelineExecutor2.DEFAULT_CONFIG
        // Throws IllegalArgumentException when no provider was supplied; the default config is
        // passed only to a PipelineBuilderFactory2, and any other provider gets the three-argument
        // call.
        val provider = requireNotNull(pipelineBuilderProvider) {
            "PipelineBuilderProvider is not available for module 'systemapi-pro'"
        }
        return if (provider is PipelineBuilderFactory2) {
            provider.createPipelineBuilder("systemapi-pro", "SystemApi", name, config)
        } else {
            provider.createPipelineBuilder("systemapi-pro", "SystemApi", name)
        }
    }
}
