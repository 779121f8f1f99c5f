/*
 * When PredictSettings enables prediction, warms up a predictor and registers
 * ChatPredictRegistry's feature listener on the ttm_social_dm producer. It also records monitoring
 * values in DMResourceManagementAiServiceMonitor. The pitayaReady, initReadyDuration and
 * initStartTime cells are written only while they still hold -1, so after the first write later
 * invocations leave them unchanged. Pitaya is triggered only when the current user has at least
 * one conversation or at least one portrait item.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.resourcemanage.monitor.DMResourceManagementAiServiceMonitor
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import kotlin.jvm.functions.Function1

/**
 * 开启时预热推理模型、注册特征监听，并记录 Pitaya 初始化监控。
 */
class DmPredictInitAction : LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        // With the setting off, the call does nothing at all.
        if (PredictSettings.get().enable) {
            // 创建模型实例用于预热/初始化
            val prefetchModel: SmartModel? = ChatPredictRegistry.createPredictor()
            if (prefetchModel != null) {
                prefetchModel.ensureReady()
            }
            // Registration is skipped when the producer is absent; the listener value must
            // implement FeatureChangeListener or the cast throws.
            FeatureServiceHolder.get().getProducer("ttm_social_dm", 2)
                ?.registerFeatureChangeListener(ChatPredictRegistry.featureListener.getValue() as FeatureChangeListener)
            val pitayaFlag: Boolean = PredictSettings.get().enableInitPitaya
            if (pitayaFlag) {
                val imMsgStore: ImMsgStore? = ServiceRegistry.find(ImMsgStore.KEY)
                val convCount: Int? = imMsgStore?.getConversations()?.size
                val portraitStore: PortraitStore = UserPortraitApiHolder.get().getPortraitStore()
                val userService: IUserService? = pluggableSpi(IUserService::class.java)
                val uid: String = userService?.getCurrentUserID() ?: ""
                val userPortraitItems = portraitStore.getCount(uid)
                // A null conversation count counts as none; either source being non-empty is
                // enough.
                if ((convCount != null && convCount > 0) || userPortraitItems > 0) {
                    val touchTs = System.currentTimeMillis()
                    // Readiness is sampled before the trigger, so is_pitaya_ready reflects the
                    // state before this call.
                    val ready = PitayaEngine.isReady()
                    val monitorTs: LazyValue<*>? =
                        if (MonitorSwitch.isEnabled()) {
                            DMResourceManagementAiServiceMonitor.pitayaReady
                        } else {
                            null
                        }
                    // Stores 1 or 0 only on the first write, and only while the monitor switch is
                    // on.
                    if (monitorTs != null && (monitorTs.value as IntCell).get() == -1) {
                        (monitorTs.value as IntCell).set(if (ready) 1 else 0)
                    }
                    PitayaEngine.trigger("dm_enter_chat_predict", null, null)
                    val touchDoneTs = System.currentTimeMillis()
                    val monitorDoneTs: LazyValue<*>? =
                        if (MonitorSwitch.isEnabled()) {
                            DMResourceManagementAiServiceMonitor.initReadyDuration
                        } else {
                            null
                        }
                    // The dm_pitaya_init_monitor event is sent at most once, by the invocation
                    // that first sets the ready timestamp.
                    if (monitorDoneTs != null && (monitorDoneTs.value as LongCell).get() == -1L) {
                        (monitorDoneTs.value as LongCell).set(touchDoneTs)
                        val sender = AccountService2.getEventSender()
                        val monitorStartTs = DMResourceManagementAiServiceMonitor.initStartTime
                        sender.sendEvent(
                            "dm_pitaya_init_monitor",
                            MapUtils2.toMap(
                                Pair("init_ready_duration", ((monitorDoneTs.value as LongCell).get() - (monitorStartTs.value as LongCell).get()).toString()),
                                Pair("is_pitaya_ready", (DMResourceManagementAiServiceMonitor.pitayaReady.value as IntCell).get().toString())
                            )
                        )
                    }
                }
            }

            val initStartTs = System.currentTimeMillis()
            val initMonitorStart: LazyValue<*>? =
                if (MonitorSwitch.isEnabled()) {
                    DMResourceManagementAiServiceMonitor.initStartTime
                } else {
                    null
                }
            // Only the first recorded start time is kept.
            if (initMonitorStart != null && (initMonitorStart.value as LongCell).get() == -1L) {
                (initMonitorStart.value as LongCell).set(initStartTs)
            }

            // The handle is overwritten on every call and becomes null when no loader service is
            // available.
            if (MonitorSwitch.isResourceEnabled()) {
                val dmLoader: IDMResourceLoadService? = ResourceLoadServiceHolder.get()
                DMResourceManagementAiServiceMonitor.resourceHandle =
                    dmLoader?.getResourceHandle(ReportDimension.DIMENSION_UID, false)
            }
            if (FeatureVariantGate.isVariantOne()) {
                // Under variant one, each call takes a new counter value and makes sure the
                // predict map holds a ConversationMonitor for it; putIfAbsent keeps any monitor
                // inserted between the check and the put.
                val picksId = (DMResourceManagementAiServiceMonitor.predictCounter.value as IntCell)
                    .nextValue()
                val predictMap = DMResourceManagementAiServiceMonitor.getPredictMap()
                if (predictMap[picksId] == null) {
                    predictMap.putIfAbsent(picksId, ConversationMonitor())
                }
            }
        }
    }
}
