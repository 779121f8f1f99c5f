package app.ui

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.core.vm.BaseViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS7S0000001_23_I1

internal class SmartTrimPanel(
    parentScene: ParentScene,
    diContainer: DiContainer
) : BasePanelPresenter2<CutoutActions, SmartTrimFragment2, SmartTrimState, PanelEventData>(parentScene, diContainer), CutoutActions {

    var lazyMode: Int = FeatureFlags9.initMode

    private var editModel: VideoPublishEditModel? = null
    var session: SmartTrimSession? = null
    var resultListener: SmartTrimResultListener? = null

    override val diContainer: DiContainer = diContainer

    override val stateFactory: Function0<SmartTrimState> = AFwS144S0000000_23_I1.`get$arr$`(505)

    override val actionFactory: Function0<EditorPlaybackController> = AwS526S0100000_23_I1(this, 1064)

    private val lazyEditModel: LazyValue<VideoPublishEditModel>? = if (lazyMode < 0) {
        LazyFactory.create<VideoPublishEditModel> {
            EditModelProviders.get().getEditModel()
        }
    } else null

    val loadingApi: CircleLoadingApiComponent? by DiInjection.inject(diContainer, CircleLoadingApiComponent::class.java, null)

    val consoleBarApi: PanelConsoleBarApiComponent? by DiInjection.inject(diContainer, PanelConsoleBarApiComponent::class.java, null)

    val toastState = SmartTrimToastState(this)

    private val panelContext: PanelContext? by DiInjection.inject(diContainer, PanelContext::class.java, null)

    fun getEditModel(): VideoPublishEditModel? {
        if (lazyMode < 0) {
            return lazyEditModel!!.getValue()
        }
        var model = editModel
        if (model == null) {
            model = EditModelProviders.get().getEditModel()
            editModel = model
        }
        return model
    }

    override fun onCreate() {
        super.onCreate()
        val context = getEditorContext()
        if (context != null) {
            session = SmartTrimSession(context)
        }
        session?.let {
            val listener = it.playerListener
            listener.session.editorContext.getPlayer().addVideoOutputListener(listener)
            LiveDataBus.getInstance()
                .with("key_mainViewModel", Int::class.java)
                .observe(this, listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        session?.release()
    }

    override fun setResultListener(listener: SmartTrimResultListener) {
        this.resultListener = listener
        panelContext?.let { applySmartTrim(it) }
    }

    override fun cancel() {
        val context = panelContext
        val navigator = context?.navigator ?: return
        val currentSession = session ?: return
        currentSession.release()
        navigator.closePanel(EditorChildScene(navigator), true)
    }

    override fun save() {
        val context = panelContext
        val navigator = context?.navigator ?: return
        val currentSession = session ?: return
        currentSession.release()
        navigator.closePanel(SmartTrimController(navigator, currentSession), true)
    }

    fun applySmartTrim(context: PanelContext) {
        val currentSession = session
        if (currentSession != null) {
            currentSession.finished = false
            currentSession.getViewModel().disableAudioTracks()

            var totalDuration = currentSession.editorContext.getCurrentTrack().getMaxEnd().toMillis()
            val isFinished = currentSession.finished

            if (!isFinished) {
                val selectedSlot = currentSession.editorContext.getSelectedSlot()
                var slotIndex = -1
                if (selectedSlot != null) {
                    totalDuration = selectedSlot.getDuration().toMillis()
                    slotIndex = currentSession.editorContext.getCurrentTrack().getSlotIndex(selectedSlot)
                }
                currentSession.originalSlotIndex = slotIndex

                val targetSlot = currentSession.editorContext.getSelectedSlot()
                if (targetSlot != null) {
                    currentSession.getViewModel().smartTrimAtSlot(targetSlot)
                }
            }

            currentSession.clonedNode = EditPageUtils.getNleModel(currentSession.editorContext).deepClone(false)
            currentSession.seeker.seek(0, NoOpCallback5.instance, true, true)

            val smartTrimViewModel = consoleBarApi
            smartTrimViewModel?.updateDuration(totalDuration)
        }

        val seekSession = session
        if (seekSession != null) {
            val mainTrack = EditPageUtils.getNleModel(seekSession.editorContext).getMainTrack()
            if (mainTrack != null) {
                val slots = mainTrack.getSlots()
                if (slots != null) {
                    // Shortest slot duration on the main track
                    var minLength: Long? = null
                    for (node in slots) {
                        val timeSpaceNode = node as NLETimeSpaceNode
                        val nodeLength = timeSpaceNode.getDuration()
                        val minLengthVal = minLength
                        if (minLengthVal == null || minLengthVal.compareTo(nodeLength) > 0) {
                            minLength = nodeLength
                        }
                    }

                    if (minLength != null) {
                        val mainTrackWidthPixels = minLength.toWidth().toFloat()
                        val screenWidthPixels = mainTrackWidthPixels * DensityUtils7.getDensity()
                        val defaultWidth = seekSession.defaultPx.toFloat()
                        val density = DensityUtils7.density

                        val pixelsPerMs = defaultWidth / mainTrackWidthPixels
                        val msPerPixel = density / pixelsPerMs
                        val frameIntervalMs = 1000.0f / msPerPixel

                        if (screenWidthPixels < defaultWidth) {
                            DensityUtils7.densityValue = msPerPixel.toInt()
                        }

                        seekSession.frameIntervalMs = Math.max(frameIntervalMs, FrameRateDefaults.defaultIntervalMs)
                    }
                }
            }

            setState(AwS7S0000001_23_I1(seekSession.frameIntervalMs, 17))
        }

        session?.panelCallback = PanelCallback6(this)

        toastState.apply {
            val loading = panel.loadingApi
            loading?.setCancelAction(AwS419S0200000_23_I1(this, panel, 85))
            startTimeMillis = System.currentTimeMillis()
        }

        val baseViewModel: BaseViewModel = toastState.getViewModel()
        val editorListener = SmartTrimEditorListener()
        val editorContext = baseViewModel.editorContext
        if (editorContext != null) {
            editorContext.getEditor().addListener(editorListener)
        }

        val callback1 = SmartTrimCallback(toastState, toastState.panel)
        toastState.getViewModel().updateCanvasSize(callback1)
    }
}
