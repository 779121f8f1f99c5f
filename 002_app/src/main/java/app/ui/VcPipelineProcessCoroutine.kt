package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the pipeline block on the given input within the calling scope.
 */
class VcPipelineProcessCoroutine(
    private val block: suspend CoroutineScope.(PipelineInput) -> Any?,
    private val input: PipelineInput
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        MethodTracer.begin("VCBasePipelineHandler@28e4.process2\$2\$1")
        // The block runs as an extension on the caller's scope, so any children it launches belong
        // to that scope.
        val result = scope.block(input)
        // This is reached only on normal return. An exception skips the end mark and propagates.
        MethodTracer.end("VCBasePipelineHandler@28e4.process2\$2\$1")
        return result
    }
}
