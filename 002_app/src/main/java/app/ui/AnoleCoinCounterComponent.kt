/*
 * Drives a coin-counter ad component. It shows or hides a timer pendant through an optional
 * controller and logs ad task events. onAppear and initWidget set shouldShowTimerPendant from the
 * controller, and onHide and host visibility changes act on the pendant only while that flag is
 * true. onAppear also sends an "othershow" event. A customized business event whose
 * coin_task_event_type is taskCompleted or rewardCompleted picks an event from the lazily resolved
 * AdTaskState and logs it with the task id and the controller's log parameters.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import kotlin.jvm.internal.AwS116S0101000_33_I1
import kotlin.jvm.internal.AwS35S0102000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

class AnoleCoinCounterComponent(
    model: AnoleComponentModel,
    componentData: AdComponentData,
    host: ComponentHost2,
    context: Context,
    pendantController: CoinPendantController?
) : AnoleComponent2(model, componentData, host, context) {

    // 金币组件显示时，是否展示倒计时动态挂件
    private var shouldShowTimerPendant: Boolean
    private val coinPendantController = pendantController
    /**
     * Read through value on each task event, then cast to Number and converted to Int.
     */
    private val taskId = LazyFactory.create(AwS536S0100000_33_I1(componentData, 1434))
    /**
     * Cast to AdTaskState when a task event arrives; its finishAdEvent, rewardAdEvent and
     * rewardFailAdEvent fields cache the events built in onEvent.
     */
    private val taskState = LazyFactory.create(AwS429S0200000_33_I1(componentData, model, 83))

    init {
        // Starts false, so onHide and visibility events leave the pendant alone until onAppear or
        // initWidget asks the controller.
        shouldShowTimerPendant = false
    }

    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        // 判断是否展示挂件
        shouldShowTimerPendant = coinPendantController?.shouldShowPendant(editPreviewApi.coinRewardData) ?: false
        // logComponentType only builds a type message and releases the builder; it changes no
        // state.
        logComponentType()
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("didShow showTimerPendantView = ").append(shouldShowTimerPendant))
        if (shouldShowTimerPendant) {
            // The pendant is placed at the layout's top and left, truncated to Int (top 12.7 gives
            // 12), or at 0,0 when layout is null; the lifecycle owner is looked up from
            // lifecycleHelper and is null when the helper is null.
            coinPendantController?.attachPendant(this.lifecycleHelper?.let { ViewTreeLifecycleOwner.get(it) }, this.lifecycleHelper, editPreviewApi.coinRewardData, if (editPreviewApi.layout != null) editPreviewApi.layout!!.top.toInt() else 0, if (editPreviewApi.layout != null) editPreviewApi.layout!!.left.toInt() else 0)
            coinPendantController?.showPendant(editPreviewApi.coinRewardData)
            logComponentType()
        }

        // The tag falls back to "anole_ad" and the refer to "anole_cta" when logInfo or the field
        // is null; put and putString take the value first and the key second.
        val eventBuilder = EventBuilderFactory.create(editPreviewApi.logInfo?.tag ?: "anole_ad", "othershow", editExitApi.adInfo)
        eventBuilder.putString(editPreviewApi.logInfo?.refer ?: "anole_cta", "refer")
        eventBuilder.put(editPreviewApi.ID, "component_id")
        eventBuilder.put(editExitApi.adInfo.anoleModel?.templateID, "template_id")
        eventBuilder.put(editPreviewApi.type, "component_type")

        // is_lynx is always reported as 0 for this component.
        eventBuilder.put(0, "is_lynx")

        // Sent on every onAppear call, whether or not the pendant is shown.
        eventBuilder.send()
    }

    override fun isCoinCounter() = false


    override fun logComponentType() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("AnoleCoinCounterComponent,type:").append(this.editPreviewApi.type))
    }

    override fun onHide() {
        super.onHide()
        // 如果需要展示挂件（倒计时动态挂件）
        if (shouldShowTimerPendant) {
            logComponentType()
            // Only a pendant that was judged showable is hidden here.
            coinPendantController?.hidePendant(editPreviewApi.coinRewardData)
        }
    }

    override fun initWidget(group: ViewGroup, callback: ComponentCallback) {
        super.initWidget(group, callback)
        logComponentType()
        // isRefine gets a wrap-content FrameLayout built on editStickerScene.
        isRefine = FrameLayout(this.editStickerScene).apply {
            ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        // 判断是否展示挂件
        shouldShowTimerPendant = coinPendantController?.shouldShowPendant(editPreviewApi.coinRewardData) ?: false
        logComponentType()
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("initCoinWidget shouldShowTimerPendantView = ").append(shouldShowTimerPendant))
    }

    override fun onEvent(event: BusinessEvent) {
        // The base class handles the event before this component reacts to it.
        super.onEvent(event)
        when (event) {
            is HostVisibilityEvent -> {
                logComponentType()
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("HostVisibilityChanged visibility = ").append(event.visible))
                if (!shouldShowTimerPendant) {
                    // This returns from onEvent entirely, so without a pendant visibility changes
                    // only produce log messages.
                    return
                }
                if (event.visible) {
                    logComponentType()
                    // showTimerPendant
                    coinPendantController?.showPendant(editPreviewApi.coinRewardData)
                } else {
                    logComponentType()
                    // hideTimerPendant
                    coinPendantController?.hidePendant(editPreviewApi.coinRewardData)
                }
            }
            is BusinessCustomizedEvent -> {
                var taskEventType: String? = null
                var isSuccess: Boolean? = null
                try {
                    // as? gives null for a missing key or a value of the wrong type, so
                    // {"isSuccess": "true"} yields isSuccess null.
                    taskEventType = event.params["coin_task_event_type"] as? String
                    isSuccess = event.params["isSuccess"] as? Boolean
                } catch (e: Exception) {
                    // 参数读取失败时，结果视为未知，继续处理
                    isSuccess = null
                }
                logComponentType()
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("BusinessCustomized taskEventType = ").append(taskEventType))
                logComponentType()
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("BusinessCustomized params = ").append(coinPendantController?.getLogParams(editPreviewApi.coinRewardData)))
                // With no event type, the handler only logs; unknown types also fall through the
                // when and log nothing further.
                if (taskEventType != null) {
                    logComponentType()
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("BusinessCustomized taskId = ").append((taskId.value as Number).toInt()))
                    when (taskEventType) {

                        "taskCompleted" -> {
                            val taskState = this.taskState.value as AdTaskState
                            val params = coinPendantController?.getLogParams(editPreviewApi.coinRewardData)
                            val _taskId = (this.taskId.value as Number).toInt()
                            if (params != null) {
                                // 开关小于 0 时使用懒加载事件，否则首次使用时创建并缓存
                                val adEvent = if (taskState.featureFlag < 0) {
                                    taskState.failedAdLazy!!.value as AdEventType
                                } else {
                                    // Defines "adtask_finish" with five parameter keys, one of
                                    // them TASK_FINISH_PARAM, and caches it on the task state so
                                    // later completions reuse it.
                                    taskState.finishAdEvent ?: AdEventFactory.define(
                                        taskState.taskName,
                                        "adtask_finish",
                                        AdTaskLogKeys.eventFactory.combine(AdTaskParamKeys.FIRST_EVENT_PARAM, AdTaskParamKeys.SECOND_EVENT_PARAM, AdTaskParamKeys.THIRD_EVENT_PARAM, AdTaskParamKeys.FOURTH_EVENT_PARAM, AdTaskParamKeys.TASK_FINISH_PARAM)
                                    ).also { newEvent -> taskState.finishAdEvent = newEvent }
                                }
                                // Logs the chosen event together with the Int task id and the
                                // controller's parameters.
                                taskState.logAd(adEvent, AwS35S0102000_33_I1(_taskId, params, 3))
                            }

                        }

                        "rewardCompleted" -> {
                            val taskState = this.taskState.value as AdTaskState
                            val params = coinPendantController?.getLogParams(editPreviewApi.coinRewardData)
                            val _taskId = (this.taskId.value as Number).toInt()
                            // Only an explicit true counts as success; null from a missing,
                            // wrong-typed or unreadable value leads to "reward_finish_fail".
                            val succeeded = isSuccess == true
                            if (params != null) {
                                val adEvent = if (!succeeded) {
                                    if (taskState.featureFlag < 0) {
                                        taskState.rewardFailAdLazy!!.value as AdEventType
                                    } else {
                                        // The failure event uses the first four keys, without
                                        // TASK_FINISH_PARAM, and is cached separately from the
                                        // success event.
                                        taskState.rewardFailAdEvent ?: AdEventFactory.define(
                                            taskState.taskName,
                                            "reward_finish_fail",
                                            AdTaskLogKeys.eventFactory.combine(AdTaskParamKeys.FIRST_EVENT_PARAM, AdTaskParamKeys.SECOND_EVENT_PARAM, AdTaskParamKeys.THIRD_EVENT_PARAM, AdTaskParamKeys.FOURTH_EVENT_PARAM)
                                        ).also { newEvent -> taskState.rewardFailAdEvent = newEvent }
                                    }
                                } else if (taskState.featureFlag < 0) {
                                    taskState.rewardedAdLazy!!.value as AdEventType
                                } else {
                                    // The success event "reward_finish" is defined once and cached
                                    // in rewardAdEvent.
                                    taskState.rewardAdEvent ?: AdEventFactory.define(
                                        taskState.taskName,
                                        "reward_finish",
                                        AdTaskLogKeys.eventFactory.combine(AdTaskParamKeys.FIRST_EVENT_PARAM, AdTaskParamKeys.SECOND_EVENT_PARAM, AdTaskParamKeys.THIRD_EVENT_PARAM, AdTaskParamKeys.FOURTH_EVENT_PARAM)
                                    ).also { newEvent -> taskState.rewardAdEvent = newEvent }
                                }
                                // The same task id and parameters are passed to logAd whether the
                                // reward succeeded or failed.
                                taskState.logAd(adEvent, AwS116S0101000_33_I1(_taskId, params, 21))
                            }

                        }

                    }
                }
            }
        }
    }

    override fun isReady(): ComponentReadyState {
        // Readiness is always reported as success, with no error message.
        return ComponentReadyState(isSuccess = true, errorMsg = null)
    }

}
