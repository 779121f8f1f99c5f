/*
 * Inside a trace section, runs the top bar's next task only while its activity is visible;
 * otherwise it does nothing.
 */
package app.ui

class Video2StickerTopBarActionJob(private val topBarComponent: Video2StickerTopBarComponent) {

    suspend fun invoke() {
        TraceLogger.begin("Video2StickerTopBarComponent@3d2c.nextAction\$1\$job\$1")
        if (topBarComponent.checkActivityVisible()) {
            topBarComponent.runNextTaskWithHandler()
        }
        TraceLogger.end("Video2StickerTopBarComponent@3d2c.nextAction\$1\$job\$1")
    }
}
