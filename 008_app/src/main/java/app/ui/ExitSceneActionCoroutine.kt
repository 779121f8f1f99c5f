/*
 * Handles leaving the style-select page inside a trace span. It asks the preset edit API whether a
 * draft must be saved on exit, and finishes the injected activity only when no save is needed.
 */
package app.ui

import android.app.Activity
import kotlin.Unit

private const val TAG = "AIEffectStyleSelectComponent"

class ExitSceneActionCoroutine(
    private val host: AIEffectStyleSelectPageComponent
) {
    suspend fun invokeSuspend(): Unit {
        TraceLogger.begin("AIEffectStyleSelectPageComponent@f889.sceneActions$1$1$1")
        val isNeedSaveDraft = host.presetEditApi.checkSaveDraftOnExit()
        // When a save is needed, nothing is finished here and the method only writes a log line.
        if (isNeedSaveDraft) {
            Logger.logI(TAG, "onExit, show save draft dialog")
        } else {
            Logger.logI(TAG, "onExit, not need save draft")
            (host.activity as Activity).finish()
        }
        TraceLogger.end("AIEffectStyleSelectPageComponent@f889.sceneActions$1$1$1")
        return Unit
    }
}
