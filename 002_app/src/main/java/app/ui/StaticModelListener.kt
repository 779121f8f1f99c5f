/*
 * On each model change, posts AwS88S0210000_23_I1 to the main thread with the pause flag true only
 * for static_model. Clearing does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS88S0210000_23_I1

class StaticModelListener(
    private val scene: FilterPresenter2,
) : ModelListener {
    override fun onModelChanged(holder: EditorHolder, value: String) {
        val playerApi = holder.editor.playerApi
        val shouldPause = value == "static_model"
        MainThreadExecutor4.post(AwS88S0210000_23_I1(scene, shouldPause, playerApi, 1))
    }

    override fun onClear() {
    }
}
