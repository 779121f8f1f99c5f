/*
 * Receives image data from the editor but ignores the pixel buffer and its size, format and scale.
 * It only posts a main-thread task carrying the source image provider and the current player API,
 * then always returns 0.
 */
package app.ui

import kotlin.jvm.internal.AwS419S0200000_23_I1

class ImageDataCallback(
    val sourceImageProvider: EditArgs,
    val editorState: EditorState4
) : ImageDataListener {
    override fun onGetImageData(
        data: ByteArray,
        width: Int,
        height: Int,
        format: Int,
        scale: Float
    ): Int {
        val provider = sourceImageProvider
        val holder = NleModelExtractor.getEditorHolder(editorState)
        val session = holder?.mediaSession
        // Each hop is null-safe, so the posted task gets a null player API when there is no editor
        // holder or media session.
        val playerApi = session?.playerApi
        MainThreadExecutor4.post(
            AwS419S0200000_23_I1(provider, playerApi, 3)
        )
        return 0
    }
}
