/*
 * Saves a given bitmap to a given path through EditorHost5.saveImage, between trace begin and end
 * calls, and returns the save's result.
 */
package app.ui

import android.graphics.Bitmap

class GetOutputFileTask(
    private val processor: EditorHost5,
    private val bitmap: Bitmap,
    private val outputPath: String
) {
    suspend fun run(): Any? {
        TraceLogger.begin("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$getOutputFileTask\$1")
        val result = EditorHost5.saveImage(bitmap, outputPath)
        TraceLogger.end("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$getOutputFileTask\$1")
        return result
    }
}
