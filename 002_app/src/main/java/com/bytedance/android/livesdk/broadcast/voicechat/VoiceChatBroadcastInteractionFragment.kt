package com.bytedance.android.livesdk.broadcast.voicechat

import app.ui.ActivityBinder
import common.ActivityHost
import common.AnchorDebugInfoCenter
import common.BluetoothAudioManager
import common.BroadcastChecks
import common.BroadcastFeatureGate
import common.BroadcastGestureDispatcher
import common.BroadcastInteractionCallbacks
import common.BroadcastParams
import common.ChannelGestureHandler
import common.ChannelTaskRunner
import common.CountDownCallback
import common.EffectToolbarBehavior
import common.GestureContainer
import common.GestureLayout
import app.ui.HeadsetReceiver
import common.HostContextProvider
import app.ui.InteractionDialogManager
import common.LayerGestureHandler
import app.ui.LayerRootView
import common.LayoutGestureHandler
import app.ui.LayoutInflateHelper
import common.LiveLog
import app.ui.LiveRoomCallbacks
import common.LiveServices
import common.MainThreadExecutor
import common.PriorityTaskDispatcherChannel
import common.ReceiverHelper
import common.ServiceLocator
import common.StringBuilderUtils
import common.StyledTextView
import common.ToolbarButton
import common.TouchArea
import common.ViewUtils
import common.VoiceChatInteractionController
import app.ui.VoiceChatNetworkListener

import lambdas.DualCaptureRunnable
import lambdas.SingleCaptureRunnable

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.NetworkStatus
import com.bytedance.android.live.broadcast.api.NetworkStatusV3
import com.bytedance.android.live.broadcast.api.StartPushStreamChannel
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.OpenLiveGoalPanelChannel
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.voicechat.api.AbsVoiceChatControlWidget
import com.bytedance.android.live.qa.IQAService
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.CaptchaLiveWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.ShortCutPanelWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterTopNoticeWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.netspeed.NetSpeedMonitorWidget
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector
import com.bytedance.android.livesdk.broadcast.video.layer.VideoLayeredElementManager
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatus
import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveGiftPollEffectWidget
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveNormalPollEffectWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorDebugInfoSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastNetworkSetting
import com.bytedance.android.livesdk.livesetting.broadcast.OptGoLiveBluetoothPermissionRequestSetting
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager
import com.bytedance.ies.sdk.widgets.LiveWidgetNonOpProvider

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

class VoiceChatBroadcastInteractionFragment : BaseFragment(), BroadcastInteractionCallbacks, LiveRoomCallbacks {

   // Cached views, looked up lazily and cleared in onDestroyView.
   @JvmField
   var widgetContainer: FrameLayout? = null
   @JvmField
   var gestureLayoutView: GestureLayout? = null
   @JvmField
   var actionPanelView: StyledTextView? = null
   @JvmField
   var videoContainerViewRef: LayerRootView? = null
   @JvmField
   var captchaAnchorView: View? = null

   @JvmField
   var voiceChatController: VoiceChatInteractionController? = null
   @JvmField
   var widgetManager: LayeredWidgetManager? = null
   @JvmField
   var gestureLayout: GestureLayout? = null
   @JvmField
   var gestureContainer: GestureContainer? = null
   lateinit var gestureDispatcher: BroadcastGestureDispatcher
   lateinit var channelGestureHandler: ChannelGestureHandler
   lateinit var layerGestureHandler: LayerGestureHandler
   lateinit var layoutGestureHandler: LayoutGestureHandler
   @JvmField
   var dataChannel: DataChannel? = null
   lateinit var interactionDialogManager: InteractionDialogManager
   @JvmField
   var broadcastParams: BroadcastParams? = null
   @JvmField
   var netSpeedWidget: NetSpeedMonitorWidget? = null
   lateinit var room: Room
   @JvmField
   var controlWidget: AbsVoiceChatControlWidget? = null
   @JvmField
   var networkChangeObserver: VoiceChatNetworkListener? = null
   @JvmField
   val animator = lazy(AFwS138S0000000_17_I1.`get$arr$`(125))
   @JvmField
   val readyFlag: AtomicBoolean = AtomicBoolean(false)
   @JvmField
   val headsetReceiverLazy = lazy(AFwS138S0000000_17_I1.`get$arr$`(126))

   override fun onAudioStatusChanged(state: Int, extra: Int) {
      if (BroadcastFeatureGate.isEnabled()) {
         val channel = dataChannel
         if (channel != null) {
            val statusClass = BroadcastAudioStatus::class.java
            channel.post(statusClass, Pair(state, extra))
         }
      }
   }

