/*
 * Presents the full-screen preview panel: the view reports user input through FullScreenCallbacks,
 * and the presenter turns that input into posted actions that update FullScreenStates.
 * Collaborating panels and the editor session come from the DI container and may be absent, in
 * which case their calls are skipped. onFullScreenStateChanged hides and locks the editor
 * surroundings, and exitFullScreen restores the controls and interactivity. Both share the
 * exitStarted gate, so only the first call of either one takes effect.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

/**
 * Presenter of the full-screen preview panel.
 */
class FullScreenPresenter(
    val panelContext: PanelContext,
    root: SceneHost,
    val onClose: () -> Unit,
    override val diContainer: DiContainer
) : BasePanelPresenter2<EffectState9, FullScreenControlsFragment, FullScreenStates, FullScreenCallbacks>(root, diContainer), EffectState9 {

    val consoleBarApi: ConsoleBarApi? by inject(diContainer, ConsoleBarApi::class.java, null)
    val previewApi: PreviewPanelApi2? by inject(diContainer, PreviewPanelApi2::class.java, null)

    val editorProStickerEngineApi: StickerPanelView3? by inject(diContainer, StickerPanelView3::class.java, null)

    val generatingApi: GeneratingApi? by inject(diContainer, GeneratingApi::class.java, null)

    val previewPanelApi: PreviewPanelApi2? by inject(diContainer, PreviewPanelApi2::class.java, null)

    private val bottomBarApiComponent: EditorSessionApi by injectLazy(diContainer, EditorSessionApi::class.java, null)
    val publishEditModel: VideoPublishEditModel by injectLazy(diContainer, VideoPublishEditModel::class.java, null)

    val epLoaderApi: EpLoaderApi? by inject(diContainer, EpLoaderApi::class.java, null)

    /**
     * Each call builds a new fragment bound to this presenter.
     */
    val viewFactory: () -> FullScreenControlsFragment = { FullScreenControlsFragment(this) }

    override val stateLiveData = createStateLiveData(FullScreenLiveDataKeys.DEFAULT)

    // Set once a full-screen transition has started; further transitions are ignored
    var exitStarted: Boolean = false

    private fun setControlsVisibility(visibility: Int) {
        // Both views are looked up on the resolved activity each time, and a missing view is
        // skipped.
        ActivityResolver.resolve(this).findViewById<View>(R.id.bcq)?.visibility = visibility
        ActivityResolver.resolve(this).findViewById<View>(R.id.gpp)?.visibility = visibility
    }

    override fun getStatesProvider(): () -> FullScreenStates = { FullScreenStates() }

    override fun getViewProvider(): () -> FullScreenControlsFragment = viewFactory

    /**
     * onPlay and onPause post the same ClickPlayAction and onStart does nothing. onDismiss goes
     * through onFullScreenStateChanged(false), so it is subject to the exitStarted gate.
     */
    override fun getCallbacks(): () -> FullScreenCallbacks = {
        FullScreenCallbacks(
            onStart = {
            },
            onPlay = {
                postAction { ClickPlayAction }
            },
            onPause = {
                postAction { ClickPlayAction }
            },
            onDismiss = {
                onFullScreenStateChanged(false)
            },
            onSeek = { seekTime ->
                postAction { PlaySeekAction(seekTime) }
            },
            onClose = {
                onClose()
            },
            onTouch = { dx, dy, maxAlpha, isDownTouch ->
                editorProStickerEngineApi?.onTrackPreviewTouch(this, dx, dy, maxAlpha, isDownTouch)
            }
        )
    }

    override fun onFullScreenStateChanged(isFullscreen: Boolean) {
        // exitStarted is never cleared here, so a later exitFullScreen call on this presenter is
        // also ignored.
        if (exitStarted) return
        exitStarted = true
        postAction { PreviewFullScreenChangeAction(isFullscreen) }
        previewApi?.setPanelVisible(false)
        previewApi?.getTouchEnabled(false)
        editorProStickerEngineApi?.setEditable(false)
        editorProStickerEngineApi?.setPreviewEnabled(false)
        setControlsVisibility(View.INVISIBLE)
        // When the editor state is null, interactivity is left as it is.
        bottomBarApiComponent.getEditorState()?.interactive(false)
        // With the feature flag on, the session is synced; if the editor context is null, null is
        // passed for both the session and the host.
        if (EditFeatureFlag.isEnabled) {
            val editorHost = getEditorContext()
            EditorSessionSync.syncSession(editorHost?.mediaSession, editorHost, null)
        }
    }

    fun notifyFullScreenListener() {
        diContainer.getOrNull(null, FullScreenListener::class.java)?.onFullScreenEvent()
    }

    override fun onCreate() {
        super.onCreate()
        // Console bar updates are forwarded only while the lifecycle is at least STARTED.
        consoleBarApi?.getState()?.observe(this, Lifecycle.State.STARTED) { state ->
            postAction { FullScreenConsoleBarStateAction(state) }
        }
        getEditorContext()?.player?.playerLiveData()
            ?.observe(this, Observer { data -> postAction { FullScreenDataPlayerAction(data) } })
    }

    override fun onResume() {
        super.onResume()
        postAction { FullScreenResumeAction() }
    }

    fun updatePlayTime(currentPlayTime: Int, totalPlayTime: Int) {
        postAction { FullScreenDataPlayTimeAction(currentPlayTime, totalPlayTime) }
    }

    override fun exitFullScreen() {
        if (exitStarted) return
        exitStarted = true
        postAction { ClickPlayAction }
        // Only the controls and interactivity change here; the preview panel, touch and sticker
        // settings are not touched.
        setControlsVisibility(View.VISIBLE)
        bottomBarApiComponent.getEditorState()?.interactive(true)
    }

    override fun onBackPressed(): Boolean {
        // isShowing is nullable, so both null and false return false and leave the back press to
        // other handlers.
        if (getStates().isShowing == true) {
            exitFullScreen()
            if (TemplateFeatureFlag.isEnabled) {
                EditorLogger.logEvent(publishEditModel, "click_system_exit", ContentSourceUtils.getSource(publishEditModel))
            }
            return true
        }
        return false
    }
}
