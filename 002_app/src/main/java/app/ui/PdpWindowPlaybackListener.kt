/*
 * Drives window video playback for the controller's scene. Pausing clears isPlaying and disables
 * reporting for the scene id. Resuming does nothing unless isPlaying is still true; otherwise it
 * hands the scene's player manager to the dependency service, prepares it and plays it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.transaction.ISeaPdpDependencyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PdpWindowPlaybackListener(val controller: SeaPdpWindowController) :
WindowPlaybackCallback {

override fun onPause() {
    controller.isPlaying = false
    BlackLightReporter.setEnabled(controller.sceneId, false)
}

override fun onResume() {
    val isPlaying = controller.isPlaying
    if (!isPlaying) {
        return
    }

    val playerManager =
        BlackLightReporter.findPlayerManager(controller.sceneId)
    if (playerManager != null) {
        pluggableSpi(ISeaPdpDependencyService::class.java)
            ?.setPlayerManager(playerManager)
        playerManager.prepare()
        playerManager.play()
    }

    // Reporting is re-enabled even when no player manager is found for the scene.
    BlackLightReporter.setEnabled(controller.sceneId, true)
}

}
