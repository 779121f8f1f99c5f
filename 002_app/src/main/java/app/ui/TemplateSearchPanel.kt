/*
 * Coordinates a stack of template search scenes on a host NavigationScene and hands them shared
 * services: search history, a network component and a lazily built API holder. The first
 * showSearch goes through openScene, which creates a TemplateSearchContainer scene as
 * currentScene, registers it and backCallback with the host, and reports true to visibility
 * listeners. Later showSearch and pushScene calls add scenes onto currentScene. dismissScene
 * removes the top scene, or, when exactly one remains, closeScene clears the listener lists and
 * the host bindings, resets currentScene and reports false.
 */
package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi

class TemplateSearchPanel(
    private val host: DiContainer?,
    context: ShortVideoContext?,
    private val navigationScene: NavigationScene?
) : BaseComponent(), TemplateSearchView {

    companion object {
        const val SCENE_LIMIT = 8
    }

    private var historyManager: TemplateSearchHistoryManager? = null
    private var currentScene: NavigationScene? = null
    val lazyInitMode = FeatureFlags.lazyInitMode
    /**
     * This is the panel typed as TemplateSearchView, returned by getSelf and getApiComponent.
     */
    private val self: TemplateSearchView = this
    private val historyManagerLazy = if (lazyInitMode < 0) lazy { TemplateSearchHistoryManager() } else null
    private val backCheckListeners = mutableListOf<(() -> Boolean)>()
    private val visibilityListeners = mutableListOf<(Boolean) -> Unit>()
    private val listeners = mutableListOf<ResourceCallback>()
    /**
     * This is a bound reference, so the host always calls this panel's onBackPressed.
     */
    private val backCallback = this::onBackPressed
    /**
     * The holder is built on the first getNetApi call, whatever lazyInitMode is.
     */
    private val netApiLazy: Lazy<ApiHolder<TemplateSearchNetApi>> = lazy { ApiHolder(TemplateSearchNetApi::class.java) }
    private val netComponent = TemplateSearchNetComponent(context)

    override fun onDestroy() {
        super.onDestroy()
        backCheckListeners.clear()
        visibilityListeners.clear()
        listeners.clear()
    }

    override fun showSearch(
        sceneOptions: NavigationConfig?,
        onVisibilityChange: ((Boolean) -> Unit)?,
        mutator: ((ComponentRegistry, SearchSceneState) -> Unit)?
    ) {
        var scene = currentScene
        if (scene == null) {
            // A visibility callback is registered only when the first scene opens; if a scene
            // already exists, onVisibilityChange is ignored.
            onVisibilityChange?.let { visibilityListeners += it }
            openScene(mutator)
            return
        }
        // A scene already exists, so a new container goes onto it, with default options when none
        // are given.
        scene.LLLLLZIL(
            TemplateSearchContainer(host) { registry, state -> mutator?.invoke(registry, state) },
            sceneOptions.orDefaultOptions()
        )
    }

    override fun dismissScene(params: SceneParams?) {
        val scene = currentScene ?: return
        // With only one child scene left, dismissing tears the whole panel down rather than
        // leaving currentScene empty.
        if (hasSingleScene()) {
            closeScene(params)
            return
        }
        scene.LLLLLLLZIL(params.orDefaultParams())
    }

    override fun addVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners += listener
    }

    override fun removeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners -= listener
    }

    override fun addBackListener(listener: () -> Boolean) {
        backCheckListeners += listener
    }

    override fun removeBackListener(listener: () -> Boolean) {
        backCheckListeners -= listener
    }

    override fun pushScene(scene: Scene, options: NavigationConfig?) {
        // Nothing happens when no scene is open.
        currentScene?.LLLLLZIL(scene, options.orDefaultOptions())
    }

    override fun addListener(listener: ResourceCallback) {
        listeners += listener
    }

    override fun removeListener(listener: ResourceCallback) {
        listeners -= listener
    }

    override fun forEachListener(
        event: RequestFields?,
        block: (ResourceCallback, RequestFields?) -> Unit
    ) {
        for (listener in listeners) {
            // Each listener receives the same event, in registration order.
            block(listener, event)
        }
    }

    override fun hasScenes(): Boolean {
        val current = currentScene ?: return false
        val list = current.sceneList
        // A null or empty sceneList counts as having no scenes.
        return !list.isNullOrEmpty()
    }

    fun getSelf(): TemplateSearchView = self

    override fun getHistoryManager(): TemplateSearchHistoryManager {
        // One history manager is created per panel and reused.
        return if (lazyInitMode < 0) historyManagerLazy!!.value else historyManager ?: TemplateSearchHistoryManager().also {
            historyManager = it
        }
    }

    override fun getNetComponent(): TemplateSearchNetComponent = netComponent

    override fun getApiComponent(): ApiComponent = self

    override fun getNetApi(): ApiHolder<TemplateSearchNetApi> {
        return netApiLazy.value
    }

    private fun NavigationConfig?.orDefaultOptions(): NavigationConfig {
        // The default config carries a fresh NavigationResult.
        return this ?: SafSceneConfigBuilder().apply {
            result = NavigationResult()
        }.build()
    }

    private fun SceneParams?.orDefaultParams(): SceneParams {
        return this ?: NavigationRequest().apply {
            params = DefaultSceneParams()
        }.build()
    }

    private fun closeScene(params: SceneParams?) {
        // Callback lists are cleared before the host calls, so back listeners are not consulted
        // while closing.
        listeners.clear()
        backCheckListeners.clear()
        navigationScene?.let { scene ->
            scene.LLLLLZL { backCallback() }
            scene.LLLLLLLZIL(params.orDefaultParams())
        }
        // Resetting this lets the next showSearch open a fresh scene through openScene.
        currentScene = null
        visibilityListeners.forEach { it.invoke(false) }
        // Clearing after the false notification means these listeners fire once per open and close
        // cycle; callers must register again for the next one.
        visibilityListeners.clear()
    }

    private fun openScene(mutator: ((ComponentRegistry, SearchSceneState) -> Unit)?) {
        // Without a host, nothing opens, but a listener already added by showSearch stays
        // registered.
        val manager = navigationScene ?: return
        // This guard prevents a second scene from being opened over the current one.
        if (currentScene != null) {
            return
        }
        val scene = SceneFactory.create(
            TemplateSearchContainer(host) { registry, state -> mutator?.invoke(registry, state) }
        ).also {
            // currentScene is set before the host calls, so anything they trigger already sees it.
            currentScene = it
        }
        manager.LLLLLZIL(scene, null)
        manager.LLLILZLLLI(scene) { backCallback() }
        // Listeners hear true only after the scene and its back callback are registered.
        visibilityListeners.forEach { it.invoke(true) }
    }

    private fun hasSingleScene(): Boolean {
        val current = currentScene ?: return false
        val list = current.sceneList
        // A null list counts as not single; exactly one child is required.
        return list != null && list.size == 1
    }
}