   fun getActionPanelView(): StyledTextView? {
      var view: View? = actionPanelView
      if (view == null) {
         val root: View? = getView()
         if (root != null) {
            view = root.findViewById(R.id.cq8)
         } else {
            view = null
         }
         actionPanelView = view as StyledTextView?
      }
      return view as StyledTextView?
   }

   fun getWidgetContainer(): FrameLayout? {
      var view: View? = widgetContainer
      if (view == null) {
         val root: View? = getView()
         if (root != null) {
            view = root.findViewById(R.id.lip)
         } else {
            view = null
         }
         widgetContainer = view as FrameLayout?
      }
      return view as FrameLayout?
   }

   fun getVideoContainerView(): LayerRootView? {
      var view: View? = videoContainerViewRef
      if (view == null) {
         val root: View? = getView()
         if (root != null) {
            view = root.findViewById(R.id.qu8)
         } else {
            view = null
         }
         videoContainerViewRef = view as LayerRootView?
      }
      return view as LayerRootView?
   }

   fun initDataChannel(channel: DataChannel, params: BroadcastParams) {
      dataChannel = channel
      broadcastParams = params
      val room = channel.get(RoomChannel::class.java) as Room? ?: return
      this.room = room
      channel.put(LiveModeChannel::class.java, LiveMode.LIVE_VOICE)
   }

   override fun onNetworkStatusV3Changed(status: Int) {
      if (BroadcastFeatureGate.isEnabled()) {
         val channel = dataChannel
         if (channel != null) {
            channel.put(NetworkStatusV3::class.java, status)
         }
      }
   }

   override val containerLayout: GestureLayout?
      get() {
         return this.gestureLayout
      }

   override fun onBroadcastEvent() {}

   override val fragment: BaseFragment
      get() {
         return this
      }

