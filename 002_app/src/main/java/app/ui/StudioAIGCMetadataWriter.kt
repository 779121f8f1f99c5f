/*
 * Embeds an AIGC assertion into a file and reports the outcome only through the optional callback.
 * It checks the path and, when embedMetadata is set, resolves it through AigcTranscoder. It then
 * picks a label and an IPTC digital source type from the event type and writes the manifest within
 * AigcTranscoder's timeout.
 */
package app.ui

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Full AIGC metadata writer.
 */
class StudioAIGCMetadataWriter(
    private val path: String?,
    private val eventType: AigcEventType,
    private val embedMetadata: Boolean = true,
    private val applicationContext: Context? = null,
    private val callback: ((AIGCWriteResult) -> Unit)? = null,
) {
    suspend fun writeAIGCMetadata() {
        if (path.isNullOrEmpty()) {
            callback?.invoke(AIGCWriteResult(false, "Invalid file path", -101))
            return
        }

        // With embedMetadata on, resolving the path needs a context: a null context reports -104,
        // and a path that cannot be resolved reports -101.
        val filePath = if (embedMetadata) {
            val ctx = applicationContext ?: run {
                callback?.invoke(AIGCWriteResult(false, "Invalid context", -104))
                return
            }
            AigcTranscoder.resolvePath(ctx, path) ?: run {
                callback?.invoke(AIGCWriteResult(false, "Invalid file path", -101))
                return
            }
        } else {
            path
        }

        val file = FileUtil.toFile(filePath) ?: return
        if (!file.exists()) {
            callback?.invoke(AIGCWriteResult(false, "File does not exist", -103))
            return
        }

        AigcTranscoder.setWriting(false)

        // Each event type maps to one label, so AIGC_EDIT gives c2pa.edited; CREATE and EDIT share
        // one source type, while PUBLISH uses the composite one.
        val label = when (eventType) {
            AigcEventType.AIGC_CREATE -> "c2pa.created"
            AigcEventType.AIGC_EDIT -> "c2pa.edited"
            AigcEventType.PUBLISH -> "published"
        }

        val digitalSourceType = when (eventType) {
            AigcEventType.AIGC_CREATE,
            AigcEventType.AIGC_EDIT ->
                "http://cv.iptc.org/newscodes/digitalsourcetype/trainedAlgorithmicMedia"
            AigcEventType.PUBLISH ->
                "http://cv.iptc.org/newscodes/digitalsourcetype/compositeWithTrainedAlgorithmicMedia"
        }

        val assertion = AigcTranscoder.createAssertion(label, digitalSourceType)

        try {
            val timeout = AigcTranscoder.getTimeoutMillis()
            val result = withTimeoutOrNull(timeout) {
                writeAIGCManifest(filePath, assertion)
            }

            // A write counts as a success only if it finishes and its second value is 0. For
            // example, a result code of 3 reports messageFor(3) with code 3, while a timeout
            // returns null and reports -105.
            if (result != null && result.second == 0) {
                callback?.invoke(AIGCWriteResult(true, null, null))
            } else {
                val errorMsg = if (result != null) {
                    C2PAMessages.messageFor(result.second)
                } else {
                    "Something went wrong while writing c2pa data"
                }
                callback?.invoke(AIGCWriteResult(false, errorMsg, result?.second ?: -105))
            }
        } catch (e: IOException) {
            callback?.invoke(
                AIGCWriteResult(false, "Something went wrong while writing c2pa data", -105)
            )
        }
    }
}
