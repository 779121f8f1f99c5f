package app.ui

import Y.AObserverS226S0100000_38_I1
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS36S0000100_38_I1
import kotlin.jvm.internal.AwS403S0200000_38_I1
import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class CutoutPanel3(
    view: SceneHost,
    di: DiContainer
) : BasePanelPresenter2<HistoryApi, SlotUiBase, ToolbarModel, ToolbarCallbacks>(
    view,
    di
), HistoryApi {

    private val diContainer: DiContainer = di
    val panelContext: CutoutPanelContext? by
        DiProvider.inject(getDiContainer(), CutoutPanelContext::class.java, null)

    val cutoutPreviewApi: CutoutPreviewApi? by
        DiProvider.inject(getDiContainer(), CutoutPreviewApi::class.java, null)
    val cutoutStrokeApi: CutoutStrokeApi? by
        DiProvider.inject(getDiContainer(), CutoutStrokeApi::class.java, null)
    private val chromaKeyApi: ChromaKeyApi? by
        DiProvider.inject(getDiContainer(), ChromaKeyApi::class.java, null)
    private var loadingFlag = GanImagePage(false)

    private val previewRefreshListener = PanelRefreshListener(this)
    private val doneListener: EditorNavigator = NleDoneListener(this)
    private var playerListener = CutoutPlayerListener(this)
    private val mainViewModelObserver = AObserverS226S0100000_38_I1(this, 36)

    private fun getCanvasApi(): CutoutPanel2? {
        return ConsoleBarUtils.findCanvasApi(getDiContainer())
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun createInitialState(): () -> ToolbarModel {
        return AFwS164S0000000_38_I1.`get$arr$`(125)
    }

    override fun createEventFactory(): () -> ToolbarCallbacks {
        return AwS541S0100000_38_I1(this, 283)
    }

    override fun updateProgress(timeMs: Long) {
        updateState(AwS36S0000100_38_I1(timeMs, 0))
    }

    override fun updateTimeProgress(timeMs: Long) {
        updateState(AwS36S0000100_38_I1(timeMs, 1))
        if (timeMs > 0L) {
            val map = getState().buttons
            val btn = LinkedHashMap<HistoryAction, ToolbarButtonState>(map)

            btn[HistoryAction.TIME_PROGRESS] = ToolbarButtonState(visibility = 0)

            updateState(
                AwS572S0100000_38_I1(
                    btn,
                    182
                )
            )
        }
    }

    override fun setPlayState(state: PlayState3) {
        val previous = getState().buttons
        val updated = LinkedHashMap<HistoryAction, ToolbarButtonState>(previous)

        val playBtn = updated[HistoryAction.PLAY_PAUSE]
        if (playBtn != null) {
            updated[HistoryAction.PLAY_PAUSE] = playBtn.copy(
                icon = if (state == PlayState3.PLAY) R.raw.icon_pause_fill else R.raw.icon_play_fill
            )
        }

        updateState(AwS403S0200000_38_I1(updated, state, 36))
    }

    override fun setButtonEnabled(
        action: HistoryAction,
        enabled: Boolean
    ) {
        val existing = getState().buttons
        val updated = LinkedHashMap<HistoryAction, ToolbarButtonState>(existing)

        val target = updated[action]
        if (target != null) {
            updated[action] = target.copy(
                enabled = enabled,
                alpha = if (enabled) 1f else 0.34f
            )
        }

        updateState(
            AwS572S0100000_38_I1(
                updated,
                181
            )
        )
    }

    override fun setUndoRedoVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        val previous = getState().buttons
        val updated = LinkedHashMap<HistoryAction, ToolbarButtonState>(previous)

        val undo = updated[HistoryAction.UNDO]
        if (undo != null) {
            updated[HistoryAction.UNDO] = undo.copy(visibility = visibility)
        }

        val redo = updated[HistoryAction.REDO]
        if (redo != null) {
            updated[HistoryAction.REDO] = redo.copy(visibility = visibility)
        }

        updateState(
            AwS572S0100000_38_I1(
                updated,
                180
            )
        )
    }

    override fun isLoading(): Boolean {
        return loadingFlag.get()
    }

    override fun registerPlayerListener() {
        panelContext?.editorContext?.getEditor()
            ?.addListener(playerListener)
    }

    override fun unregisterPlayerListener() {
        panelContext?.editorContext?.getEditor()
            ?.removeListener(playerListener)
    }

    fun applyCutoutMode(mode: CutoutMode) {
        CutoutCommands.applyMode(
            panelContext?.getModel(),
            panelContext?.isApplied ?: false,
            mode
        )
    }

    fun applyCutout() {
        val applied = panelContext?.isApplied ?: false
        val model = panelContext?.getModel()
        val loadingState = cutoutPreviewApi?.getLoadingState()?.value ?: false
        val cutType = panelContext?.getCutoutType() ?: return

        val errorInfo = if (loadingState) {
            MattingError.UNDO_DURING_LOADING
        } else {
            MattingError.UNDO_AFTER_APPLY
        }

        CutoutCommands.commitCutout(
            model,
            applied = false,
            finished = applied,
            cutoutType = cutType,
            error = errorInfo
        )
    }

    fun releaseCutoutResources() {
        panelContext?.let {
            setButtonEnabled(HistoryAction.UNDO, it.canUndo())
        }

        panelContext?.editorContext?.let {
            MainHandler3.schedule(
                10L,
                AwS434S0200000_38_I1(this, it, 28)
            )
        }

        getCanvasApi()?.hidePanel()
        cutoutStrokeApi?.hidePanel()

        val editor = getEditorContext()
        val player = editor?.player
        if (player?.isPlaying() == true) {
            getEditorContext()?.player?.pause(false)
            getEditorContext()?.player?.clearNleListener(null)
        }
    }

    fun scheduleLoadingCheck() {
        val current = cutoutPreviewApi?.getLoadingState()?.value ?: false
        if (current) {
            MainHandler3.schedule(
                100L,
                AwS541S0100000_38_I1(this, 281)
            )
        }

        loadingFlag.set(true)

        MainHandler3.schedule(
            2000L,
            AwS541S0100000_38_I1(this, 282)
        )
    }

    override fun onCreate() {
        super.onCreate()
        val bus = LiveDataBus.getInstance()
        val channel = bus.with(
            "key_mainViewModel",
            Int::class.java
        )
        channel.observe(this, mainViewModelObserver)

        val timerCtx = getEditorContext()
        if (timerCtx != null) {
            val timer: VEVideoPlayer? = timerCtx.player
            if (timer != null) timer.addVideoOutputListener(previewRefreshListener)
        }

        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            CutoutConsoleBarSuspendLambda(this, null),
            3
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val bus = LiveDataBus.getInstance()
        val channel = bus.with(
            "key_mainViewModel",
            Int::class.java
        )
        channel.removeObserver(mainViewModelObserver)

        val timerCtx = getEditorContext()
        if (timerCtx != null) {
            val timer: VEVideoPlayer? = timerCtx.player
            if (timer != null) timer.removeVideoOutputListener(previewRefreshListener)
        }

        ListenerRegistry5.unregister(doneListener)
        unregisterPlayerListener()
    }

    override fun onPause() {
        super.onPause()
        setPlayState(PlayState3.PAUSE)
    }
}
