/*
 * Drives the AIGC offline generation step of the recorder. AIGCOriginal dependencies come from
 * diContainer, and AIGCOfflineProcessingViewModel acts as the hub: lifecycle callbacks, back
 * presses and task submissions are all dispatched into it as actions. onCreate registers
 * offlineHandler with the sticker component and starts three collectors on lifecycleScope. They
 * react to processing state, to completion events and to button clicks. A finished generation
 * either has its result written in the background (countdown case) or opens the edit page, which
 * hides this component. show and hide wrap the base behaviour with Started/Done events on
 * eventChannel, which stateFlow exposes read-only.
 */
package com.ss.android.ugc.gamora.recorder.sticker.aigc

import androidx.lifecycle.lifecycleScope
import android.content.Intent
import app.ui.AigcActionHandler
import app.ui.AigcComponent
import app.ui.AigcTaskState2
import app.ui.AIGCOfflineEffectHandler
import app.ui.ApiComponent
import app.ui.BackAction
import app.ui.BackPressedAction
import app.ui.BufferOverflow
import app.ui.ButtonClick
import app.ui.ChannelFactory2
import app.ui.CreativeIntentHelper
import app.ui.CreativeInfoIntents
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.Dispatchers2
import app.ui.EditRouter
import app.ui.ExitApiComponent
import app.ui.ExitButtonAction
import app.ui.ExitSource
import app.ui.FlowKt2
import app.ui.HideDone
import app.ui.HideStarted
import app.ui.LazyFactory
import app.ui.OfflineDone
import app.ui.OfflineListener
import app.ui.OfflineReadyAction
import app.ui.PauseAction
import app.ui.ProcessingState
import app.ui.RecordAdapterApi
import app.ui.RecordApiComponent
import app.ui.RecordControlApi
import app.ui.SceneHost
import app.ui.SettingsManager2
import app.ui.ServiceLocator5
import app.ui.ShortVideoUtils
import app.ui.ShowDone
import app.ui.ShowStarted
import app.ui.StopAction
import app.ui.SubmitOfflineAction
import app.ui.TaskProgressAction
import app.ui.launch
import camera.CameraApiComponent
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import component.BaseComponent
import org.json.JSONException
import org.json.JSONObject
import panel.core.StickerApiComponent

/**
 * Serves as its own AigcComponent and ApiComponent, so offlineHandler and the dispatched actions
 * receive this instance as the AIGC API.
 */
