/*
 * Builds a StoryEditFilterScene in onCreate and adds it to the parent's R.id.n6k container once,
 * under its own tag. Unlike the plain provider, it forwards configFunction to the scene rather
 * than applying it, and it closes the open panel first.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import online.lihon.tiktok.R

class StoryEditFilterSceneProvider (
    override val diContainer: DiContainer,
    override val parentScene: SceneHost,
    private val host: SceneContext,
    private val sceneEnv: PanelHostContext,
    private val sceneFactory: SceneFactory4,
    private val configFunction: (PanelConfig6) -> Unit)
    : BaseImageScene<StoryEditFilterViewModel>(), DiContainerOwner {

    private var scene: StoryEditFilterScene? = null
    private val containerId = R.id.n6k
    private val viewModelProvider: () -> StoryEditFilterViewModel = { sceneFactory.createStoryEditFilterViewModel() }

    override fun getViewModelProvider(): () -> StoryEditFilterViewModel = viewModelProvider

    override fun onCreate() {
        super.onCreate()
        // The same switchPanel(-1, false) call EditFilterScene uses as its close action, made
        // before the scene is created.
        host.switchPanel(-1, false)
        scene = StoryEditFilterScene(diContainer, host, sceneEnv, configFunction)
    }

    override fun attachToParent() {
        if (!parentScene.isAdded(scene)) {
            parentScene.add(containerId, scene, "StoryEditFilterScene")
        }
    }
}
