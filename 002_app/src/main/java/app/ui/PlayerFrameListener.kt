/*
 * On image data, gets the current editor's player and posts AwS88S0210000_23_I1 to the main thread
 * with the pause flag always true.
 */
package app.ui

import kotlin.jvm.internal.AwS88S0210000_23_I1

class PlayerFrameListener(
    private val scene: FilterPresenter2,
    private val editState: EditorState4,
) : ImageDataListener {
    override fun onGetImageData(bArr: ByteArray?, format: Int, width: Int, height: Int, timestamp: Float): Int {
        // Requires editState to also be an EditorSession3.
        val playerApi = (editState as EditorSession3).currentEditor().editor.playerApi
        MainThreadExecutor4.post(AwS88S0210000_23_I1(scene, true, playerApi, 1))
        return 0
    }
}
