package com.bytedance.android.livesdk.broadcast.video

import app.lambda.AnchorDialogListener
import Y.SubscribeSeiConsumer
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Message
import android.widget.FrameLayout
import app.ui.AbilityHost2
import app.ui.AlertDialogBuilder
import app.ui.ActionBinder
import app.ui.ApiErrorCodeException
import app.ui.ApiProvider
import app.ui.ApiProviderHolder
import app.ui.AnimatedImageView
import app.ui.AutoBrightenConsumer
import app.ui.AutoBrightenSecondConsumer
import app.ui.BattleStateListener
import app.ui.BroadcastLifecycleListener
import app.ui.BroadcastLazyHolder
import app.ui.BroadcastViewProvider
import app.ui.ColorUtils3
import app.ui.ContinueLiveListener
import app.ui.DebugFlags15
import app.ui.DefaultPopupListener
import app.ui.DisposableBag
import app.ui.EndLiveCancelListener
import app.ui.EventFactory
import app.ui.FinishCancelListener
import app.ui.FinishConfirmListener
import app.ui.FinishFeatureHelper
import app.ui.FinishPopupHelper
import app.ui.FragmentHolder7
import app.ui.FragmentManagerKey
import app.ui.FragmentVisibilityListener
import app.ui.GestureLayout2
import app.ui.IoScheduler
import app.ui.JsEvent
import app.ui.JsonUtils9
import app.ui.LazyValue
import app.ui.LiveCenterContainerView
import app.ui.LiveRoomCallbacks
import app.ui.LiveSettings5
import app.ui.LiveSettingsEntry
import app.ui.LoadingView3
import app.ui.Logger13
import app.ui.Observable2
import app.ui.PerformanceSession
import app.ui.PopupItem
import app.ui.PopupItemWrapper
import app.ui.PreloadHelper
import app.ui.PromptException
import app.ui.PushStateListener
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.SafActivity
import app.ui.SafConfig
import app.ui.SafFragment
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SpecialPopupListener
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.BackPressListener
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiCoHostFeedbackSubmitEvent
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.broadcast.end.BroadcastEndPreLayoutSetting
import com.bytedance.android.livesdk.broadcast.end.BroadcastPagePreloadSetting
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreFinishPopOptimizationSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.findActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler,
        BroadcastLifecycleListener, FragmentVisibilityListener, PushStateListener, BackPressListener,
        BattleStateListener, Handler.Callback, AbilityHost2, ScopeProvider {
    var streamUrlExtra: StreamUrlExtra? = null
    var isFirstFrameShown = false
    var liveSettingsEntry: LiveSettingsEntry? = null
    var broadcastViewProvider: BroadcastViewProvider? = null

    val broadcastHelper = DisposableBag()

    val lazyHolder2 = LazyValue<BroadcastLazyHolder>()

    var frameLayoutRoot: FrameLayout? = null

    var constraintRoot: ConstraintLayout? = null

    var cachedContentView: LiveCenterContainerView? = null
    var anchorStateHolder: GestureLayout2? = null

    var bottomContainer: FrameLayout? = null
    var finishPopView: LoadingView3? = null
    var fieldHolderC: FrameLayout? = null

    override fun handleMsg(msg2: Message) {
        when {
            msg2.what == 3 -> {
                val obj = HandlerHook.getMessageObj(msg2.obj)
                val errorCode = if (obj is PromptException) {
                    (obj as ApiErrorCodeException).errorCode
                } else 0
                handleStreamError(errorCode, "ping_anchor", false)
            }
            HandlerHook.getMessageObj(msg2.obj) is Exception -> if (msg2.what == 13) { // fetching the ngb rtmp url failed
                Logger13.e(TAG, "fetch ngb rtmp url failed")
                isFirstFrameShown = false
                startPushStream(findCert("bpea-459", 1476788233), false)
            }
            msg2.what == 13 -> { // fetched the ngb rtmp url, push with it
                isFirstFrameShown = false
                val url: String? = HandlerHook.getMessageObj(msg2.obj) as String?
                getRoom().streamUrl.rtmpPushUrl = (url) + streamUrlExtra!!.ngbPushUrlPrefix
                Logger13.i(TAG, "fetch ngb RTMP url, url = $url")
                startPushStream(findCert("bpea-460", 1476788233), false)
            }
        }
    }

    // #start Event Handler
    override fun onEventReceived(event: JsEvent) {
        if (event.name == "ttlive_report_success") {
            event.params?.run {
                val source = JsonUtils9.getString(this, "source", "")
                val action = event.params?.let {
                    JsonUtils9.getString(it, "action", "")
                }
                if ("message" == source && "" == action) {
                    val content = event.params?.let {
                        JsonUtils9.getString(it, "content", "")
                    } ?: ""
                    fragmentManager?.let {
                        ServiceLocator7.getService(IAdminSettingService::class.java).showAdminPanel(getRoom().id,
                                content, it, 3, 0L)
                    }
                }
            }
        } else if (event.name == "ttlive_anchor_feedback_submit") {
            //上传alog
            Logger13.i("InteractALog", "submit feedback, upload Alog")
            getDataChannel().put(MultiCoHostFeedbackSubmitEvent::class.java,
                    event.params?.let {
                        JsonUtils9.getBoolean(it, "is_submit", false)
                    } ?: false)
        }
    }
    // #end

    fun getRoomData(): AnimatedImageView? = broadcastViewProvider?.secondaryPanel()

    // #start Lip Container
    fun getLipContainer(): FrameLayout? {
        if (bottomContainer == null) {
            bottomContainer = view?.findViewById(R.id.lip)
        }
        return bottomContainer
    }
    // #end

    // #start Report Popup Event
    /**
     * Report popup event
     */
    fun reportPopupEvent(
            finishType: Int,
            eventName: String,
            liveTaskID: String,
            savedState: (LinkedHashMap<String, Any?>) -> Unit
    ) {
        if (finishType != 11) {
            return
        }
        val params = LinkedHashMap<String, Any?>()
        savedState(params)
        val event = EventFactory.createEcomEvent(eventName)
        event.setAnchorId(getRoom().ownerUserId.toString())
        event.setRoomId(roomId.toString())
        event.putParam("TEMAI", "EVENT_ORIGIN_FEATURE")
        event.putParam("live", "page_name")
        event.putParam("live_task_interrupt", "popup_name")
        event.putParams(params)
        if (liveTaskID.isNotEmpty()) {
            event.putParam(liveTaskID, "live_task_id")
        }
        event.report()
    }
    // #end

    override fun onBrightnessChanged(brightnessBefore: Double, brightnessAfter: Double, adjustDuration: Double) {
        val lazyProvider = ApiProvider.lazyInstance
        ApiProviderHolder.getInstance().getClient().noticeAutoBrighten(getRoom().id)
                .compose(ActionBinder.forApi(BroadcastRoomApi::class.java))
                .subscribe(AutoBrightenConsumer.INSTANCE,
                AutoBrightenSecondConsumer.INSTANCE)

        EventFactory.create("livesdk_brightness_adjust_result").apply {
            withDataChannel(dataChannel)
            putDouble("brightness_before", brightnessBefore)
            putDouble("brightness_after", brightnessAfter)
            putDouble("brightness_adjust_duration", adjustDuration * 1000.0)
        }.report()
    }

    fun sendLivePause(isPause: Boolean) {
        liveSettingsEntry?.run {
            val jsonObject = JSONObject()
            jsonObject.put("live_pause", if (isPause) 1 else 0)
            sendSei("live_pause_sei", "1610665992", jsonObject, false)
        }
    }

    fun getLazyHolder(): BroadcastLazyHolder = lazyHolder2.value

    fun subscribeBroadcastSei(eventName: String, commodityID: String) {
        ServiceLocator7.getService(IInteractService::class.java).reportLinkStats(eventName,
                mapOf(Pair(eventName, "1")))
        broadcastHelper.add(
                Observable2.timer(5, TimeUnit.SECONDS)
                        .subscribeOn(RequestConfig.create("broadcast_subscribe_sei", 0,
                                RequestPriority.NORMAL, true))
                        .observeOn(IoScheduler.get())
                        .subscribe(SubscribeSeiConsumer(this, eventName, commodityID, 0))
        )
    }

    fun showPreFinishDialog(
            preTitle: String,
            preContent: String,
            saveStartTime: Long,
            request: Boolean,
            data: AnchorPreFinishData?
    ) {
        if (context == null) return
        if (finishPopView == null) {
            finishPopView = view?.findViewById(R.id.nj0)
        }
        finishPopView?.let { ViewUtils4.setVisible(it, false) }
        var type = 0
        var totalDiamondCount: Long = 0
        if (data != null) {
            type = data.finishType
            if (data.confirmBox != null) {
                totalDiamondCount = data.confirmBox!!.value
            }
        }
        val dataSchemaTitle = data?.confirmBox?.schemaTitle ?: ""

        val uniqueId = data?.confirmBox?.uniqueId ?: ""

        val resLiveManager = getString(R.string.eqz)
        val resLiveContinue = getString(R.string.eqy)
        var contentString = preContent
        var titleString = preTitle
        var confirmString = resLiveManager
        var rightBtnTitle = resLiveContinue
        if (type == 11 && data != null) {
            val titleFromConfirmBox = data.confirmBox?.title
            if (titleFromConfirmBox != null && titleFromConfirmBox.isNotEmpty()) {
                titleString = titleFromConfirmBox
            }
            val contentFromConfirmBox = data.confirmBox?.content
            if (contentFromConfirmBox != null && contentFromConfirmBox.isNotEmpty()) {
                contentString = contentFromConfirmBox
            }
            val confirmTextFromConfirmBox = data.confirmBox?.confirmText
            if (confirmTextFromConfirmBox != null && confirmTextFromConfirmBox.isNotEmpty()) {
                confirmString = confirmTextFromConfirmBox
            }
            val cancelTextFromConfirmBox = data.confirmBox?.cancelText
            if (cancelTextFromConfirmBox != null && cancelTextFromConfirmBox.isNotEmpty()) {
                rightBtnTitle = cancelTextFromConfirmBox
            }
        } else if (type == 1 && FinishFeatureHelper.isLivePlanEnabled(context, dataChannel)) {
            contentString = ResourceUtils.getString(R.string.etv)
        }
        ServiceLocator7.getService(ISubscribeService::class.java).getFinishPopupHelper()
        val addSubChannel = FinishPopupHelper.shouldShowSubscription(type)
        val count = ServiceLocator7.getService(IInteractService::class.java).linkedRoomIds.size
        val builder = AlertDialogBuilder(context).apply {
            if (!PreFinishPopOptimizationSetting.enable()) {
                title = titleString
            }
            setMessage(contentString)
            cancelable = false
            setPositiveButton(confirmString, FinishConfirmListener(this@LiveBroadcastFragment, count, type,
                    addSubChannel, uniqueId, data))
            setNegativeButton(rightBtnTitle, FinishCancelListener(type, this@LiveBroadcastFragment,
                    addSubChannel, uniqueId, data))
            dismissListener = AnchorDialogListener(this@LiveBroadcastFragment, 4)
            cancelListener = EndLiveCancelListener(type, this@LiveBroadcastFragment, data)

            if (addSubChannel) {
                ServiceLocator7.getService(ISubscribeService::class.java).getFinishPopupHelper().run {
                    FinishPopupHelper.addSubscribeSection(this@apply, totalDiamondCount.toInt(), type, dataChannel, true)
                }
            }
        }
        var finallyInstanceDialog = if (type == 17) {
            R.attr.f54
        } else {
            R.attr.g36
        }

        val dialog = builder.create()
        if (type == 9) {
            dialog.addItem(PopupItemWrapper(PopupItem().apply {
                if (context != null) {
                    title = dataSchemaTitle
                }
                textColor = ColorStateList.valueOf(ColorUtils3.getColor(R.attr.g36, view))
                clickListener = SpecialPopupListener(type, this@LiveBroadcastFragment
                        , data, uniqueId)
            }))
        } else if (type == 14
                || type >= 20
                || type == 17) {
            dialog.addItem(PopupItemWrapper(PopupItem().apply {
                if (context != null) {
                    title = dataSchemaTitle
                }
                textColor = ColorStateList.valueOf(ColorUtils3.getColor(finallyInstanceDialog, view))
                clickListener = DefaultPopupListener(type, this@LiveBroadcastFragment
                        , data, uniqueId)
            }))
        } else if (type == 1 && FinishFeatureHelper.isLivePlanEnabled(context, dataChannel)) {
            FinishFeatureHelper.logLivePlanButton("show", "")
            val userId = UserService.getInstance().user().currentUserId.toString()
            dialog.addItem(PopupItemWrapper(PopupItem().apply {
                title = ResourceUtils.getString(R.string.etw)
                textColor = ColorStateList.valueOf(ColorUtils3.getColor(R.attr.g36, view))
                clickListener = ContinueLiveListener(this@LiveBroadcastFragment, userId)
            }))
            val numberOfContinuePlanTipsShows = LiveSettings5.livePlanTipShowCounts.getValue()[userId] ?: 0
            LiveSettings5.livePlanTipShowCounts.setValue(LiveSettings5.livePlanTipShowCounts.getValue().apply {
                put(userId, numberOfContinuePlanTipsShows + 1)
            })
        }

        PerformanceSession.INSTANCE.mark("t_end_alert_show")

        ViewUtils.showDialog(dialog)
        Companion.showCloseLiveDialog(this, "show", type, null, uniqueId, data?.metricsMap, null, 96)
        @Suppress("UNCHECKED_CAST")
        reportPopupEvent(type, "tiktokec_popup_show", uniqueId,
                AFwS180S0000000_17_I1.`get$arr$`(153) as (LinkedHashMap<String, Any?>) -> Unit)
        if (!BroadcastEndPreLayoutSetting.enable() && BroadcastPagePreloadSetting.enable()) {
            PreloadHelper.preloadLayout()
            PreloadHelper.preloadPage()
        }
        reportCloseLivePopup(type, addSubChannel)
        val duration = (System.currentTimeMillis() - saveStartTime).toInt()
        EventFactory.create("livesdk_close_live_duration").apply {
            withDataChannel(dataChannel)
            putParam(duration, "duration")
            putParam(if (request) 1 else 0, "request_succeed")
        }.report()
    }

    // #start Back Press Handler
    override fun onBackPressed(): Boolean {
        if (!isAdded) {
            return true
        }

        if (LiveBroadcastAIBeautySetting.enableInLiveAIBeautify()) {
            val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
            val effectService = ServiceLocator7.getService(IEffectService::class.java)
            if (effectService?.onAIBeautyPreviewPageBackPressed(fragmentManager) == true) {
                return true
            }
        }

        val activity = activity
        if (activity != null) {
            val supportFragmentManager = activity.getSupportFragmentManager()
            if (supportFragmentManager != null) {
                val liveRoomCallbacks = supportFragmentManager.getFragments()
                if (liveRoomCallbacks != null) {
                    for (fragment in liveRoomCallbacks) {
                        if (fragment is LiveRoomCallbacks) {
                            if (fragment.onBackPressed()) return true
                        }
                    }
                }
            }
        }

        if (DebugFlags15.safEnabled) {
            var baseActivity: Activity? = null
            val context: Context? = context

            if (context != null) {
                baseActivity = findActivity(context)
            }

            val handleSaf = if (SafConfig.isAlwaysOn()) baseActivity is SafActivity else if (baseActivity is SafActivity) baseActivity.getEnableSAF() else false
            if (handleSaf) {
                var fragment: Fragment? = this
                while (fragment != null) {
                    if (fragment is SafFragment) {
                        fragment.getChildFragmentManager().let { fragmentManager ->
                            fragmentManager.getFragments().let { lFragment ->
                                for (fragment2 in lFragment) {
                                    if (fragment2 is LiveRoomCallbacks) {
                                        if (fragment2.onBackPressed()) return true
                                    }
                                }
                            }
                        }
                        // stop at the nearest SafFragment
                        break
                    }

                    fragment = fragment.parentFragment
                }
            }
        }

        for (fragment in childFragmentManager.getFragments()) {
            if (fragment is LiveRoomCallbacks) {
                if (fragment.onBackPressed()) return true
            }
        }
        return false
    }
    // #end

    override fun onDestroyView() {
        super.onDestroyView()
        frameLayoutRoot = null
        constraintRoot = null
        cachedContentView = null
        anchorStateHolder = null
        bottomContainer = null
        finishPopView = null
        fieldHolderC = null
    }

    companion object {
        private val TAG = "LiveBroadcastFragment"
    }
}
