package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Exports the given effect's demo and returns the path of the temporary file.
 */
suspend fun StyleDemoExporter.downloadStyleDemoGif(effect: Effect): String? {
    TraceLogger.begin("AIEffectStyleSelectComponent@eeed.downloadStyleDemoGif\$tempFile\$1")
    // An exception from the export skips the end call.
    val tempFile = exportEffectAsync(effect)
    TraceLogger.end("AIEffectStyleSelectComponent@eeed.downloadStyleDemoGif\$tempFile\$1")
    return tempFile
}
