/*
 * Drives the AIGC effect recording flow around a shared ShortVideoContext and record controller.
 * onStart publishes a Preview state, marks the creative model's AIGC metadata and subscribes
 * listeners to split-record events and to the AIGC state holder; resetAigcState clears those marks
 * and removes the subscriptions. Effect recording, cancel, fragment deletion, task-creation
 * reporting and duration reporting build on that state, and the many callback parameters let the
 * host react at each step. The holder and dispatcher are either taken from lazies or cached in
 * fields, depending on lazyMode.
 */
package app.ui

import Y.AObjectS233S0100000_20_I1
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.IWorkflowManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.IAigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS416S0200000_20_I1
import org.json.JSONObject
import panel.core.StickerApiComponent

/**
 * AigcRecordingController：AIGC 特效录制流程的控制器。
 */
class AigcRecordingController(
    val shortVideoContext: ShortVideoContext,
    val recordController: RecordControlApi,
    val lifecycleOwner: LifecycleOwner,
    val recordSession: StickerApiComponent,
    val effectMessenger: EffectController2,
    val resultSignal: EventLiveData2<Unit>,
    val onRecordingChanged: (Boolean) -> Unit,
    val onStateEvent: (ActionEvent7) -> Unit,
    val onRecordStart: () -> Unit,
    val onBeforeShoot: () -> Unit,
    val onCountdownDone: () -> Unit,
    val onReset: () -> Unit,
    val onCancelEffect: () -> Unit,
    val onRecordingToggled: (Boolean) -> Unit,
    val onPhotoModeChanged: (Boolean) -> Unit,
    val onFlushEffect: () -> Unit,
    val onResumeRecord: () -> Unit,
    val onPrepare: () -> Unit,
    val onStop: () -> Unit,
    val onFlush: () -> Unit,
    val onComplete: () -> Unit,
    val hasPhotoMode: Boolean
) : RecordStateHandler() {

    // lazyMode < 0 时经由 Lazy 取值，否则按需创建并缓存在字段里
    val lazyMode = FeatureFlags52.lazyMode
    /**
     * Starts false. deleteLastFragment sets it false, cancelRecord sets it true, and
     * resetAigcState reads it before removing the state observer.
     */
    val isRecording = StateFlowFactory.create(false)

    /**
     * Cached instances used only when lazyMode is zero or above; each is filled on first need.
     */
    var aigcStateHolder: IAigcStateHolder? = null
    var eventHandler: AigcEventDispatcher? = null

    /**
     * Both lazies are non-null only when lazyMode is negative, which is exactly when the code
     * below dereferences them with !!.
     */
    val eventHandlerLazy: Lazy<AigcEventDispatcher>? =
        if (lazyMode < 0) lazy { AigcEventDispatcher() } else null
    val stateHolderLazy: Lazy<IAigcStateHolder>? =
        if (lazyMode < 0) lazy<IAigcStateHolder> { AigcStateHolder.getInstance() } else null

    var currentEffect: Effect? = null

    var effectRecording: Boolean = false
    var pendingCancel = false
    var startTime = 0L

    /**
     * Read once, when the controller is constructed.
     */
    val maxDuration = shortVideoContext.cameraComponentModel.mMaxDuration

    /**
     * If resolving the workflow manager throws ClassNotFoundException, the field is null.
     */
    val workflowManager: IWorkflowManager? = try {
        pluggableSpi(IWorkflowManager::class.java)
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * The listeners are kept in fields so that the same instances passed to observe can later be
     * handed to removeObserver.
     */
    val splitRecordListener = AObjectS233S0100000_20_I1(this, 422)
    val aigcStateListener = AObjectS233S0100000_20_I1(this, 423)

    /**
     * Replaced on each startEffectRecording, after the previous instance has been removed.
     */
    var stateObserver: AObjectS233S0100000_20_I1? = null

    override fun resetAigcState() {
        // The record-state observer is removed only while isRecording is false.
        if (!isRecording.value) {
            recordController.recordStateEvent().removeObserver(stateObserver)
        }
        // isAigcEffect is cleared even when the experiment is off; the remaining metadata resets
        // and observer removals run only when it is on.
        shortVideoContext.creativeModel.aigcMetadataModel.isAigcEffect = false
        if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
            return
        }
        val aigcMetadataModel = shortVideoContext.creativeModel.aigcMetadataModel
        aigcMetadataModel.isAIGCEffectRedesignEnabled = true
        aigcMetadataModel.isAigcEffect = false
        aigcMetadataModel.currentEffectSdkExtra = ""
        aigcMetadataModel.generationTriggerType = ""
        recordController.splitRecordEvent().removeObserver(splitRecordListener)
        // The holder comes from the lazy when lazyMode is negative; otherwise it comes from the
        // field, which is filled from AigcStateHolder.getInstance() on first use.
        val holder = if (lazyMode < 0) {
            stateHolderLazy!!.value
        } else {
            if (aigcStateHolder == null) {
                aigcStateHolder = AigcStateHolder.getInstance()
            }
            aigcStateHolder!!
        }
        holder.stateEvent().removeObserver(aigcStateListener)
    }

    override fun onStart(
        stateChange: RecordStateChange,
        recoverEvent: RecoverEvent
    ) {
        val recordingState = Preview()
        // 发布状态前确保事件分发器已创建
        if (lazyMode < 0) {
            eventHandlerLazy!!.value
        } else if (eventHandler == null) {
            eventHandler = AigcEventDispatcher()
        }
        AigcEventDispatcher.publishState(recordingState)
        // currentEffect is stored before the experiment check, so the reports in cancelRecord and
        // createAiTask can use it either way.
        currentEffect = recoverEvent.effect
        AIGCEffectPathRedesignExperiment.isEnabled().also { enabled ->
            if (enabled) {
                val aigcMetadataModel = shortVideoContext.creativeModel.aigcMetadataModel
                aigcMetadataModel.isAIGCEffectRedesignEnabled = true
                aigcMetadataModel.isAigcEffect = true
                aigcMetadataModel.currentEffectSdkExtra = recoverEvent.effect.sdkExtra
            }
        }
        // onResumeRecord runs whether or not the experiment is enabled.
        onResumeRecord()
        if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
            return
        }
        // Each listener is removed before it is observed again from STARTED on with
        // lifecycleOwner.
        recordController.splitRecordEvent().removeObserver(splitRecordListener)
        val holder2 = if (lazyMode < 0) {
            stateHolderLazy!!.value
        } else {
            if (aigcStateHolder == null) aigcStateHolder = AigcStateHolder.getInstance()
            aigcStateHolder!!
        }
        holder2.stateEvent().removeObserver(aigcStateListener)
        recordController.splitRecordEvent().observe(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            splitRecordListener
        )
        (if (lazyMode < 0) {
            stateHolderLazy!!.value
        } else {
            if (aigcStateHolder == null) aigcStateHolder = AigcStateHolder.getInstance()
            aigcStateHolder!!
        }).stateEvent().observe(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            aigcStateListener
        )
    }

    /**
     * Validity delegates to EffectFilter.isSupported on the event's effect.
     */
    override fun isEffectValid(effect: RecoverEvent): Boolean = EffectFilter.isSupported(effect.effect)

    /** 删除上一段录制 fragment，并恢复对应的变速信息。 */
    fun deleteLastFragment() {
        recordController.removeLastFragment(true, true, true)
        RecordFragmentCache.clear()
        val timeSpeedModels = shortVideoContext.cameraComponentModel.timeSpeedModelList()
        // Picks the last speed model, or null for an empty list; for example, a list of three
        // yields index 2.
        val lastTimeSpeed = if (timeSpeedModels.isEmpty()) null else timeSpeedModels[timeSpeedModels.size - 1]
        shortVideoContext.updateLastTimeSpeedModel(lastTimeSpeed)
        recordController.postRecordEvent(StickerSaveParams("delete last fragment"))
        isRecording.value = false
    }

    /** 进入特效录制态。 */
    fun startEffectRecording() {
        // onBeforeShoot and the shoot method change only when not already recording; the cast
        // expects currentValue to hold a Boolean.
        if (!(recordController.isRecording().currentValue() as Boolean)) {
            onBeforeShoot()
            shortVideoContext.shootMethod = "effect_generation"
        }
        // The old observer is removed before a new one is created and observed, so this class
        // keeps one stateObserver at a time.
        recordController.recordStateEvent().removeObserver(stateObserver)
        stateObserver = AObjectS233S0100000_20_I1(this, 431)
        recordController.recordStateEvent().observe(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            stateObserver!!
        )
        shortVideoContext.creativeModel.recordEffectModel.enterMethodFromEffect = null
        effectRecording = true
        onRecordingToggled(false)
    }

    /** 计算并上报当前特效录制时长。 */
    fun reportRecordDuration() {
        // Duration is the current time minus startTime, which createAiTask sets. For example, a
        // start at 10000 ms and a current time of 13500 ms give 3500. If createAiTask never ran,
        // startTime is 0 and the raw clock value is reported.
        currentEffect?.let { effect ->
            EffectReportUtils.reportDuration(
                EffectReportUtils.buildParams(shortVideoContext, effect),
                System.currentTimeMillis() - startTime
            )
        }
    }

    /** AIGC 生成任务创建上报。 */
    fun createAiTask() {
        if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
            return
        }
        // startTime is set before the null-effect check, so it is updated even when nothing is
        // reported.
        startTime = System.currentTimeMillis()
        val effect = currentEffect
        if (effect == null) {
            return
        }
        // With an empty trigger type, the task creation is reported at once; otherwise
        // CreateAiTaskWork is launched in a new scope on Dispatchers2.dispatcher.
        if (StringUtils4.isEmpty(shortVideoContext.creativeModel.aigcMetadataModel.generationTriggerType)) {
            EffectReportUtils.report(
                "ai_task_create",
                EffectReportUtils.buildParams(shortVideoContext, effect),
                MapUtils2.emptyMap()
            )
        } else {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.dispatcher),
                null,
                null,
                CreateAiTaskWork(this, effect, null)
            )
        }
    }

    /** 在录制生命周期协程里执行一次回调。 */
    fun launchWithCallback(function: () -> Unit) {
        // The work runs in lifecycleScope, so it is tied to the owner's lifecycle.
        CoroutineLauncher.launch(
            lifecycleOwner.lifecycleScope,
            Dispatchers2.dispatcher,
            null,
            LaunchCallbackWork(function, null)
        )
    }

    /** 取消 AIGC 录制并还原相关状态。 */
    fun cancelRecord() {
        // Cancel sets isRecording to true and leaves effect recording.
        isRecording.value = true
        effectRecording = false
        // The reset event is sent through the callback unless the context is in the story or photo
        // tab with the experiment off.
        if (!shortVideoContext.isStoryOrPhotoTab || AIGCEffectPathRedesignExperiment.isEnabled()) {
            launchWithCallback(
                AwS416S0200000_20_I1(this, createRecordEvent(false), 72)
            )
        }
        recordController.cancelRecording()
        // The cancel report and the effect message are sent only when there is a current effect.
        currentEffect?.let { effect ->
            EffectReportUtils.report(
                "ai_task_cancel",
                EffectReportUtils.buildParams(shortVideoContext, effect),
                MapUtils.mapOf(
                    Pair(
                        "cancel_from",
                        AigcPage.GENERATION_PAGE.getType()
                    )
                )
            )
            try {
                effectMessenger.sendEffectMsg(
                    41, 0L, 0L,
                    ViewUtils.jsonToString(JSONObject().put("name", "cancelRecord"))
                )
            } catch (e: EffectMessageException) {
                // A send failure is only built into a string, which is discarded.
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("Json exception ").append(e)
                )
            }
        }
        onRecordStart()
        onStop()
        // onFlush and CancelActionEvent run only for controllers built with hasPhotoMode.
        if (hasPhotoMode) {
            onFlush()
            onStateEvent(CancelActionEvent)
        }
    }

    companion object {
        /** 生成录制结束（isFinish = true）或重置时发送的事件。 */
        @JvmStatic
        fun createRecordEvent(isFinish: Boolean): StickerSaveParams {
            // Finish yields reason "AIGC finish record" with type 4; reset yields "AIGC reset
            // record" with type 0.
            val (reason, type) = if (isFinish) {
                Pair("AIGC finish record", 4)
            } else {
                Pair("AIGC reset record", 0)
            }
            val event = StickerSaveParams(reason)
            event.type = type
            return event
        }
    }
}
