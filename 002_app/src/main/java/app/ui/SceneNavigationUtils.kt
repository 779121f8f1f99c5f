/*
 * Checks a NavigationScene's scene list for a given scene by equality, or for an exact class.
 */
package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

object SceneNavigationUtils {
    fun containsScene(scene: Scene, navigationScene: NavigationScene): Boolean {
        return navigationScene.sceneList.any { it == scene }
    }

    /**
     * Exact class match: subclasses of clazz don't count.
     */
    fun containsSceneClass(navigationScene: NavigationScene, clazz: Class<out Scene>): Boolean {
        return navigationScene.sceneList.any { it.javaClass == clazz }
    }
}
