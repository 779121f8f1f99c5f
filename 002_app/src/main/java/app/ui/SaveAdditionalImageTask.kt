/*
 * Saves each bitmap in the map to a fresh path from the processor's cover namer, one bitmap after
 * another, and hands that path to the bitmap's callback.
 */
package app.ui

import android.graphics.Bitmap

class SaveAdditionalImageTask(
    private val imageCallbacks: Map<Bitmap, (String) -> Unit>,
    private val processor: EditorHost5
) {
    suspend fun run() {
        TraceLogger.begin("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$saveAdditionalImageTask\$1")

        for ((bitmap, callback) in imageCallbacks) {
            val outputPath = processor.coverNamer().coverPath()
            EditorHost5.saveImage(bitmap, outputPath)
            // Runs only after the save call for this bitmap has returned.
            callback.invoke(outputPath)
        }

        TraceLogger.end("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$saveAdditionalImageTask\$1")
    }
}
