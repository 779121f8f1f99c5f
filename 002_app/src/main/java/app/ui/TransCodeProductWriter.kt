/*
 * Carries C2PA provenance from a transcode input to its output. It reads the input's ingredient
 * JSON through the service and treats an active manifest as permission to write. It then writes a
 * transcoded assertion to the output, with each service call limited by AigcTranscoder's timeout.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Writes C2PA manifest into a transcoded product.
 */
class TransCodeProductWriter(
    private val input: String,
    private val output: String,
    private val onResult: ((Boolean) -> Unit)? = null,
) {
    suspend fun write(): Boolean {
        AigcTranscoder.setWriting(false)

        // Each early exit reports false through onResult, which is called exactly once per call of
        // write.
        if (!C2paFeatureGate.isSupported()) {
            onResult?.invoke(false)
            return false
        }

        if (!FileExistsChecker.exists(input)) {
            onResult?.invoke(false)
            return false
        }

        val service = AigcTranscoder.getService()
        if (service == null) {
            onResult?.invoke(false)
            return false
        }

        val readTimeoutMs = AigcTranscoder.getTimeoutMillis()
        val ingredientJson = withTimeoutOrNull(readTimeoutMs) {
            suspendCancellableCoroutine { cont ->
                service.readIngredients(input) { result, success ->
                    cont.resume(if (success) result else null)
                }
            }
        }

        if (ingredientJson == null) {
            onResult?.invoke(false)
            return false
        }

        val canWrite = ingredientJson.contains("active_manifest")
        // onResult reports whether writing may go ahead, not the write's outcome, which only the
        // return value carries.
        onResult?.invoke(canWrite)

        if (!canWrite) {
            return false
        }

        val assertion = AigcTranscoder.createAssertion(
            label = "c2pa.transcoded",
            digitalSourceType = "http://cv.iptc.org/newscodes/digitalsourcetype/trainedAlgorithmicMedia",
        )

        val writeTimeoutMs = AigcTranscoder.getTimeoutMillis()
        val result = withTimeoutOrNull(writeTimeoutMs) {
            suspendCancellableCoroutine { cont ->
                service.writeFileC2PAData(output, assertion, ingredientJson) { code, success ->
                    cont.resume(Pair(success, code))
                }
            }
        }

        // True only when the write finishes in time with code 0; a timeout returns null and so
        // gives false.
        val ok = result?.second == 0
        return ok
    }
}
