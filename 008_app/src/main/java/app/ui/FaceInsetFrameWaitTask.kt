/*
 * Waits until the current editor session, viewed as a RenderDataProvider, reports an UPDATE-type
 * update.
 */
package app.ui

internal class FaceInsetFrameWaitTask {
    suspend fun run() {
        // This is an unchecked cast, so run fails with an exception if the held session is not a
        // RenderDataProvider.
        val provider = EditorSessionHolder.get() as RenderDataProvider
        provider.awaitUpdate(app.ui.UpdateType.UPDATE)
    }
}
