/*
 * Refreshes the cutout panel's undo and redo buttons when the editor reports a finished operation,
 * while onRelease does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS140S0110000_38_I1

public final class NleDoneListener(
    private val canvasApiHolder: CutoutPanel3,
) : EditorNavigator {
    override fun onRelease() {
    }

    override fun onDone() {
        val canUndo = canvasApiHolder.panelContext?.canUndo() ?: false
        // Redo stays false when the panel has no editor context, so the delayed runnable then
        // receives false.
        var canRedo = false
        val editorContext = canvasApiHolder.panelContext?.editorContext
        if (editorContext != null) {
            canRedo = editorContext.getEditor().canRedo()
        }
        canvasApiHolder.setButtonEnabled(HistoryAction.UNDO, canUndo)
        val mainThreadRunnable = AwS140S0110000_38_I1(
            canvasApiHolder,
            canRedo,
            1,
        )
        MainHandler3.schedule(10L, mainThreadRunnable)
        LogTags4.log(LogTag2.DEFAULT, "jdoe", "nleDoneListener, onDone")
    }
}
