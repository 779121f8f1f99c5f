/*
 * Waits briefly, then shows the green-screen and portrait toolbar items one after the other, each
 * with its own string-resource text, all inside one begin/end trace span.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import kotlinx.coroutines.delay

object GreenScreenHintCoroutine {
    suspend fun showGreenScreenAndPortraitText(scene: GreenScreenScene) {
        TraceLogger.begin("RecordGreenScreenUIComponent@2733.showGreenScreenAndPortraitText\$1")
        // Waits 96 ms before either item is shown.
        delay(96L)
        GreenScreenScene.showToolbarItem(scene, PanelState20.GREEN_SCREEN, false, ActivityResolver.contextOf(scene).getString(2131828578), false, 5000L)
        GreenScreenScene.showToolbarItem(scene, PanelState20.PORTRAIT, false, ActivityResolver.contextOf(scene).getString(2131828582), false, 5000L)
        TraceLogger.end("RecordGreenScreenUIComponent@2733.showGreenScreenAndPortraitText\$1")
    }
}
