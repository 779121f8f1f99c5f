/*
 * Handles a back press for a hosted scene: it passes this handler to LLLLLZL on the host's
 * navigation scene when one exists, removes the host from the scene host, tells the editor-pro
 * service which owner closed, then consumes the event.
 */
package app.ui

import aiself.HostedScene
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.IEditorProService

class BackPressHandler3(
    val host: HostedScene,
    val sceneHost: SceneHost,
) : BackPressCallback {

    override fun onBackPressed(): Boolean {
        val scene: NavigationScene? = NavigationSceneUtils.getNavigationScene(host)
        scene?.LLLLLZL(this)
        sceneHost.remove(host)
        pluggableSpi(IEditorProService::class.java)
            ?.onSceneClosed((AlsContainerUtils.getLogicContainer(sceneHost) as FeatureAlsLogicContainer).owner)
        // Returning true reports the back press as handled.
        return true
    }
}
