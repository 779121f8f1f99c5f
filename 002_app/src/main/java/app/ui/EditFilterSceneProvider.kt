/*
 * Creates an EditFilterScene in onCreate and adds it to the parent's R.id.n6k container under a
 * fixed tag, but only if it is not already added. The FilterProductConfig3 is built once at
 * construction, with configFunction applied to it, and is shared with the scene. The view model is
 * made on demand through sceneFactory.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import online.lihon.tiktok.R

class EditFilterSceneProvider(
    override val diContainer: DiContainer,
    override val parentScene: SceneHost,
    private val host: SceneContext,
    private val sceneEnv: PanelHostContext,
    private val sceneFactory: SceneFactory4,
    private val sceneOptions: FilterOptions?,
    private val configFunction: ((FilterProductConfig3) -> Unit)?
) : BaseImageScene<EditFilterViewModel>(), DiContainerOwner {

    /**
     * Secondary constructor that takes no FilterOptions and passes null for them.
     */
    constructor(
        diContainer: DiContainer,
        parentScene: SceneHost,
        host: SceneContext,
        sceneEnv: DefaultPanelHostContext,
        sceneFactory: SceneFactory4,
        configFunction: ((FilterProductConfig3) -> Unit)?
    ) : this(diContainer, parentScene, host, sceneEnv, sceneFactory, null, configFunction)

    /**
     * Stays null until onCreate runs.
     */
    private var scene: EditFilterScene? = null
    private val containerId = R.id.n6k
    private val config = FilterProductConfig3().also { configFunction?.invoke(it) }
    private val viewModelProvider: () -> EditFilterViewModel = { sceneFactory.createEditFilterViewModel() }

    override fun getViewModelProvider(): () -> EditFilterViewModel = viewModelProvider

    override fun onCreate() {
        super.onCreate()
        scene = EditFilterScene(diContainer, host, sceneEnv, config)
    }

    override fun attachToParent() {
        if (!parentScene.isAdded(scene)) {
            parentScene.add(containerId, scene, "EditFilterScene")
        }
    }
}
