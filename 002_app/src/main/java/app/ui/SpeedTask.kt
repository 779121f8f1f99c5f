package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.DTResourcePanelFragment
import editor.AsyncTrackHelper
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS106S0101000_23_I1
import kotlin.jvm.internal.AwS214S0300000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SpeedTask(
    private val sceneHost: SceneHost,
    diContainer: DiContainer
) : BasePanelPresenter2<SpeedResult, PanelProvider, SpeedState, SpeedActions>(sceneHost, diContainer), SpeedResult {

    private val diContainer = diContainer

    private var viewModel: AsyncTasksPanelViewModel? = null

    var panelManager: AIGCResultsPanelApi? = null

    var panelOffset = 0

    // A negative mode resolves the panel and view model lazily instead of caching DI lookups
    var mode: Int = FeatureFlags52.injectMode

    val curActivity: FragmentActivity? by DiProvider.provide(getDiContainer(), FragmentActivity::class.java, null)

    private val panelLazy: Lazy<AIGCResultsPanelApi?>? = if (mode < 0) lazy {
        getDiContainer().get(null, AIGCResultsPanelApi::class.java)
    } else null

    private val stateProvider: Function0<SpeedState> = AFwS144S0000000_23_I1.`get$arr$`(511)

    private val actionProvider: Function0<SpeedActions> = AwS526S0100000_23_I1(this, 1082)

    val fragmentHelper = FragmentTransactionHelper(R.id.gpp)

    private val modelLazy: Lazy<AsyncTasksPanelViewModel?>? = if (mode < 0) lazy {
        PanelViewModels.get(getDiContainer(), AsyncTasksPanelViewModel::class.java)
    } else null

    val magicDataApi: MagicDataApi? by DiProvider.provide(getDiContainer(), MagicDataApi::class.java, null)

    private val editorProInitApi: EditorProInitApi by DiProvider.resolve(getDiContainer(), EditorProInitApi::class.java, null)

    val editorProAdjustCanvasApi: EditorProAdjustCanvasApi by DiProvider.resolve(getDiContainer(), EditorProAdjustCanvasApi::class.java, null)

    val recordState = GanImagePage(false)

    private val editorProLoaderApi: EditorProLoaderApi? by DiProvider.provide(getDiContainer(), EditorProLoaderApi::class.java, null)

    private val panel: AIGCResultsPanelApi?
        get() {
            if (mode < 0) {
                return panelLazy!!.value
            }
            var manager = panelManager
            if (manager == null) {
                manager = getDiContainer().get(null, AIGCResultsPanelApi::class.java)
                panelManager = manager
            }
            return manager
        }

    private val nleModel: NLEModel?
        get() = getEditorContext()?.let { EditPageUtils.getNleModel(it) }

    private fun observeSignals() {
        editorProLoaderApi?.getLoaderState()?.observe(this, AObserverS211S0100000_23_I1(this, 248))
    }

    private fun showConfirmDialog(onConfirm: () -> Unit) {
        val ctx = curActivity ?: return
        val dialog = DialogBuilder3(ctx)
        dialog.setTitle(2131825589)
        dialog.setMessage(2131825586)
        dialog.cancelable = false
        DialogButtons.configure(dialog, AwS388S0200000_23_I1(this, onConfirm, 229))
        CreativeDialog(dialog).show()
        AigcEventReporter.reportExitEditorPopupShow(editModel, getEditorContext(), "click_next")
    }

    fun showToast(activity: Activity) {
        val toastBuilder = CreativeToastBuilder().apply {
            messageRes(2131851702)
            icon(R.raw.icon_tick_circle_fill)
            iconColorRes(R.attr.a2a)
            acrossActivities(true)
            duration(3000L)
        }
        CreativeToastHelper.show(activity, 1074, toastBuilder)
    }

    override fun getStateProvider() = stateProvider

    override fun hasTaskOfState(status: TaskStatus, aigcType: AigcSourceType): Boolean {
        return getViewModel()?.tasksState?.value?.tasks?.any {
            it.status == status && it.sourceType == aigcType
        } == true
    }

    override fun hasTasks(): Boolean = getViewModel()?.tasksState?.value?.tasks?.isNotEmpty() == true

    override fun getActionProvider() = actionProvider

    fun onTaskIconClicked() {
        TraceLogger.log(LogTags4.DEFAULT, "jdoe", "Async task manager component taskIconClicked")
        val activity = curActivity
        if (activity == null) {
            return
        }
        if (getViewModel() != null) {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.gpp)
            if ((fragment as? DTResourcePanelFragment) is AsyncTasksPanelFragment) {
                return
            }
        }
        if (panel?.isPanelShowing() == true) {
            panel?.dismissPanel()
        }
        getViewModel()?.let {
            val asyncStatus = if (it.activeTasks.isNotEmpty()) 1 else 0
            val reporter = it.getReporter()
            val params = TaskEventReporter.buildParams(TaskEventReporter.baseParams(), reporter.pageInfo, it.taskIds)
            if (params != null) {
                params.put("async_status", asyncStatus.toString())
                EventTracker2.onEvent("async_popup_click", params.params)
            }
        }
        lifecycleScope.launch {
            ShowTasksPanelJob(this@SpeedTask, activity)()
        }
    }

    override fun needsConfirmation(): Boolean {
        val currentValue = getViewModel()?.tasksState?.value
        return AsyncTrackHelper.hasAsyncSlots(editModel, nleModel) || DraftTypeChecks.hasPendingTasks(currentValue)
    }

    override fun setPanelVisible(visible: Boolean) {
        if (visible) {
            if (getState().enabled) show()
        } else {
            hide()
        }
    }

    override suspend fun refreshTasks() {
        getViewModel()?.refreshTasks()
    }

    fun applyBottomOffset(bottomOffset: Int) {
        val offset = computeBottomOffset(bottomOffset)
        if (getState().enabled) {
            setState(AwS106S0101000_23_I1(this, offset, 9))
        }
    }

    override fun getPanelProvider(): Function0<PanelProvider> = AFwS144S0000000_23_I1.`get$arr$`(512)

    override fun onNextClicked(onNext: () -> Unit, onCancel: () -> Unit): Boolean {
        val currentVm = getViewModel() ?: return false
        val currentValue = currentVm.tasksState?.value ?: return false
        if (needsConfirmation()) {
            if (AsyncTrackHelper.hasBlockingSlots(editModel, nleModel) || DraftTypeChecks.hasBlockingTasks(currentValue)) {
                val ac = curActivity ?: return true
                val toast = ToastBuilder(ac)
                toast.setMessage(2131825604)
                toast.show()
                return true
            }
            showConfirmDialog(onNext)
            return true
        }
        if (currentValue.tasks.filter {
                it.sourceType == AigcSourceType.EDITOR_PRO_AIGC_T2V ||
                    it.sourceType == AigcSourceType.EDITOR_PRO_AIGC_T2I
            }.filter {
                it.status == TaskStatus.PROCESSING
            }.size == currentValue.taskCount) {
            getViewModel()?.finishTasks()
            return false
        }
        if (currentValue.taskCount == 0) {
            getViewModel()?.finishTasks()
            return false
        }
        val ctx = curActivity ?: return false
        val dialog = DialogBuilder3(ctx)
        dialog.setMessage(2131851717)
        dialog.cancelable = false
        DialogButtons.configure(dialog, AwS214S0300000_23_I1(this, onNext, onCancel, 22))
        CreativeDialog(dialog).show()
        getViewModel()?.let {
            it.getReporter().reportExitPopupShow("click_next", it.taskIds)
        }
        return true
    }

    fun computeBottomOffset(bottomOffset: Int?): Int {
        val actualBottomOffset = bottomOffset ?: ControlViewHeight.get()
        return (if (actualBottomOffset <= 0) PanelTopOffset.get() else actualBottomOffset) +
            DensityUtils.roundToPx(DimensionUtils.dp(16))
    }

    override fun getDiContainer(): DiContainer = diContainer

    val editModel: VideoPublishEditModel?
        get() = EditModelHolder.current()?.getEditModel()

    fun getViewModel(): AsyncTasksPanelViewModel? {
        if (mode < 0) {
            return modelLazy!!.value
        }
        var model = viewModel
        if (model == null) {
            model = PanelViewModels.get(getDiContainer(), AsyncTasksPanelViewModel::class.java)
            viewModel = model
        }
        return model
    }

    fun observeEditorSignals() {
        editorProInitApi.getInitSignal().subscribe(this, AObjectS235S0100000_23_I1(this, 274))
        editorProAdjustCanvasApi.getCanvasSignal().subscribe(this, AObjectS235S0100000_23_I1(this, 275))
    }

    override fun onDestroy() {
        super.onDestroy()
        AsyncTaskManagerProvider.get()?.removeListener("AsyncTaskViewModel", NoOpTaskListener(), false)
    }

    override fun onStart() {
        super.onStart()
        observeSignals()
    }

    fun observeDeleteSlot() {
        val editorContext = getEditorContext() ?: return
        editorContext.getEventHub().getLiveData("delete_slot_event")?.observe(this, DeleteSlotObserver.INSTANCE)
    }

    val isDraftWithFailedTasks: Boolean
        get() = getViewModel()?.let {
            val editModel = it.getEditModel()
            editModel?.creativeModel?.let { model ->
                model.isAsyncTaskFailed && (!editModel.mIsFromDraft || editModel.mDraftToEditFrom == 6)
            }
        } == true

    override fun updateTaskCountAndSync() {
        var total: Int? = null
        getViewModel()?.let {
            val uncanceledTasks = it.tasksState.value.tasks.filter { task -> task.status != TaskStatus.FAILED }
            total = uncanceledTasks.size
            DraftTypeChecks.saveToEditModel(editModel, it.tasksState.value)
        }
        val canvas = nleModel
        if (canvas != null && canvas.getMainTrack() != null) {
            AsyncTrackHelper.syncTaskCount(editModel, nleModel, total)
        }
    }

    override fun syncTasksWithDraft(allTasks: Boolean) {
        getViewModel()?.let {
            val isDraft = it.getEditModel()?.creativeModel?.draftInfoModel?.isDraft == true

            val tasks = if (allTasks) {
                it.panelTasks.filter { task -> task.status != TaskStatus.COMPLETE }
            } else {
                it.panelTasks.filter { task -> task.status == TaskStatus.STOPPED }
            }

            if (isDraft) {
                if (!allTasks) {
                    it.resetTasks()
                    if (!it.draftTaskIds.containsAll(it.currentTaskIds)) {
                        TraceLogger.log(LogTags4.DEFAULT, "jdoe", "user edit draft with async tasks, reset draft checked")
                        AsyncTaskManagerProvider.get()?.getTaskFlow()?.let { flow ->
                            AigcDraftSync.setDraftChecked(it.getCreationId(), false)
                        }
                    }
                }

                tasks.forEach { task ->
                    if (allTasks) {
                        if (!it.draftTaskIds.contains(task.taskId)) {
                            TraceLogger.log(LogTags4.DEFAULT, "jdoe", "new task in this edit ${task.taskId}, cancel")
                            it.cancelTask(task.taskId, true)
                        }
                    } else {
                        it.cancelTask(task.taskId, true)
                    }
                }
            } else {
                if (!allTasks) {
                    it.resetTasks()
                }
                tasks.forEach { task ->
                    it.cancelTask(task.taskId, true)
                }
            }

            // judge if all tasks completed and update the draft sync state
            if (it.tasksState.value.tasks.isEmpty() && it.tasksState.value.taskRecords.isNotEmpty()) {
                val maxVersion = it.tasksState.value.tasks.maxOfOrNull { task -> task.version }
                if (maxVersion != null && maxVersion > 20) {
                    TraceLogger.log(LogTags4.DEFAULT, "jdoe", "all tasks completed. set draft checked true")
                    AsyncTaskManagerProvider.get()?.getTaskFlow()?.let { flow ->
                        AigcDraftSync.setDraftChecked(it.getCreationId(), true)
                    }
                }
            }
        }
    }

    companion object
}
