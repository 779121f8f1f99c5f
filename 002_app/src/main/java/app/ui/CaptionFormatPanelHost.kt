/*
 * Bridges the bottom bar API to the editor. The panel tag lives locally in LiveData, while the
 * bottom-panel-showing flag and the bounce event are read from and dispatched to the scene host
 * under the string keys "is_bottom_panel_showing" and "panel_bounce_event". The scene host comes
 * from the DI container and may be null; then both getters return null and both setters do
 * nothing. Every panel query finds the navigation scene by its tag and inspects its current top
 * scene, and hasPanelScene and isPanelSceneShowing also return false while no tag is set.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.navigation.NavigationScene

/**
 * 字幕格式面板宿主组件
 *
 * 管理底部面板的显示状态、面板标签和面板导航场景的访问。
 */
class CaptionFormatPanelHost(
    val parentScene: ParentScene,
    val diContainer: DiContainer
) : BottomBarApi() {

    /**
     * Holds the resolved host on the non-lazy path; a null result is not remembered, so the lookup
     * repeats on later calls until it returns a host.
     */
    var sceneHostCache: EditorHost3? = null

    var lazyMode: Int = LazyInitMode.mode

    val panelTagData = MutableLiveData<String>()

    var sceneHostLazy: LazyValue<EditorHost3?>? =
        if (lazyMode < 0) LambdaUtils.createLazy { FusionEditActivity2.getSceneHost(diContainer) } else null

    private fun getSceneHost(): EditorHost3? {
        if (lazyMode < 0) {
            return sceneHostLazy!!.value
        }
        var host = sceneHostCache
        if (host == null) {
            host = FusionEditActivity2.getSceneHost(diContainer)
            sceneHostCache = host
        }
        return host
    }

    /**
     * Stricter than isPanelSceneShowing. It also requires the BaseComponent2 top scene to report
     * isShowing, so a panel that is pushed but not showing gives false here and true there.
     */
    override fun hasPanelScene(): Boolean {
        if (panelTagData.value == null) return false
        val nav = parentScene.findSceneByTag<NavigationScene>(
            "EditorProPanelNavigationScene"
        ) ?: return false
        val topScene = nav.currentScene ?: return false
        return (topScene as? BaseComponent2)?.isShowing ?: false
    }

    override fun isPanelSceneShowing(): Boolean {
        if (panelTagData.value == null) return false
        val nav = parentScene.findSceneByTag<NavigationScene>(
            "EditorProPanelNavigationScene"
        ) ?: return false
        val topScene = nav.currentScene ?: return false
        return topScene is BaseComponent2
    }

    override val bottomPanelShowing: LiveData<Boolean>?
        get() {
            val host = getSceneHost()
            if (host != null) {
                return host.getTrackManager().getLiveData<Boolean>("is_bottom_panel_showing")
            }
            return null
        }

    override val panelBounceEvent: LiveData<AsyncTaskState>?
        get() {
            val host = getSceneHost()
            if (host != null) {
                return host.getTrackManager().getLiveData<AsyncTaskState>("panel_bounce_event")
            }
            return null
        }

    override fun setBottomPanelShowing(showing: Boolean) {
        getSceneHost()?.let {
            ActionDispatcher7.dispatch(it, "is_bottom_panel_showing", showing)
        }
    }

    override fun setPanelBounceEvent(event: AsyncTaskState?) {
        getSceneHost()?.let {
            ActionDispatcher7.dispatch(it, "panel_bounce_event", event)
        }
    }

    override val panelTag: LiveData<String>
        get() = panelTagData

    override fun setPanelTag(tag: String?) {
        panelTagData.value = tag
    }

    /**
     * Unlike the two checks above, this ignores the panel tag and returns the top scene whenever
     * it is a ParentScene.
     */
    override fun getPanelScene(): ParentScene? {
        val nav = parentScene.findSceneByTag<NavigationScene>(
            "EditorProPanelNavigationScene"
        ) ?: return null
        return (nav.currentScene as? ParentScene)
    }
}
