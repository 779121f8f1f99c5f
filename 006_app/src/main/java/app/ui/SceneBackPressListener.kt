package app.ui

import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.IEditorProService

/**
 * A [BackPressCallback] that removes its child scene from the parent and cleans up
 * the editor instance when back is pressed.
 */
class SceneBackPressListener(
    val scene: AiPortraitScene,
    val parent: ParentScene,
) : BackPressCallback {

    /**
     * Detaches this listener, removes the scene, and clears the editor instance of the parent's
     * logic container. Returning true marks the back press as consumed.
     */
    override fun onBackPressed(): Boolean {
        FragmentRouter.getNavigationScene(scene)?.LLLLLZL(this)
        parent.remove(scene)
        pluggableSpi(IEditorProService::class.java)?.clearEditInstance(
            (LogicContainerProvider.get(parent) as FeatureAlsLogicContainer).LLJL,
        )
        return true
    }
}
