/*
 * Sets the avatar view's layout height to the current height of the height source view, inside a
 * trace section. Errors that ExceptionFilter marks as ignorable are swallowed and all others are
 * thrown again.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class SceneViewHeightSyncTask(
    private val owner: AIEffectPresetEditorScene
): Runnable {
    override fun run() {
        TraceLogger.begin("AIEffectPresetEditorScene@8d4e.initView\$3")
        try {
            ViewUtils.setLayoutParams(
                owner.avatarView,
                (owner.avatarView.layoutParams as ViewGroup.LayoutParams).apply {
                    // The height source is cast to View here, so a failed cast also goes to the
                    // filter below.
                    this.height = (owner.heightSource as View).height
                }
            )
        } catch (e: Throwable) {
            if (ExceptionFilter.isIgnorable(e)) Unit
            else throw e
        }
        TraceLogger.end("AIEffectPresetEditorScene@8d4e.initView\$3")
    }
}
