package app.ui

import X._01g8
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callbacks.SceneClickListener
import callbacks.SceneObserver
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.network.NetworkConnectivityUtil
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class AiTransitionScene(
    private val editModel: VideoPublishEditModel?,
    private val hostActivity: Activity,
    private val diContainer: DiContainer,
    onSelected: AwS557S0100000_23_I1
) : FilterPage(), TransitionSceneCallbacks {

    private val onSelected: Function1<Int, Unit> = onSelected
    private var tabPresenter: TabPresenter? = null
    private var asyncTaskManager: ICreationAsyncTaskManager? = null
    private var generateViewModel: AigcPanelView? = null
    private var transitionContext: EditorHost3? = null
    private var generationTask: AigcGenerator? = null
    private var mainTrackHelper: PopupWindow2? = null
    private var stateHelper: AIGCResultsPanelApi? = null
    private var timelinePanel: TimelineView2? = null
    private var transitionRecord: AsyncTaskStateStore? = null
    private var toolbarController: ConsoleBarApi? = null
    private var firstThumbView: SmartImageView? = null
    private var secondThumbView: SmartImageView? = null
    private var pendingSlotIndex: Int? = null
    private var generatePending: Boolean = false
    private var skipRecordSave: Boolean = false
    private var taskOutput: TaskOutput? = null
    private var selectedIndex: Int = 0
    private var generateRequested: Boolean = false
    private var pendingJob: CoroutineJob? = null
    private var currentSlot: NLETrackSlot? = null
    private var parentScene: PageChangeListener5? = null
    private val featureFlag: Int = FeatureFlags52.value
    private val sceneLazy = LazyFactory.create(AwS526S0100000_23_I1(this, 904))
    private val editorPanelLayout = LazyFactory.create(AwS526S0100000_23_I1(this, 915))
    private val infoPanelLayout = LazyFactory.create(AwS526S0100000_23_I1(this, 898))
    private val generateButton = LazyFactory.create(AwS526S0100000_23_I1(this, 916))
    private val iconView = LazyFactory.create(AwS526S0100000_23_I1(this, 875))
    private val loadingView = LazyFactory.create(AwS526S0100000_23_I1(this, 877))
    private val primaryActionButton = LazyFactory.create(AwS526S0100000_23_I1(this, 879))
    private val titleTextView = LazyFactory.create(AwS526S0100000_23_I1(this, 900))
    private val rotatedImageView = LazyFactory.create(AwS526S0100000_23_I1(this, 902))
    private var currentState: TransitionGenerateCondition = TransitionGenerateCondition()
    private var isGuideDone: Boolean = GuidePrefs.hasAuthorized()
    // The lazy holders below are only created (and used) when featureFlag is negative.
    private val tabPresenterHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 894)) else null
    private val resourceGroupHolder = if (featureFlag < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(454)) else null
    private val editorHostHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 897)) else null
    private val generateViewModelHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 899)) else null
    private val toolbarHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 893)) else null
    private val stateHelperHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 889)) else null
    private val popupWindowHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 895)) else null
    private val uiBusyHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 905)) else null
    private val recordHolder = LazyFactory.create(AwS526S0100000_23_I1(this, 908))
    private val repoHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 901)) else null
    private val recordSaverHolder = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 903)) else null
    private val loadingLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    private val busySubject = EventLiveData2<Boolean>()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun isLoading(): MutableLiveData<Pair<Boolean, Boolean>> = loadingLiveData

    override fun getResourceGroup(): EditorPanelView2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val layout = if (FeatureChecker.isEnabled()) R.layout.oa else R.layout.o_
        return ViewUtils.inflate(inflater, layout, container, false) as ViewGroup
    }

    override fun onReset() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!skipRecordSave) {
            val saver = if (featureFlag < 0) {
                recordSaverHolder!!.value as AsyncTaskStateStore
            } else {
                transitionRecord ?: (recordHolder.value as RequestSession).taskStore().also { transitionRecord = it }
            }
            saver.clear(AigcGenerationParams.paramType(AIGCGenerationParamType.T2V_TYPE))
        }
        pendingJob?.cancel(null)
        pendingJob = null
        val timelineView = getTimelinePanel()?.getTimelineView()
        if (timelineView is FrameScroller) {
            timelineView.enableMainTrackTransitionClickable(true)
        }
        setEditorToolsVisible(false)
    }

    override fun onPause() {
        super.onPause()
        Logger11.log(LogTags4.main, "AI_Transition", "onPause: ai transition tab scene")
    }

    override fun onResume() {
        super.onResume()
        Logger11.log(LogTags4.main, "AI_Transition", "onResume: ai transition tab scene")
    }

    override fun onStart() {
        super.onStart()
        Logger11.log(LogTags4.main, "AI_Transition", "onStart: ai transition tab scene")
    }

    override fun onStop() {
        super.onStop()
        Logger11.log(LogTags4.main, "AI_Transition", "onStop: ai transition tab scene")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (visibleCallback as Function1<Boolean, Unit>?)?.invoke(true)
        firstThumbView = view.findViewById(R.id.x3l)
        secondThumbView = view.findViewById(R.id.hik)
        if (ScreenUtils.isRtl(view.context)) {
            ViewUtils.rotate(rotatedImageView.value as SmartImageView, 180f)
        }
        val generateClick: SceneClickListener = SceneClickListener(this, 53)
        ViewUtils.setClickListener(generateButton.value as ConstraintLayout, generateClick)
        val infoClick: SceneClickListener = SceneClickListener(this, 55)
        ViewUtils.setClickListener(infoPanelLayout.value as ConstraintLayout, infoClick)
        val primaryClick: SceneClickListener = SceneClickListener(this, 56)
        ViewUtils.bindClickListener(primaryClick, primaryActionButton.value as View)
        val editClick: SceneClickListener = SceneClickListener(this, 57)
        ViewUtils.setClickListener(editorPanelLayout.value as ConstraintLayout, editClick)
        getGenerateViewModel()?.getState()?.observe(this, SceneObserver(this, 244))
        getGenerateViewModel()?.getEvents()?.observe(this, SceneObserver(this, 245))
        val connectivityManager = (getSceneContext()?.let { ViewUtils.getSystemService(it, "connectivity") } as? ConnectivityManager)
        if (connectivityManager != null) {
            val netListener = NetworkListener(this)
            lifecycle.addObserver(NetworkConnectivityUtil.createLifeCycleObserver(connectivityManager, netListener))
        }
        syncCurrentSlot()
        val state = currentState
        getSceneContext()
        var isConnected = false
        try {
            isConnected = FeatureFlags10.isNetworkConnected()
        } catch (e: Exception) {
        }
        applyState(state.copy(isNetConnect = isConnected))
    }

    fun checkAuthorization(authorizedCallback: (() -> Unit)?, onCancel: () -> Unit) {
        if (GuidePrefs.hasAuthorized()) {
            onCancel()
            authorizedCallback?.invoke()
            return
        }
        editModel?.let { model ->
            EventTracker2.logEvent("ai_create_authorized_popup_show", AigcEventReporter2.commonParams(model, getEditorHost()).params)
        }
        val activityContext = mActivity ?: return
        busySubject.emit(true)
        AiTransitionLauncher.showAuthorizationDialog(activityContext,
            AwS388S0200000_23_I1(this, onCancel, 194),
            AwS526S0100000_23_I1(this, 890),
            AwS419S0200000_23_I1(this, authorizedCallback, 76))
    }

    override fun onGenerateChanged(canGenerate: Boolean) {
        if (canGenerate) {
            if (!generateRequested) {
                generateRequested = true
                val generator = if (featureFlag < 0) {
                    repoHolder!!.value as AigcGenerator
                } else {
                    generationTask ?: (recordHolder.value as RequestSession).generator().also { generationTask = it }
                }
                generator.subscribe(
                    AigcGenerationParams.paramType(AIGCGenerationParamType.T2V_TYPE),
                    null,
                    AigcGenerationParams.subType(AIGCGenerationSubType.AI_TRANSITION),
                    AwS557S0100000_23_I1(this, 711)
                )
                CoroutineLauncher.launch(lifecycleScope, FetchPromptsTransitionCoroutine(this, null))
            }
            syncCurrentSlot()
        }
    }

    override fun onPromptTextChanged(optionIndex: Int, promptText: String?) {
        selectedIndex = if (promptText.isNullOrEmpty()) 0 else optionIndex
        setPromptText(promptText)
        getSceneContext() ?: return
        val state = currentState
        if (state.firstFramePath == null || state.secondFramePath == null) {
            (primaryActionButton.value as View).performClick()
            return
        }
        val statePrompt: String? = state.promptText
        val promptLength: Int = statePrompt?.length ?: 0
        if (promptLength > 2000 || state.sceneCount <= 0 || !state.isNetConnect) {
            (primaryActionButton.value as View).performClick()
            return
        }
        var isAuthed = false
        try {
            val cacheManager = FeatureFlags10
            isAuthed = cacheManager.isNetworkConnected()
        } catch (e: Exception) {
        }
        if (isAuthed) {
            (generateButton.value as View).performClick()
        } else {
            (primaryActionButton.value as View).performClick()
        }
    }

    fun reportTransitionToggle(promptText: Boolean) {
        val promptEnabled: String = promptText.let { if (it) "enable" else "disable" }
        val model = editModel ?: return
        val sceneContext = getSceneContext() ?: return
        val statePrompt: String? = currentState.promptText
        val promptDesc: String = statePrompt ?: taskOutput?.prompt ?: "Generate video to use as transition"
        val resultPrompt: String = sceneContext.getString(2131842420, "5")
        var promptSource: String? = "default"
        if (statePrompt != null) {
            promptSource = "modify"
        }
        val editorHost = getEditorHost()
        val guideDone = isGuideDone
        var savedPrompt: String? = ListUtils3.getOrNull(0, EditModelChecker3.recentPrompts()) as String?
        if (savedPrompt == null) {
            savedPrompt = ""
        }
        val sceneCount: Int = currentState.sceneCount
        AigcEventReporter2.reportPanelEvent(
            model,
            editorHost,
            "ep_transition",
            false,
            guideDone,
            savedPrompt,
            promptDesc,
            resultPrompt,
            sceneCount,
            promptEnabled,
            0,
            "ai_transition",
            0,
            2,
            promptSource,
            null,
            null,
            null,
            null
        )
    }

    fun getTransitionRepo(): TabPresenter? =
        if (featureFlag < 0) {
            tabPresenterHolder!!.value as TabPresenter
        } else {
            tabPresenter ?: (diContainer.resolve(null, TabPresenter::class.java) as TabPresenter?).also { tabPresenter = it }
        }

    fun getTimelinePanel(): TimelineView2? =
        if (featureFlag < 0) {
            uiBusyHolder!!.value as TimelineView2
        } else {
            timelinePanel ?: (diContainer.resolve(null, TimelineView2::class.java) as TimelineView2?).also { timelinePanel = it }
        }

    fun getEditorHost(): EditorHost3? =
        if (featureFlag < 0) {
            editorHostHolder!!.value as EditorHost3
        } else {
            transitionContext ?: BottomBarProvider.editorHostOf(diContainer).also { transitionContext = it }
        }

    fun getGenerateViewModel(): AigcPanelView? =
        if (featureFlag < 0) {
            generateViewModelHolder!!.value as AigcPanelView
        } else {
            generateViewModel ?: (diContainer.resolve(null, AigcPanelView::class.java) as AigcPanelView?).also { generateViewModel = it }
        }

    fun getToolbarController(): ConsoleBarApi? =
        if (featureFlag < 0) {
            toolbarHolder!!.value as ConsoleBarApi
        } else {
            toolbarController ?: (diContainer.resolve(null, ConsoleBarApi::class.java) as ConsoleBarApi?).also { toolbarController = it }
        }

    fun getStateHelper(): AIGCResultsPanelApi? =
        if (featureFlag < 0) {
            stateHelperHolder!!.value as AIGCResultsPanelApi
        } else {
            stateHelper ?: (diContainer.resolve(null, AIGCResultsPanelApi::class.java) as AIGCResultsPanelApi?).also { stateHelper = it }
        }

    fun getMainTrackHelper(): PopupWindow2? =
        if (featureFlag < 0) {
            popupWindowHolder!!.value as PopupWindow2
        } else {
            mainTrackHelper ?: (diContainer.resolve(null, PopupWindow2::class.java) as PopupWindow2?).also { mainTrackHelper = it }
        }

    fun setUiBusy(guessMode: Boolean, operator: Boolean) {
        loadingLiveData.value = Pair(operator, guessMode)
        (generateButton.value as View).isEnabled = !operator
        (infoPanelLayout.value as View).isEnabled = !operator
        ViewUtils.setIconVisibility(iconView.value as TuxIconView, if (operator) 8 else 0)
        val loadingViewValue: _01g8 = loadingView.value as _01g8
        ViewUtils.setAnimationVisibility(if (operator) 0 else 8, loadingViewValue)
        if (!operator) {
            loadingViewValue.cancelAnimation()
        } else {
            loadingViewValue.repeatCount = -1
            if (!loadingViewValue.isAnimating) {
                loadingViewValue.progress = 0f
                loadingViewValue.playAnimation()
            }
        }
        parentScene?.host?.categoryProvider?.setInterceptAllEvent(operator)
        val timelineView = getTimelinePanel()?.getTimelineView()
        if (timelineView is FrameScroller) {
            timelineView.enableMainTrackTransitionClickable(!operator)
        }
        setEditorToolsVisible(operator)
        mView?.let {
            ViewUtils.setViewAlpha(it, if (operator) 0.4f else 1f)
        }
    }

    fun loadThumbnails(localeTag: String?, searchTag: String?) {
        localeTag?.let {
            val view = firstThumbView ?: return@let
            val imageRequest = ImageLoader.request(LocalFile(it))
            imageRequest.withContext(view.context)
            imageRequest.into(view)
            ViewUtils.loadImage(imageRequest)
        }
        searchTag?.let {
            val view = secondThumbView ?: return@let
            val imageRequest = ImageLoader.request(LocalFile(it))
            imageRequest.withContext(view.context)
            imageRequest.into(view)
            ViewUtils.loadImage(imageRequest)
        }
        applyState(currentState.copy(firstFramePath = localeTag, secondFramePath = searchTag))
    }

    fun syncCurrentSlot() {
        val host = getEditorHost()
        val provider = host?.getSegmentProvider()
        var slot: NLETrackSlot? = null
        val slotId = if (host != null && provider != null) {
            slot = provider.currentSlot()
            slot?.uuid
        } else null
        if (slotId != currentSlot?.uuid) {
            pendingJob?.let { if (it.isActive) it.cancel(null) }
            loadThumbnails(null, null)
            val repo: TabPresenter? = getTransitionRepo()
            val paths: List<String>? = repo?.tabsFor(getEditorHost())
            if (repo != null && paths != null && paths.size >= 2) {
                loadThumbnails(ListProtector.get(paths, 0), ListProtector.get(paths, 1))
            } else {
                pendingJob = CoroutineLauncher.launch(lifecycleScope, LoadThumbnailsCoroutine(this, null))
            }
        }
        currentSlot = slot
    }

    fun applyState(state: TransitionGenerateCondition) {
        currentState = state
        val textLength: Int = state.promptText?.length ?: 0
        val isGenerateReady: Boolean = state.firstFramePath != null && state.secondFramePath != null &&
            textLength <= 2000 && state.sceneCount > 0 && state.isNetConnect
        (generateButton.value as View).isEnabled = isGenerateReady
        (generateButton.value as View).isClickable = isGenerateReady
        ViewUtils.setViewVisibility(if (isGenerateReady) 8 else 0, primaryActionButton.value as View)
        if (!isGenerateReady) {
            setUiBusy(false, false)
        }
    }

    fun setPromptText(promptText: String?) {
        applyState(currentState.copy(promptText = promptText))
        val title: String = if (promptText == null || promptText.length == 0) {
            getString(2131834998)
        } else {
            promptText
        }
        (titleTextView.value as TextView).text = title
    }

    fun setEditorToolsVisible(visible: Boolean) {
        val helper: AIGCResultsPanelApi? = getStateHelper()
        if (helper != null && helper.isPanelShowing()) return
        if (visible) {
            val controller = getToolbarController()
            controller?.lockActions()
            getToolbarController()?.let { CommandDispatcher.setActionsEnabled(it, arrayOf(HistoryAction.UNDO, HistoryAction.REDO, HistoryAction.FULL_SCREEN), null, false, null, null) }
        } else {
            val controller = getToolbarController()
            controller?.unlockActions()
            getToolbarController()?.let { CommandDispatcher.setActionsEnabled(it, arrayOf(HistoryAction.FULL_SCREEN), null, true, null, null) }
        }
    }
}
