/*
 * Passes a ready bitmap and path straight to AuditUploader.upload, between trace begin and end
 * calls under one label, and returns the upload's result.
 */
package app.ui

import android.graphics.Bitmap
import photoprocessor.AuditUploader

class OptimizeGetOutputFileTask(
    private val processor: AuditUploader,
    private val bitmap: Bitmap,
    private val outputPath: String
) {
    suspend fun run(): Any? {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess\$2\$getOutputFileTask\$1")
        val result = AuditUploader.upload(bitmap, outputPath)
        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess\$2\$getOutputFileTask\$1")
        return result
    }
}
