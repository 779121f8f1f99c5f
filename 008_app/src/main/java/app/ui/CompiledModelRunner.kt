/*
 * Runs one inference on a LiteRT CompiledModel. It creates input and output buffers, checks that
 * their count matches featureKeys, writes each of inputs into its buffer through
 * TFLiteNativeTask.writeInput, runs the model, and lets runner turn the output buffers into a
 * ModelOutput. Every LiteRT failure is rethrown as ProcessorException, and the created buffers are
 * closed on both the success path and the failure path.
 */
package app.ui

import com.google.ai.edge.litert.CompiledModel
import com.google.ai.edge.litert.LiteRtException
import com.google.ai.edge.litert.TensorBuffer

class CompiledModelRunner(
    val runner: TFLiteNativeTask,
    val featureKeys: List<String>,
    val inputs: List<Any?>,
    val outputKeys: List<String>
) : ArityFunction(1), Function1<CompiledModel, ModelOutput> {
    override fun invoke(model: CompiledModel): ModelOutput {
        var inputBuffers: List<TensorBuffer> = emptyList()
        var outputBuffers: List<TensorBuffer> = emptyList()
        val output: ModelOutput
        try {
            try {
                // If this call fails, both buffer lists are still empty, so the cleanup loops
                // below close nothing.
                inputBuffers = model.createInputBuffers(0)
            } catch (e: LiteRtException) {
                throw ProcessorException("LiteRT create input buffers failed", e)
            }

            try {
                outputBuffers = model.createOutputBuffers(0)
            } catch (e: LiteRtException) {
                throw ProcessorException("LiteRT create output buffers failed", e)
            }

            // Example: three feature keys against two input buffers throws here, before any input
            // is written or the model runs.
            if (featureKeys.size != inputBuffers.size) {
                throw ProcessorException(
                    "LiteRT input count mismatch." +
                            " feature_keys=" + featureKeys.size +
                            ", inputBuffers=" + inputBuffers.size,
                    "runtime"
                )
            }

            inputs.forEachIndexed { index, input ->
                val inputBuffer = inputBuffers[index]
                val inputName = ListLookup.elementOrNull(index, outputKeys) as String?
                TFLiteNativeTask.writeInput(inputBuffer, input, inputName)
            }

            try {
                model.run(inputBuffers, outputBuffers)
            } catch (e: LiteRtException) {
                throw ProcessorException("LiteRT run failed", e)
            }

            // Outputs are read while the buffers are still open; the buffers are closed only
            // afterwards.
            output = runner.readOutputs(outputBuffers)
            if (runner.verboseLogging) {
                val outputShapeMap = output.outputs
                    .mapValues { (_, value) -> (value as FloatArray).size }
            }
        } catch (e: Throwable) {
            // Failure path: closes whatever buffers were created before the error, then rethrows
            // the original exception unchanged.
            for (buffer in inputBuffers) {
                buffer.close()
            }
            for (buffer in outputBuffers) {
                buffer.close()
            }
            throw e
        }

        for (buffer in inputBuffers) {
            buffer.close()
        }
        for (buffer in outputBuffers) {
            buffer.close()
        }
        return output
    }
}