   override fun prepareChildWidgets() {
      val manager = widgetManager
      if (manager != null) {
         val giftPollWidget: LiveGiftPollEffectWidget? = LiveServices.pollService().createGiftPollEffectWidget()
         val normalPollWidget: LiveNormalPollEffectWidget? =
            LiveServices.pollService().createNormalPollEffectWidget(true, manager)
         if (normalPollWidget != null) {
            manager.load(R.id.nrg, normalPollWidget)
         }
         if (giftPollWidget != null) {
            manager.load(R.id.nn4, giftPollWidget)
         }
         val channel = dataChannel
         if (channel != null) {
            channel.observeEvent(this, StartPushStreamChannel::class.java, AwS551S0100000_17_I1(this, 1011))
         }
         val channel1 = dataChannel
         if (channel1 != null) {
            channel1.observe(this, LiveCenterAlpha::class.java, AwS551S0100000_17_I1(this, 1012))
            channel1.observe(this, LiveCenterStatusChannel::class.java, AwS551S0100000_17_I1(this, 1013))
         }
         var anchorView: View? = captchaAnchorView
         if (anchorView == null) {
            val root: View? = getView()
            if (root != null) {
               anchorView = root.findViewById(R.id.dk0)
            } else {
               anchorView = null
            }
            captchaAnchorView = anchorView
         }
         manager.load(R.id.dk1, CaptchaLiveWidget(anchorView))
         if (BroadcastChecks.isQaAvailable(dataChannel)) {
            ServiceLocator.getService(IQAService::class.java).preloadQuestions()
         }
         val countDownManager: WidgetManager? = widgetManager
         if (countDownManager != null) {
            val callback = CountDownCallback(this)
            countDownManager.load(R.id.f9e, BroadcastCountDownWidget(callback))
         }
         manager.load(R.id.njd, LiveCenterEntranceWidget())
         manager.load(R.id.nk5, LiveCenterTopNoticeWidget())
         if (netSpeedWidget == null) {
            val speedWidget = NetSpeedMonitorWidget()
            netSpeedWidget = speedWidget
            manager.load(R.id.pv4, speedWidget)
         }
         val effectChannel = dataChannel
         ServiceLocator.getService(IEffectService::class.java).liveEffectDataProvider.bindDataChannel(effectChannel)
         val effectDataChannel = dataChannel
         ServiceLocator.getService(IEffectService::class.java).liveEffectDataProvider
            .bindEffectDataChannel(effectDataChannel)
         manager.load(R.id.nuo, ServiceLocator.getService(IRoomStickerOuterService::class.java).createRoomStickerWidget())
         manager.load(R.id.nwk, ServiceLocator.getService(IRoomStickerOuterService::class.java).createStickerPreviewWidget())
         manager.load(R.id.nm7, ServiceLocator.getService(ILiveEventStickerService::class.java).createEventStickerWidget(true))
         val runnable = DualCaptureRunnable(manager, this, 66)
         ChannelTaskRunner.execute(dataChannel, runnable)
         manager.load(R.id.wco, ShortCutPanelWidget())
         ServiceLocator.getService(IGiftService::class.java).registerLiveGoalBehavior()
         DataChannelGlobal.instance.observeGlobal(
            this, this, OpenLiveGoalPanelChannel::class.java,
            AwS551S0100000_17_I1(this, 1015)
         )
         return
      }
      LiveLog.i(
         "voice_chat",
         StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("VoiceChatBroadcastInteractionFragment")
               .append("_prepareChildWidgets return as widgetManager is null")
         )
      )
   }

   override fun showInteractionDialog() {
      interactionDialogManager.show()
   }

   override fun loadToolbarBehaviors() {
      val context = context ?: return
      ToolbarButton.EFFECT.load(dataChannel, EffectToolbarBehavior(context, this))
      val hostActivity = activity
      if (hostActivity != null) {
         val owner: User? = room.owner
         if (owner == null || owner.secret != 1) {
            ToolbarButton.SHARE.load(
               dataChannel,
               LiveServices.shareService().createShareBehavior(hostActivity, context, LiveMode.LIVE_VOICE, this)
            )
            ToolbarButton.SHARE_IN_MORE.load(
               dataChannel,
               LiveServices.shareService().createShareBehavior(hostActivity, context, LiveMode.VIDEO, this)
            )
            return
         }
         ToolbarButton.SHARE.load(dataChannel, LiveServices.shareService().createSecretShareBehavior())
         ToolbarButton.SHARE_IN_MORE.load(dataChannel, LiveServices.shareService().createSecretShareBehavior())
      }
   }

   override fun onRemindMessage(message: RemindMessage) {}

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      val runnable = DualCaptureRunnable(this, savedInstanceState, 27)
      ChannelTaskRunner.execute(dataChannel, runnable)
      if (!LiveBroadcastNetworkSetting.useLiveCoreNetwork()) {
         networkChangeObserver = VoiceChatNetworkListener(this)
         ServiceLocator.getService(IHostNetwork::class.java).observerNetworkChange(networkChangeObserver)
      }
      if (OptGoLiveBluetoothPermissionRequestSetting.enable()) {
         MainThreadExecutor.postDelayed(SingleCaptureRunnable(this, 149), null, 2000L)
         return
      }
      MainThreadExecutor.postDelayed(SingleCaptureRunnable(this, 150), null, 2000L)
   }

   override fun onBackPressed(): Boolean {
      val controller = voiceChatController
      if (controller != null) {
         controller.onBackPressed()
         return true
      }
      return false
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view = LayoutInflateHelper.inflate(R.layout.goy, container)
      // Attaching the view tree owners is best effort; failures are ignored.
      runCatching {
         ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
         ViewTreeViewModelStoreOwner.set(view, this)
         view.setTag(R.id.view_tree_saved_state_registry_owner, this)
         val hostActivity = activity
         ActivityBinder.bind(hostActivity as? ActivityHost)
      }
      return view
   }

   override fun onDestroy() {
      super.onDestroy()
      gestureDispatcher.unregister(channelGestureHandler)
      gestureDispatcher.unregister(layerGestureHandler)
      gestureDispatcher.unregister(layoutGestureHandler)
      ServiceLocator.getService(IHostNetwork::class.java).removeNetworkChangeObserver(networkChangeObserver)
      networkChangeObserver = null
      val controller = voiceChatController
      if (controller != null) {
         controller.onDestroy()
      }
      if (OptGoLiveBluetoothPermissionRequestSetting.enable()) {
         LiveAudioDevicesDetector.release()
      } else {
         try {
            val context = context
            if (context != null) {
               ReceiverHelper.unregisterReceiver(context, headsetReceiverLazy.value as HeadsetReceiver)
            }
         } catch (e: Exception) {
            LiveLog.e(
               "VideoBroadcastInteractionFragment",
               StringBuilderUtils.release(StringBuilderUtils.obtain().append("unregisterHeadsetReceiver ").append(e.message))
            )
         }
      }
      BluetoothAudioManager.reset(false, false, false)
      BluetoothAudioManager.optBluetoothPermission = false
      BluetoothAudioManager.bindDataChannel(null)
      DataChannelGlobal.instance.removeObservers(this)
   }

   override fun onDestroyView() {
      super.onDestroyView()
      val dialog: DialogInterface? = interactionDialogManager.dialog
      if (dialog != null) {
         dialog.dismiss()
      }
      val controller = voiceChatController
      if (controller != null) {
         controller.onDestroyView()
      }
      widgetContainer = null
      gestureLayoutView = null
      actionPanelView = null
      videoContainerViewRef = null
      captchaAnchorView = null
   }

   override fun onTouchEvent(event: MotionEvent): Boolean {
      return gestureDispatcher.dispatchTouchEvent(
         event,
         TouchArea(
            getVideoContainerView()!!.width,
            getVideoContainerView()!!.height,
            getVideoContainerView()!!.top,
            getVideoContainerView()!!.left
         ),
         null
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val elementManager = VideoLayeredElementManager(context, this, view as LayerRootView, dataChannel)
      val layeredManager = LayeredWidgetManager.Companion.of(
         false, this, view,
         LiveWidgetNonOpProvider.Companion.getInstance(), MainThreadExecutor, elementManager,
         HostContextProvider.provide(context), false, 0
      )
      layeredManager.setCheckContentViewAttached(true)
      widgetManager = layeredManager
      val channel = dataChannel
      if (channel != null) {
         val params = broadcastParams
         if (params != null) {
            val controller = VoiceChatInteractionController(context, this, this, view, layeredManager)
            controller.bind(channel, params)
            controller.onViewCreated(view, savedInstanceState)
            voiceChatController = controller
         }
      }
      val dialogChannel = dataChannel
      if (dialogChannel != null) {
         val dialogManager = InteractionDialogManager(room, this, view, context, dialogChannel)
         dialogManager.init()
         interactionDialogManager = dialogManager
         val container = gestureContainer
         if (container != null) {
            container.setDataChannel(dataChannel)
         }
         BluetoothAudioManager.optBluetoothPermission = OptGoLiveBluetoothPermissionRequestSetting.enable()
         BluetoothAudioManager.bindDataChannel(dataChannel)
         val taskDispatcher = ServiceLocator.getService(IRoomFunctionService::class.java)
            .createPriorityTaskDispatcher(ViewModelProviders.of(this))
         val builder = StringBuilder("VideoBroadcastInteractionFragment_setPriorityTaskDispatcherData mDataChannel:")
         val currentChannel = dataChannel
         LiveLog.i("voice_chat", builder.append(if (currentChannel != null) currentChannel.hashCode() else 0).toString())
         dialogChannel.provide(PriorityTaskDispatcherChannel::class.java, taskDispatcher)
      }
      val container = gestureContainer
      if (container != null) {
         container.setDataChannel(dataChannel)
      }
      if (LiveAnchorDebugInfoSetting.enable()) {
         AnchorDebugInfoCenter.setListener(AwS551S0100000_17_I1(this, 597))
         ViewUtils.show(getActionPanelView())
      } else {
         ViewUtils.hide(getActionPanelView())
      }
      val gestureChannel = dataChannel
      if (gestureChannel != null) {
         channelGestureHandler = ChannelGestureHandler(context, gestureChannel)
         gestureDispatcher = BroadcastGestureDispatcher(gestureChannel)
         gestureDispatcher.register(channelGestureHandler)
         layerGestureHandler = LayerGestureHandler(context, gestureChannel, 3, this, getVideoContainerView())
         layoutGestureHandler = LayoutGestureHandler(gestureLayout, 5, AwS551S0100000_17_I1(this, 1017))
         gestureDispatcher.register(layerGestureHandler)
         gestureDispatcher.register(layoutGestureHandler)
         val detectContainer = gestureContainer
         if (detectContainer != null) {
            detectContainer.setGestureDetectLayout(gestureLayout)
         }
      }
      ServiceLocator.getService(IRankService::class.java).attachRankView(view)
   }

   override fun onBroadcastStateChanged(state: Int) {}

   fun onNetworkStatusChanged(status: Int) {
      if (LiveBroadcastNetworkSetting.useLiveCoreNetwork()) {
         val channel = dataChannel
         if (channel != null) {
            channel.put(NetworkStatus::class.java, status)
         }
      }
   }

   fun getAnimator(): ValueAnimator {
      return animator.value as ValueAnimator
   }

   companion object {
      const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zzk8ISHELIOSYpKicyPGsaJiYwLQYkKDsROiotLSwyOzEFJzs2OiQvPSY8JgM+KCg+LSs4"
   }
}