class AIGCGenerationComponent(
    private val lifecycleOwner: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent(lifecycleOwner), AigcComponent, DiContainerOwner {
    /**
     * Each dependency is resolved from diContainer. The code treats stickerApiComponent,
     * cameraApiComponent and shortVideoContext as possibly null and reaches them through ?. calls.
     */
    val stickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)
    val shortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    val cameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    val recordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    val recordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)
    val recordApiComponent by DiProvider.inject(diContainer, RecordApiComponent::class.java, null)
    val recordExitApi by DiProvider.inject(diContainer, ExitApiComponent::class.java, null)
    
    /**
     * Receives this component each time a GENERATING state is collected in onCreate.
     */
    val processingHolder by LazyFactory.create { ServiceLocator5.getInstance().getAigcGenerationManager() }
    /**
     * Scoped to the scene through sceneViewModel. All actions in this class go to this one
     * instance.
     */
    val offlineViewModel: AIGCOfflineProcessingViewModel by LazyFactory.create {
        lifecycleOwner.sceneViewModel(AIGCOfflineProcessingViewModel::class.java)
    }
    /**
     * Built once on first use. The same instance is therefore the one registered in onCreate or
     * ON_START, unregistered in ON_STOP, and given listeners in registerListener.
     */
    val offlineHandler by LazyFactory.create {
        AIGCOfflineEffectHandler(
            shortVideoContext,
            this,
            cameraApiComponent?.getEffectController(),
            recordControlApi,
            recordAdapterApi,
            stickerApiComponent,
            getAigcApi(),
            recordApiComponent,
            cameraApiComponent
        )
    }
    /**
     * Builds a fresh AigcTaskState2 on every call, so no state is shared between callers.
     */
    private val sessionStateProvider: () -> AigcTaskState2 = { 
        AigcTaskState2()
    }

    /**
     * Reads offlineViewModel.actions only when invoked, so the view model is not created until
     * then.
     */
    private val actionProvider: () -> AigcActionHandler = {
        offlineViewModel.actions
    }

    override fun getSessionStateProvider(): () -> AigcTaskState2 = sessionStateProvider
    override fun getActionProvider(): () -> AigcActionHandler = actionProvider

    fun getAigcApi(): AigcComponent = this

    /**
     * The result of getAigcApi() is discarded; both paths return this.
     */
    override fun getApiComponent(): ApiComponent {
        getAigcApi()
        return this
    }

    /**
     * A read-only view of eventChannel, so outside observers see the Show/Hide events but cannot
     * emit.
     */
    override val stateFlow by LazyFactory.create {
        FlowKt2.readOnly(eventChannel)
    }
    
    override val button2State get() = offlineViewModel.buttonState

    /**
     * A FAILED state is checked first and always allows the transition. For example, FAILED with
     * errorType DOWNLOAD gives true, while GENERATING with DOWNLOAD gives false. Any other state
     * with hasError false gives true.
     */
    fun shouldAllowTransition(tb: ProcessingState, hasError: Boolean): Boolean {
        when {
            tb.processingState == "FAILED" -> return true
            tb.errorType in setOf("POST_PROCESSING", "DOWNLOAD") -> return false
        }
        return !hasError
    }

    val eventChannel by LazyFactory.create {
        // Uses the DROP_OLDEST policy, so a burst of events displaces older buffered ones rather
        // than making tryEmit fail.
        ChannelFactory2.create<Any>(0, 2, BufferOverflow.DROP_OLDEST)
    }

    override fun show() {
        // The Started/Done pair brackets super.show(), so collectors can tell when the transition
        // begins and when it has finished.
        eventChannel.tryEmit(ShowStarted)
        super.show()
        eventChannel.tryEmit(ShowDone)
    }

    override fun hide() {
        eventChannel.tryEmit(HideStarted)
        super.hide()
        eventChannel.tryEmit(HideDone)
    }

    override fun onCreate() {
        super.onCreate()
         // If this setting reads false, the handler is registered once here and never unregistered
         // in this class. Otherwise registration follows ON_START/ON_STOP, so it stays attached
         // only while the host is started.
         val rmOnDestroyEnabled = SettingsManager2.getInstance().getBooleanValue(31744, "remove_aigc_offline_handler_on_destroy", true, true)
         if (!rmOnDestroyEnabled) {
             stickerApiComponent?.registerOfflineHandler(offlineHandler)
         } else {
             // 进入生命周期观察，ON_START 注册/ON_STOP 移除
             lifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
                 override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
                     if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                         stickerApiComponent?.registerOfflineHandler(offlineHandler)
                     } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                         stickerApiComponent?.unregisterOfflineHandler(offlineHandler)
                     }
                 }
             })
         }
        // All three collectors run on lifecycleScope and therefore end with the host lifecycle.
        val scope = lifecycleScope
        // 状态监听Job
        scope.launch {
            // Runs on every GENERATING emission, not only the first, so insertComponent may
            // receive this component repeatedly.
            offlineViewModel.processingState.collect { tb ->
                if (tb.processingState == "GENERATING") {
                    processingHolder.insertComponent(this@AIGCGenerationComponent)
                }
            }
        }
        // 事件监听Job
        scope.launch {
            // Only OfflineDone is handled. Its response may be a JSON document or a plain path;
            // handleGenerationResult resolves which.
            offlineViewModel.events.collect { event ->
                when (event) {
                    is OfflineDone -> handleGenerationResult(event.response, event.taskId)
                }
            }
        }
        // 按钮行为监听Job
        scope.launch {
            offlineViewModel.buttonAction.collect { action ->
                when (action) {
                    is ButtonClick -> if (shouldAllowTransition(offlineViewModel.processingState.value, false)) hide()
                    else -> {}
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Lifecycle stop and pause are forwarded to the view model as actions rather than handled
        // here.
        offlineViewModel.dispatch(StopAction)
    }

    override fun onPause() {
        super.onPause()
         offlineViewModel.dispatch(PauseAction)
    }

    /**
     * Returns false only when the component is hidden, leaving the press to other handlers;
     * otherwise it always consumes the press.
     */
    override fun onBackPressed(): Boolean {
        if (!this.isShowing()) return false
        val state = currentState()
        
        if (state.backPressedState?.value == true) {
            offlineViewModel.dispatch(BackPressedAction)
            return true
        }

        // A null generatingState passes this check. While the download has not failed, presses
        // toggle exitButtonState. The first press sets it true; the second clears it and
        // dispatches ExitButtonAction. Presses after that repeat the same pair.
        if (state.downloadState?.value != "FAILED" && state.generatingState?.value != false) {
            if (state.exitButtonState) {
                setState { copy(exitButtonState = false) }

                offlineViewModel.dispatch(
                    ExitButtonAction(
                        shortVideoContext,
                        ExitSource.EXIT_BUTTON.type
                    )
                )
                return true
            } else {
                setState { copy(exitButtonState = true) }
                return true
            }
        }

        // Reached when the download failed or generatingState is false, and a plain BackAction is
        // sent.
        offlineViewModel.dispatch(BackAction)
        return true
    }

    override fun registerListener(ij: OfflineListener) {
        offlineHandler.addListener(ij)
    }

    override fun onOfflineModelReady(model: AIGCOfflineModel) {
        offlineViewModel.dispatch(OfflineReadyAction(model))
    }

    override fun submitTaskProgress(taskId: String?, taskType: Long, offlineModel: AIGCOfflineModel?, creativeInfo: CreativeInfo?) {
        offlineViewModel.dispatch(
            TaskProgressAction(taskId, taskType, offlineModel, creativeInfo, this)
        )
    }

    override fun submitOfflineModelWithDelay(model: AIGCOfflineModel?, creativeInfo: CreativeInfo?,delay: Boolean ) {
        offlineViewModel.dispatch(
            SubmitOfflineAction(
                model, 
                shortVideoContext?.creativeInfo, 
                this, 
                if(delay) 10000 + 5000L else 0L,
                delay
            )
        )
    }

    /**
     * The countdown path hands the resolved path to a background write and returns without opening
     * the edit page. The other path passes the raw string to buildOfflineIntent, which resolves it
     * again. If shortVideoContext is null, no intent is built and nothing happens.
     */
    fun handleGenerationResult(localFilePath: String, parsedTaskId: String) {
        val resolvedPath = parseLocalFilePath(localFilePath)
        val model = offlineViewModel.processingState.value.offlineModel
        // A null model or a null shortVideoContext makes this false, so the edit path is taken.
        if (model?.isAttachCountdownEffect == true && shortVideoContext?.let { ShortVideoUtils.isCountdownSupported(it) } == true) {
            lifecycleScope.launch(Dispatchers2.background) {
                offlineViewModel.writeGenerationCompleteInfo(resolvedPath, parsedTaskId)
            }
            return
        }
        val intent = buildOfflineIntent(localFilePath, parsedTaskId)
        if (intent != null) {
            // hide() runs as the callback of openEdit, so the component hides only through that
            // route.
            EditRouter.getInstance().openEdit(lifecycleOwner.requireSceneContext(), intent) { hide() }
        }
    }

    /**
     * Copies the creative model and marks its aigcOfflineModel as offline-generated with the task
     * id. The original model in shortVideoContext is left unchanged.
     */
    private fun buildOfflineIntent(localFilePath: String, parsedTaskId: String?): Intent? {
        val path = parseLocalFilePath(localFilePath)
        val context = shortVideoContext ?: return null
        return Intent().also {intent ->
            CreativeInfoIntents.putCreativeInfo(intent, context.creativeInfo)
            CreativeIntentHelper.putCreativeModel(
                intent,
                context.creativeModel.copy(
                    aigcOfflineModel = context.creativeModel.aigcOfflineModel.copy(
                        isOfflineGenerated = true,
                        offlineTaskId = parsedTaskId
                    )
                )
            )
            intent.putExtra("shoot_way", context.shootWay)
            intent.putExtra("enter_from", "ai_generate_page")
            intent.putExtra("file_path", path)
            intent.putExtra("workspace", context.cameraComponentModel.mWorkspace)
        }
    }

    /**
     * Takes localFilePath from the first element of downloadResults. For example,
     * {"downloadResults":[{"localFilePath":"/x/out.mp4"}]} gives "/x/out.mp4". Input that is not
     * JSON, such as "/x/out.mp4" itself, throws JSONException and is returned unchanged. The same
     * happens for JSON with no array or an empty path.
     */
    private fun parseLocalFilePath(localFilePath: String): String {
        return try {
            JSONObject(localFilePath).optJSONArray("downloadResults")
                ?.optJSONObject(0)
                ?.optString("localFilePath", "")
                ?.takeIf { it.isNotEmpty() }
                ?: localFilePath
        } catch (e: JSONException) {
            localFilePath
        }
    }

    companion object
}
