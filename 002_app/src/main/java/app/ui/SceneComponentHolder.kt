/*
 * Implements the progress component API by forwarding show, hide and is-showing calls to the
 * holder of a single ComponentScene. That scene is created on first use, either lazily or through
 * a cached field, depending on LazyInitConfig.mode.
 */
package app.ui

class SceneComponentHolder(
    val host: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent(), ProgressComponentApi, DiContainerOwner {

    var scene: ComponentScene? = null
    var initMode: Int = LazyInitConfig.mode
    val component: ProgressComponentApi = this
    var sceneLazy: Lazy<ComponentScene>? = if (initMode < 0) lazy { ComponentScene(host) } else null

    override val apiComponent: ApiComponent
        get() = component

    fun asComponent(): ProgressComponentApi = component

    override fun showProgress(progress: Int) {
        // Every call goes through obtainScene, so the scene and its controller are built on the
        // first progress request.
        obtainScene().obtainHolder().show(3, progress, true)
    }

    override fun isProgressShowing(): Boolean = obtainScene().obtainHolder().isShowing()

    override fun hideProgress() {
        obtainScene().obtainHolder().hide()
    }

    private fun obtainScene(): ComponentScene {
        if (initMode < 0) {
            // sceneLazy is non-null only if initMode was negative at construction, so this path
            // relies on initMode keeping that sign.
            return sceneLazy!!.value
        }
        return scene ?: ComponentScene(host).also { scene = it }
    }

    companion object
}
