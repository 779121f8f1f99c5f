/*
 * Holds one avatar stylization job: its style, crop path, server result and a LiveData of load
 * events. start subscribes once to an AvatarTaskSubscriber, which stores the emitter here and
 * either downloads a finished result or calls generateAvatar once a crop exists. Each emitted
 * event updates stateLiveData. cancel marks the job, completes the emitter and asks the server to
 * cancel any known task id. cancelled and taskId are volatile so that writes are visible to
 * callbacks on other threads.
 */
package app.ui

import X._02um
import X._03OW
import X._04Fx
import X._08Y0
import X._1HGn
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarCreateReq
import webcast.data.multi_guest_social_data.Avatar

class StylizeCallback(
    val style: Int,
    val styleId: Long,
    var onCropReady: ((callback: (String) -> Unit) -> Unit)?
) {
    /**
     * Set by AvatarTaskSubscriber on subscription. While it is null, the failure event from
     * generateAvatar goes nowhere.
     */
    var emitter: _08Y0<AvatarLoadEvent>? = null

    @Volatile
    var cancelled = false

    @Volatile
    var taskId: Long? = null

    var imageUri: String? = null

    var cropFilePath: String? = null
    val stateLiveData = MutableLiveData<AvatarLoadEvent?>(null)

    // 特效result
    var avatarResult: Avatar? = null

    // 是否已订阅
    var subscribed = false

    fun canRetry(): Boolean {
        // Retry is allowed only when the job is not cancelled, the last event failed, a crop file
        // exists, and the result is missing or has status 1.
        if (cancelled) {
            return false
        }
        val stateEvent = stateLiveData.value
        if (stateEvent?.state == StateEnum.STATE_FAILED && cropFilePath != null) {
            return when (avatarResult?.status) {
                1 -> true
                else -> avatarResult == null
            }
        }
        return false
    }

    fun start() {
        // Later start calls do nothing, because the flag is never reset here.
        if (subscribed) {
            return
        }
        subscribed = true
        RxUtils.subscribeObservable(
            _02um.LJIJJLI(AvatarTaskSubscriber(this)).LJJJZ(_04Fx.LIZIZ()),
            null,
            { state ->
                LiveLogger.info("GenerateTask", "updateState $state")
                // Success clears the LiveData to null instead of storing the event. A progress
                // event without an icon inherits the previous event's icon.
                if (state.state == StateEnum.STATE_SUCCEED) {
                    stateLiveData.setValue(null)
                } else {
                    if (state.state == StateEnum.STATE_PROGRESS) {
                        if (state.icon == null) {
                            state.icon = stateLiveData.value?.icon
                        }
                    }
                    stateLiveData.setValue(state)
                }
            },
            { throwable ->
                LiveLogger.info(
                    "GenerateTask",
                    "onError task=$this ${throwable.stackTraceToString()}"
                )
            })
    }

    // crop callback后生成结果
    fun generateAvatar() {
        if (cancelled) {
            return
        }
        val cropFilePath = cropFilePath
        // With no crop path, the method emits a failed event and completes the stream instead of
        // calling the server.
        if (cropFilePath == null) {
            emitter?.onNext(
                AvatarLoadEvent(this, StateEnum.STATE_FAILED, 0, null, "generate_fail")
            )
            emitter?.onComplete()
            return
        }
        LiveLogger.info("GenerateTask", "startCreateAvatar")
        val styleId = styleId
        val callback = GenerateCallback(this)
        val dispatcher = AvatarDataManager.messageDispatcher
        val task = GenerateTask(cropFilePath, styleId, callback, dispatcher)
        task.startTime = System.currentTimeMillis()
        LiveLogger.info("AvatarGenerateTask", "start imageUri=$cropFilePath, styleId=$styleId")
        // This key, built from style and crop path, is what AvatarResultListener compares pushed
        // results against.
        task.currentAvatarKey = AvatarDataManager.getAvatarKey(styleId, cropFilePath)
        val listener = AvatarResultListener(task)
        task.resultListener = listener
        // Registering the listener before the request is sent lets a pushed result reach the task
        // even if it arrives before the create response.
        if (dispatcher != null) {
            dispatcher.listeners.add(listener)
        }
        val req = AvatarCreateReq()
        req.imageUri = cropFilePath
        req.styleId = styleId
        req.applier = AvatarDataManager.getApplier()
        req.common = AvatarDataManager.getCommonParams()
        // The request's disposables belong to the task, and its success or failure goes to the
        // task's own handlers.
        RxUtils.subscribeWithDisposables(
            ApiResponseHelper.handle(
                ApiClient.getInstance().create(IAvatarAPI::class.java).createAvatar(req)
                    .LJJIJIIJI(_03OW.LIZ())
                    .LJJ(_1HGn.LIZIZ)
                    .LJIILL(CreateAvatarSuccessHandler)
                    .LJIIL(CreateAvatarErrorHandler)
            ).LJFF(ResponseTransformer()),
            task.disposables,
            { response -> task.onCreateSuccess(response) },
            { throwable -> task.onCreateFailed(throwable) }
        )
    }

    fun cancel(disposables: DisposableBag, callback: (() -> Unit)?) {
        LiveLogger.info("GenerateTask", "cancel cur:$cancelled id:$taskId")
        // A repeated cancel only runs the callback. The first cancel calls the server only when
        // taskId is set, and runs the callback on either outcome; with a null taskId the callback
        // is never run.
        if (cancelled) {
            callback?.invoke()
            return
        }
        cancelled = true
        emitter?.onComplete()

        taskId?.let { taskId ->
            RxUtils.subscribeWithDisposables(
                AvatarDataManager.cancelAvatar(taskId).LJJ(_04Fx.LIZIZ()),
                disposables,
                { callback?.invoke() },
                { callback?.invoke() }
            )
        }
    }

}
