/*
 * Reacts to the scene lifecycle on an SAA activity: it records the current scene class as the
 * saa_page tag, prepares media scenes once the activity is ready, and resets the service locator
 * when a scene stops.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity

internal class SceneTrackingCallback(val activity: SAAActivity): SceneCallbacks() {
    override fun onSceneCreated(scene: Scene) {
        (scene as? EditSurfaceListener)?.onSurfaceReleased()
        // The scene creation report is sent only when debug flags are on.
        if (DebugFlags.isEnabled()) {
            val simpleName = scene::class.java.simpleName
            ServiceLocator.get()
                .publishService.tracker.report { "createScene: $simpleName" }
        }
    }

    override fun onSceneStarted(scene: Scene) {
        activity.tagHolder.setCustomTag("saa_page", scene::class.java.name)
    }

    override fun onSceneViewCreated(scene: Scene, savedInstanceState: Bundle?) {
        activity.tagHolder.setCustomTag("saa_page", scene::class.java.name)
        (scene as? BaseMediaScene)?.let { mediaScene -> activity.runWhenReady { mediaScene.prepare() } }
    }

    override fun onSceneStopped(scene: Scene) {
        ServiceLocator.get().reset()
    }
}
