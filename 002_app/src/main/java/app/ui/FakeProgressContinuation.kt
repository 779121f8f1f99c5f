/*
 * Reports counts 0 through 99 to the callback, one per delay, stopping early once the host's
 * editPreviewApi becomes null.
 */
package app.ui

suspend fun fakeProgress(owner: AutoCutTemplateHost, delayMillis: Long, callback: (Float) -> Unit) {
    TraceLogger.begin("AutoCutTemplateComponent@6a42.fakeProgress\$1")
    var i = 0
    while (owner.editPreviewApi != null) {
        CoroutineDelay.delay(delayMillis)
        callback(i.toFloat())
        i++
        if (i >= 100) break
    }
    TraceLogger.end("AutoCutTemplateComponent@6a42.fakeProgress\$1")
}
