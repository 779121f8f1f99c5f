/*
 * Shows and hides a lyric sticker effect panel inside the edit scene. Showing stores the show
 * parameters in state, hides preview views and tells the panel visibility listener; a full hide
 * reverses the view change and tells the listener again. When LyricStickerConfig is enabled, the
 * enter and exit animations are 0 and hide only posts an invisible state, while hideImmediately
 * always runs the full hide. The preview panel API is looked up either through a lazy delegate or
 * by hand, depending on lazyMode.
 */
package app.ui

import be.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class LyricStickerScene(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
) : BaseComponent<LyricStickerContract, DismissablePanelFragment, ToolbarEventState, EditLyricStickerEffectAction>(parentScene),
    LyricStickerContract,
    DiContainerOwner {

    // Below zero the preview API is resolved through a lazy delegate, otherwise it is cached by hand
    private val lazyMode: Int = LazyInitSwitch.value
    private var cachedPanelApi: EditPreviewPanelApi? = null

    /**
     * Built once on first use and passed to both the shown and the hidden notifications, so the
     * listener receives the same props each time.
     */
    private val lazyPanelProps by lazy {
        EffectPanelProps.create { parentScene.getDiContainer() }
    }

    /**
     * The lazy delegate remembers its first result, even a null one, whereas the manual path below
     * searches again on every read until it finds an API.
     */
    private val lazyPanelApi: Lazy<EditPreviewPanelApi?>? =
        if (lazyMode < 0) lazy { diContainer.find(null, EditPreviewPanelApi::class.java) } else null

    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val actionFactory: () -> EditLyricStickerEffectAction = {
        EditLyricStickerEffectAction(onPanelClosed = { exit() })
    }

    /**
     * Looked up again on every access, falling back to the locator when the container has no
     * listener.
     */
    private val panelController: SceneVisibilityListener?
        get() = diContainer.find(null, SceneVisibilityListener::class.java)
            ?: VisibilityListenerLocator.find(parentScene)

    private val panelApi: EditPreviewPanelApi?
        get() {
            if (lazyMode < 0) {
                return lazyPanelApi!!.value
            }
            var api = cachedPanelApi
            if (api == null) {
                api = diContainer.find(null, EditPreviewPanelApi::class.java)
                cachedPanelApi = api
            }
            return api
        }

    override fun stateProvider(): () -> ToolbarEventState = { ToolbarEventState(model = editModel) }

    /**
     * 动作具柄
     */
    override fun actionProvider(): () -> EditLyricStickerEffectAction = actionFactory

    override fun getEnterAnim(): Int {
        return if (LyricStickerConfig.isEnabled) 0 else R.anim.hy
    }

    override fun getExitAnim(): Int {
        return if (LyricStickerConfig.isEnabled) 0 else R.anim.hx
    }

    /**
     * The state is dispatched after show(), so the panel is visible before it receives its
     * parameters.
     */
    override fun showWithParams(state: ShowParams) {
        show()
        dispatch { copy(showParams = state) }
        panelApi?.run {
            EditNavigator.updateViewsVisibility(this, false, false, false, false, 12)
        }
        panelController?.onPanelShown(lazyPanelProps)
    }

    /**
     * Skips the config check in hide, so the views are restored and the listener is notified even
     * when the lyric sticker flag is on.
     */
    fun hideImmediately() {
        super.hide()
        panelApi?.run {
            EditNavigator.updateViewsVisibility(this, true, false, false, false, 12)
        }
        panelController?.onPanelHidden(lazyPanelProps)
    }

    fun exit() {
        hide()
    }

    override fun hide() {
        // With the flag on, only visible = false is posted; the base hide, the view restore and
        // the listener notification do not run here.
        if (LyricStickerConfig.isEnabled) {
            postState { copy(visible = false) }
            return
        }
        super.hide()
        panelApi?.run {
            EditNavigator.updateViewsVisibility(this, true, false, false, false, 12)
        }
        panelController?.onPanelHidden(lazyPanelProps)
    }
}
