/*
 * Waits 200 ms, then starts AIGC generation on the host once; the flag is set first, so later runs
 * skip it.
 */
package app.ui

import kotlinx.coroutines.delay

class StartAigcGenerationTask(private val host: EditorHost5) {

    suspend fun run() {
        TraceLogger.begin("PhotoProcessor@9c21.startAigcGenerationCapture\$1")

        delay(200L)

        if (!host.aigcStarted) {
            host.aigcStarted = true
            host.startAigc()
        }

        TraceLogger.end("PhotoProcessor@9c21.startAigcGenerationCapture\$1")
    }
}
