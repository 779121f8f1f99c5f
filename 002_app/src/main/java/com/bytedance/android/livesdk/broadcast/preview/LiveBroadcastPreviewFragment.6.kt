package com.bytedance.android.livesdk.broadcast.preview

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHost2
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AnalyticsReporter9
import common.AnchorWsListener
import app.ui.AppSettings2
import app.ui.ApplyLivePermissionChannel
import app.ui.AssetDownloader
import app.ui.AudiencePeriodTracker
import common.BankEventHookRecorder
import app.ui.BannerSettings2
import app.ui.BgmSongInfo
import app.ui.BgmSongInfoTypeToken
import common.BroadcastApiProvider
import app.ui.BroadcastContext
import app.ui.CameraHost
import common.ChannelCallback
import common.ChannelNotifier
import app.ui.Clock2
import common.CommerceHandle
import common.CommerceHandleKey
import common.CommerceListener
import common.ConditionsDialogHelper
import app.ui.CoroutineLauncher3
import common.CountdownConfig2
import common.CreateRoomGate
import common.CrossDeviceResumeTask
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import common.DataChannelProvider
import app.ui.DelayedExecutor
import app.ui.DetailLivePermissionChannel
import common.DisposableBag
import app.ui.DynamicStrategy2
import app.ui.EnterFromHolder
import app.ui.EnterTimeHolder
import common.EntranceConditionsChannel
import common.EntranceSource
import common.ErrorConsumer1
import common.ErrorConsumer2
import common.ErrorConsumer3
import common.EventBus5
import common.EventBus7
import common.FanClubBadgeTracker
import app.ui.FragmentManagerKey
import common.FragmentRegistry
import common.GameLiveState
import common.HostStartedKey
import app.ui.ImmersionBarHelper2
import common.IndependentPageKey
import app.ui.IoScheduler
import common.LastLiveTimeKey
import common.LaunchArgsHandler
import app.ui.LayoutInflateHelper
import common.LegacyWsListener
import common.LightModeKey
import common.LinkStatusController
import app.ui.LinkStatusProvider
import app.ui.ListenerBroadcaster3
import app.ui.LiveBroadcastController
import app.ui.LiveCacheManager
import app.ui.LiveConfigHelper
import app.ui.LiveModeResolver
import app.ui.LiveSettings3
import common.LiveStartTimeKey
import app.ui.LivingTimestampStore
import app.ui.LogReporter2
import app.ui.Logger13
import app.ui.LopStatusHelper
import app.ui.MainHandler2
import app.ui.MemoryTriggerHolder
import common.MixStreamStrategyCallback
import app.ui.NoPermissionChannel
import common.PerfEventType
import common.PerfTracker
import common.PopupRegistry
import common.PopupType
import common.PreviewConfigType
import app.ui.PreviewController3
import common.PreviewDisplayListener
import common.PreviewFlagKey
import common.PreviewFlags
import common.PreviewPermissionChecker
import common.PreviewPopupProvider
import common.PreviewSession
import app.ui.PreviewSizeHelper
import app.ui.PreviewStopper
import common.PreviousLiveKey
import common.PushParamsHolder
import common.ReactionCallback
import common.ReactionCallbackKey
import app.ui.RequestConfig
import app.ui.RequestPriority
import common.ResourceCallback
import common.ResourceCallback2
import common.ReuseTtlhKey
import common.RoomCreateCache
import app.ui.RoomType
import app.ui.RxBusEvent
import common.SchemaPrefetcher
import app.ui.ScopeProvider
import common.SelectionKey
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import common.SessionIdKey
import common.SpeedKey
import common.StateReporter
import app.ui.StreamStallStats
import common.StringBuilderUtils
import app.ui.StringChannelKey
import common.SuccessConsumer
import app.ui.SurfaceViewController
import common.TrackingFlags
import app.ui.UltimateInflater
import common.ViewUtils
import X._0dIx
import X._0dIz
import X._0dJ0
import X._0dvH
import Y.ARunnableS113S0100000_17_I1
import Y.AfS169S0100000_12_I1
import Y.AfS174S0100000_17_I1
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS71S1000000_17_I1
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.BroadcastSettingApi
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.usermanage.BanCapabilityParams
import com.bytedance.android.live.usermanage.ILiveBanCapabilityApi
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.PartnershipAllPermissionChannel
import com.bytedance.android.livesdk.broadcast.PermissionApplyInfoChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewPageOnTopChannel
import com.bytedance.android.livesdk.dataChannel.SuggestedDefinitionByAutoSpeedDetection
import com.bytedance.android.livesdk.dataChannel.SuggestedDefinitionByManuallySpeedDetection
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewCheckHostPathFixSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSkylightPathTtlhPreviewDecouplingABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastGameLiveAdaptiveSwitcherSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWsSwtich
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSessionIdSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterNewAcademySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterSchemaPrefetchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDownloadLutModelSetting
import com.bytedance.android.livesdk.livesetting.broadcast.MixStreamDowngradeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.VeLiveEngineStartWithAsync
import com.bytedance.android.livesdk.livesetting.broadcast.dynamic.GameSLDynamicStrategySwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.dynamic.GameStartLiveDynamicStrategySetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubPreviewRegisterSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookAutoRunTechSwitchSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastSkyUseTTLHInitOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveEnableALogSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.host.IHostStarshipStrategyService
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.keva.KevaImpl
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID
import kotlin.random.Random
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import webcast.api.room.EntranceConditionsPopup

class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware,
    DataChannelOwner, CameraHost, SurfaceViewController, AbilityHost2, ScopeProvider {

  val applyLivePermission: ApplyLivePermission? =
    DataChannelGlobal.LLJJIJI.Rk0(ApplyLivePermissionChannel::class.java) as ApplyLivePermission?

  var hostCommerceHandle: CommerceHandle? = null

  val commerceListener = CommerceListener(this)

  lateinit var dataChannel: DataChannel

  val disposables = DisposableBag()

  var previewController: PreviewController3? = null
  var layoutDirty = false
  var cameraTaskPending = false
  var fanClubBadgeTracker: FanClubBadgeTracker? = null
  var fromIndependentLivePage = false
  var useHostTtlhPath = true
  var displayManager: DisplayManager? = null
  var displayListener: PreviewDisplayListener? = null

  val stateReporter = StateReporter()
  override fun onCreate(bundle: Bundle?) {
    val methodTraced = MethodIDManager.LJI(202268)
    // erase the legacy keys of the shared "live_sdk_core" store only once
    if (!LivingTimestampStore.getKeva().getBoolean("legacy_live_sdk_core_erased_v1", false)) {
      val r = KevaImpl.getRepo("live_sdk_core", 0)
      val ks = LivingTimestampStore.legacyKeys
      for (k in ks) { if (r.contains(k)) r.erase(k) }
      LivingTimestampStore.getKeva().storeBoolean("legacy_live_sdk_core_erased_v1", true)
    }

    if (LiveBroadcastSessionIdSetting.enable()) {
      val uuid = UUID.randomUUID().toString()
      val timestamp = System.currentTimeMillis()
      val rand = Random.nextInt(0, 100)

      val sessionIdValue =
        StringBuilderUtils.release(
          StringBuilderUtils.obtain()
            .append("goLiveSession_")
            .append(uuid)
            .append('_')
            .append(timestamp)
            .append('_')
            .append(rand)
        )

      DataChannelGlobal.LLJJIJI.C53(SessionIdKey::class.java, sessionIdValue)
    }

    FragmentRegistry.register("LiveBroadcastPreviewFragment", this)
    PreviewSession.started = true
    PreviewSession.setActive(false)
    DataChannelGlobal.LLJJIJI.C53(PreviewFlagKey::class.java, false)
    DataChannelGlobal.LLJJIJI.C53(LiveStartTimeKey::class.java, 0L)

    if (BroadcastGameLiveAdaptiveSwitcherSetting.enable()) {
      ServiceLocator7.getService(IHostStarshipStrategyService::class.java).prefetchAdaptiveStrategy()
    }

    CoroutineLauncher3.launch(lifecycleScope, "prerequest_ai_coach_eligibility", 1, null, _0dvH(null), 12)

    if (GameSLDynamicStrategySwitchSetting.getValue()) {
      DynamicStrategy2.lastStrategy = -2
      DynamicStrategy2.newUserLimit = 0
      DynamicStrategy2.lastRegisterTime = -2L
      DynamicStrategy2.strategyId = -1
      DynamicStrategy2.currentUserId = -1L
      DynamicStrategy2.switchStatus = false
      DynamicStrategy2.lastLiveTime = 0L
      DynamicStrategy2.lastHitDynamic = false
      DynamicStrategy2.children.clear()

      DynamicStrategy2.lastLiveTime = (AppSettings2.lastLiveTime.getValue() as Number).toLong()
      DynamicStrategy2.lastHitDynamic = AppSettings2.lastHitDynamic.getValue()
      DynamicStrategy2.currentUserId = UserService.getInstance().user().getCurrentUserId()
      Logger13.debug(
        "test_lzk_dynamic_GameStartLiveDynamicStrategyManager",
        StringBuilderUtils.release(
          StringBuilderUtils.obtain()
            .append("lastLiveTime: ")
            .append(DynamicStrategy2.lastLiveTime)
            .append(" \t lastHitDynamic: ")
            .append(DynamicStrategy2.lastHitDynamic)
        )
      )
      val jsonStr: String = GameStartLiveDynamicStrategySetting.getValue()
      try {
        val jsonObject = JSONObject(jsonStr)
        Logger13.debug("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", jsonStr)
        DynamicStrategy2.newUserLimit = jsonObject.optInt("new_user_register_time_limit", 7)
        DynamicStrategy2.newUserLimit = jsonObject.optInt("new_user_register_time_limit", 7)
        DynamicStrategy2.strategyId = jsonObject.optInt("strategy_id", -1)
        DynamicStrategy2.switchStatus = jsonObject.optInt("switch_status", 0) == 1
        if (DynamicStrategy2.isEnabled()) {
          val childArray: JSONArray? = jsonObject.optJSONArray("lists")
          if (childArray != null && childArray.length() > 0) {
            for (i in 0 until childArray.length()) {
              val jo: JSONObject? = childArray.optJSONObject(i)
              if (jo == null) {
                continue
              }
              val child = DynamicStrategy2.parseChild(jo)
              if (child != null) {
                DynamicStrategy2.children.put(child.mID, child)
              }
            }
          }
        }
      } catch (e: JSONException) {
        Logger13.error("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", e)
      }
    }

    Logger13.debug("PreviewPopupManager", "reset: clearing all popup states")
    PopupRegistry.activePopup = null
    PopupRegistry.popupStates.clear()

    PreviewPopupProvider.popupStack.add(PopupType.PREVIEW)

    val songInfo = BgmSongInfo()
    val now = System.currentTimeMillis()
    val lastLiveMs = DataChannelGlobal.LLJJIJI.Rk0(LastLiveTimeKey::class.java) as Long?
    if (lastLiveMs != null) {
      songInfo.sinceLastLive = now - lastLiveMs
    }
    LiveCacheManager.getEffectPanel().pause()
    songInfo.startTime = now
    songInfo.createTime = now
    songInfo.hasPreviousLive = DataChannelGlobal.LLJJIJI.Rk0(PreviousLiveKey::class.java) as Boolean? ?: false
    songInfo.sessionId = ""
    EnterTimeHolder.enterTime = System.currentTimeMillis()

    DataChannelGlobal.LLJJIJI.A53(PreviewPageOnTopChannel::class.java, true)
    LiveHostAutoAdaptiveParams.restore()
    LiveBroadcastPictureMemOpt.setAnchor(true)

    PreviewFlags.ready = true

    LinkStatusController.updateStatus(true, LinkStatusProvider.PREVIEW)

    EventBus7.getInstance().observe(this, RxBusEvent::class.java)
      .subscribe(AfS174S0100000_17_I1(this, 3))

    if (!DataChannelGlobal.LLJJJIL) {
      DataChannelGlobal.LLJJJIL = true
      DataChannelGlobal.LLJJJ = true
    }
    WidgetManager.enableWidgetLifecycleDispatchOpt(true)
    LiveEnableALogSetting.update()

    EnterFromHolder.previewActive = true
    EnterFromHolder.previewShowing = false
    EnterFromHolder.previewShowing = true
    dataChannel = DataChannelProvider.create(ViewModelProviders.of(this), this)

    dataChannel.d41(LightModeKey::class.java, isLightRecordContainerMode())
    dataChannel.d41(BgmSongInfoTypeToken::class.java, songInfo)
    dataChannel.d41(FragmentManagerKey::class.java, childFragmentManager)

    if (LinkMicPlaybookAutoRunTechSwitchSetting.isEnable()) {
      val iActionHandlerService = ServiceLocator7.getService(IActionHandlerService::class.java)
      iActionHandlerService?.setAnchorChannel(WeakReference(dataChannel))
    }

    val service = ServiceLocator7.getService(IInteractService::class.java)
    service.createLinkWidget(dataChannel, this, this, true)

    // startup args handler
    arguments?.also {
      LaunchArgsHandler.handle(context, dataChannel, it)
    }
    cameraTaskPending = false
    fromIndependentLivePage = false
    DataChannelGlobal.LLJJIJI.C53(HostStartedKey::class.java, false)
    CountdownConfig2.entries.clear()
    CountdownConfig2.active = false
    LiveConfigHelper.reuseTtlh = false
    PreviewStopper.stopped = false
    PreviewStopper.useTtlhFix = AnchorPreviewCheckHostPathFixSetting.enable()
    useHostTtlhPath = true
    DataChannelGlobal.LLJJIJI.C53(ReuseTtlhKey::class.java, false)
    if (arguments?.getString("reuse_ttlh") == "true") {
      cameraTaskPending = true
      LiveConfigHelper.reuseTtlh = true
      PreviewStopper.stopped = true
      PreviewStopper.useTtlhFix = true
      DataChannelGlobal.LLJJIJI.C53(ReuseTtlhKey::class.java, true)
    }
    if (arguments?.getString("from_independent_live_page") == "true") {
      useHostTtlhPath = false
      dataChannel.d41(IndependentPageKey::class.java, "independent_live_page")
      cameraTaskPending = true
      fromIndependentLivePage = true
      LiveConfigHelper.reuseTtlh = true
      PreviewStopper.stopped = true
      PreviewStopper.useTtlhFix = false
      DataChannelGlobal.LLJJIJI.C53(ReuseTtlhKey::class.java, true)
    }
    ImmersionBarHelper2.independentPage = fromIndependentLivePage
    (dataChannel.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?)?.let {
      it.hasPreviousLive = DataChannelGlobal.LLJJIJI.Rk0(ReuseTtlhKey::class.java) == true
    }

    Logger13.debug("KDeeplink", "enterFrom: " + EnterFromHolder.enterFrom)
    hostCommerceHandle = ServiceLocator7.getService(IHostCommerce::class.java).createCommerceHandle(this, commerceListener)
    super.onCreate(bundle)
    hostCommerceHandle?.takeIf { it.isEnabled(0, null) }?.let {
      dataChannel.d41(CommerceHandleKey::class.java, it)
    }

    BankEventHookRecorder.channel = dataChannel
    for (kClass in BankEventHookRecorder.classes) {
      dataChannel.w53(kClass.java, BankEventHookRecorder, ChannelCallback(kClass))
    }

    if (if (useHostTtlhPath) !LiveBroadcastHostUseTTLH.getEnable() else !AnchorSkylightPathTtlhPreviewDecouplingABSetting.isTtlhPreviewDecouplingOpt()) {
      setLiveParamsAndAddEffectMessage()
    }

    if (LiveAvoidNotifySetting.enable()) {
      val businessAvoidConflictNotifyService = ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java)
      businessAvoidConflictNotifyService.register(this, dataChannel)
    }

    EntranceSource.source = if (LiveCenterNewAcademySetting.isNewAcademy() && !LiveSettings3.newAcademy.getValue()) {
      "live_center"
    } else {
      "insert_props"
    }
    ChannelNotifier.flag = true
    AudiencePeriodTracker.enabled = true
    val previewTrace = AudiencePeriodTracker.findTrace("preview_enter")
    if (previewTrace != null) {
      previewTrace.begin(null)
      previewTrace.active = true
      val handler = AudiencePeriodTracker.getHandler()
      ViewUtils.postTracked(AudiencePeriodTracker.runningTasks, handler, ARunnableS113S0100000_17_I1(previewTrace, 271))
    }
    PreviewConfigType.PREVIEW.config()

    PerfTracker.mark(PerfEventType.CreateStartLivePreview)

    val logId = LiveModeResolver.resolveLogId(context, (UserService.getInstance().user().getCurrentUser() as User).getIdStr())
    LogReporter2.report("preview_log_helper", RequestPriority.LOW, AwS71S1000000_17_I1(logId, 3), 0x3a)

    if (VeLiveEngineStartWithAsync.isEnable()) {
      LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(0x40), 0x3a)
    } else {
      EnterTimeHolder.logEnter()
    }

    DelayedExecutor.post(ARunnableS113S0100000_17_I1(this, 84))

    BannerSettings2.cache.setTime(Clock2.now())

    if (AnchorPreviewNoPermissionOptABSetting.enable() || DataChannelGlobal.LLJJIJI.Rk0(NoPermissionChannel::class.java) != true) {
      RoomCreateCache.cachedInfo?.let {
        applyRoomCreateInfo(it)
        RoomCreateCache.setPending(false)
        Logger13.debug("HostNetCtrl", "preview has cache")
      } ?: CoroutineLauncher3.launch(lifecycleScope, "await_create_info_cache", 1, RequestPriority.HIGH, _0dJ0(this, null), 8)
    }
    disposables.add(ServiceLocator7.getService(IPcsService::class.java).getActionHandler().getSMBOneStopSetupState(UserService.getInstance()?.user()?.getCurrentUser()?.getSecUid() ?: "", false).LJJZ(SuccessConsumer.instance, ErrorConsumer3.instance))

    val keys = listOf(10, 19)
    val currentUserId = UserService.getInstance().user().getCurrentUserId()
    disposables.add(ServiceLocator9.getInstance().getApi(ILiveBanCapabilityApi::class.java).getLiveBanCapability(BanCapabilityParams(keys, 0L, currentUserId)).LJLI(RequestConfig.create("broadcast_preview_create_info", 0, RequestPriority.NORMAL, true)).LJJJZ(IoScheduler.io()).LJJZ(AfS169S0100000_12_I1(this, 2), ErrorConsumer1.instance))

    if (!PreviewEnterFpsOptSetting.enable() && hasScreenPermission()) ServiceLocator7.getService(IGameAnchorService::class.java)?.attachDataChannel(this, dataChannel)

    if (DataChannelGlobal.LLJJIJI.Rk0(NoPermissionChannel::class.java) != true) {
      ServiceLocator9.getInstance()
        .getApi(BroadcastSettingApi::class.java)
        .fetchUserPermission()
        .LJLI(RequestConfig.create("broadcast_preview_fetch", 0, RequestPriority.NORMAL, true))
        .LJJJZ(IoScheduler.io())
        .LJJZ(AfS174S0100000_17_I1(this, 0), AfS174S0100000_17_I1(this, 1))
    }

    val detailPerm = DataChannelGlobal.LLJJIJI.Rk0(DetailLivePermissionChannel::class.java) as DetailLivePermission?
    if (detailPerm != null) {
      if (detailPerm.obsPermission || detailPerm.screenPermission || detailPerm.videoPermission) {
        EventBus5.post("shouldUpdateGamePartnershipBCToggle", GameLiveState.observer)
        dataChannel.x53(this@LiveBroadcastPreviewFragment, PartnershipAllPermissionChannel::class.java, AwS546S0100000_12_I1(this@LiveBroadcastPreviewFragment, 0))
      }
    }

    if (SmbGoLivePageUnifyEnable.getValue()) {
      Logger13.debug("GoLivePageApi", "queryGoLive enter")
      CoroutineLauncher3.launch(lifecycleScope, "query_go_live_page", 1, RequestPriority.HIGH, _0dIx(this, null), 8)
    }

    if (DownloadableModelSupport.isInitialized()) {
      DownloadableModelSupport.getInstance().fetchResourcesNeededByRequirements(arrayOf("gputurbo_sr"), ResourceCallback())
      if (LiveDownloadLutModelSetting.getValue()) {
        DownloadableModelSupport.getInstance().fetchResourcesByRequirementsAndModelNames(arrayOf(""),
          mapOf(Pair("", Collections.singletonList("lens_onekey_vhdr_lut"))), ResourceCallback2())
      }
    }

    ServiceLocator7.getService(IEffectService::class.java)?.preloadLinkMicEffectSmallModel(true)

    if (LiveCenterSchemaPrefetchSetting.enable()) SchemaPrefetcher.prefetch("prefetch")

    if (applyLivePermission?.videoApplyPermission == true || applyLivePermission?.screenApplyPermission == true || applyLivePermission?.obsApplyPermission == true) {
      val sb = StringBuffer("")
      applyLivePermission?.let {
        appendPermission(it.videoApplyPermission, sb, "live")
        appendPermission(it.screenApplyPermission, sb, "live_by_record")
        appendPermission(it.obsApplyPermission, sb, "computer")
      }
      val sb2 = sb.toString()

      BroadcastApiProvider.getInstance().getBroadcastRoomApi().getLivePermissionApply(sb2).LJLI(RequestConfig.create("live_broadcast_preview_fragment", 0, RequestPriority.NORMAL, true)).LJJJZ(IoScheduler.io()).LJJZ(AfS169S0100000_12_I1(this, 3), ErrorConsumer2.instance)
    }

    val entrancePopup = DataChannelGlobal.LLJJIJI.Rk0(EntranceConditionsChannel::class.java) as EntranceConditionsPopup?
    val spmVar = BannerSettings2.noPermissionPref
    Logger13.debug("NoPermission", spmVar.get().toString())
    if (spmVar.get() != true && entrancePopup != null && !entrancePopup.conditions.isEmpty()) {
      spmVar.set(true)
      if (AnchorPreviewNoPermissionOptABSetting.enable()) {
        ConditionsDialogHelper.show(dataChannel, entrancePopup, null)
      } else {
        PreviewPermissionChecker.showPermissionDialog(context, dataChannel, entrancePopup)
      }
    }

    applyLivePermission?.let {
      val uid = UserService.getInstance().user().getCurrentUserId().toString()
      LiveModeResolver.reportPermission(context, "VIDEO", uid, it.videoApplyPermission)
      LiveModeResolver.reportPermission(context, "SCREEN_RECORD", uid, it.screenApplyPermission)
      LiveModeResolver.reportPermission(context, "THIRD_PARTY", uid, it.obsApplyPermission)
    }

    context?.let { c ->
      dataChannel.let { dc ->
        dc.u53(dc.LLJJIJI, LiveModeChannel::class.java, AwS382S0200000_17_I1(c, dc, 117))
        dc.x53(dc.LLJJIJI, PermissionApplyInfoChannel::class.java, AwS382S0200000_17_I1(c, dc, 118))
        dataChannel.d41(ReactionCallbackKey::class.java, ReactionCallback(c, this@LiveBroadcastPreviewFragment, dataChannel))
      }
    }

    BroadcastContext.getInstance().reset()

    if (!PreviewEnterFpsOptSetting.enable()) AssetDownloader.getToolbarService().showDialog(if (LiveToolbarReuseOptimizeSetting.enable()) 5 else 7, context)

    LiveCacheManager.getEffectPanel().attach(this@LiveBroadcastPreviewFragment, dataChannel)
    stateReporter.report()
    if (!PreviewStopper.isStopped() && (PreviewStopper.useTtlhFix || !AnchorSkylightPathTtlhPreviewDecouplingABSetting.isTtlhPreviewDecouplingOpt()) && (PreviewStopper.useTtlhFix || !LiveBroadcastSkyUseTTLHInitOpt.getEnable())) {
      val resolveLiveMode = resolveLiveMode()
      previewController?.startPreview(resolveLiveMode.isUsingCamera)
    }
    AssetDownloader.getLiveHostService().onEnterBroadcastPreview()
    AssetDownloader.getRoomFunctionService().onEnterBroadcastPreview()

    val service2 = AssetDownloader.getRoomFunctionService()
    service2.enterRoom(0L, dataChannel)

    val anchorWsListener = AnchorWsListener()
    // register websocket listener
    val listeners = ListenerBroadcaster3.listeners
    listeners.add(anchorWsListener)
    if (LiveAnchorWsSwtich.enable()) {
      listeners.add(LegacyWsListener())
    }

    DataChannelGlobal.LLJJIJI.C53(SelectionKey::class.java, "")
    DataChannelGlobal.LLJJIJI.A53(
        SuggestedDefinitionByManuallySpeedDetection::class.java,
        ""
    )
    DataChannelGlobal.LLJJIJI.A53(
        SuggestedDefinitionByAutoSpeedDetection::class.java,
        ""
    )
    DataChannelGlobal.LLJJIJI.C53(SpeedKey::class.java, 0L)

    LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(0x41), 0x3a)

    if (DataChannelGlobal.LLJJIJI.Rk0(StringChannelKey::class.java) == "cross_device_resume") {
      MainHandler2.postDelayed(CrossDeviceResumeTask.instance, 300L)
    }
    if (LiveTryModeUseTTLHSplitSetting.enable()) {
      val pushParams = PushParamsHolder.get()
      val preSchedule = pushParams?.preSchedule
      if (preSchedule != null) {
        applyPreScheduleStream(preSchedule)
      } else {
        CoroutineLauncher3.launch(lifecycleScope, "set_try_mode_push_params", 1, null, _0dIz(this, null), 12)
      }
    }

    val iLivePigeonService = ServiceLocator7.getService(IHostBridge::class.java)
    iLivePigeonService?.reportDFEvent("live_preview", EnterFromHolder.enterFrom)
    initDynamicStrategy("onCreate", AFwS138S0000000_17_I1.`get$arr$`(0x3f))

    if (MixStreamDowngradeSetting.getValue() && !MixStreamDowngradeSetting.requestSuccess) {
      ServiceLocator7.getService(IHostStarshipStrategyService::class.java).fetchMixStreamStrategy(MixStreamStrategyCallback())
    }
    AnalyticsReporter9.eventCount = 0
    AnalyticsReporter9.reported = false
    AnalyticsReporter9.finished = false
    AnalyticsReporter9.startTime = 0L
    AnalyticsReporter9.endTime = 0L
    AnalyticsReporter9.records.clear()
    AnalyticsReporter9.startColor = -12703716
    AnalyticsReporter9.endColor = -12899817

    ServiceLocator7.getService(ILiveFeatureCenterService::class.java).enterScene(RoomType.ANCHOR)

    LopStatusHelper.pendingLops.clear()
    LopStatusHelper.lopList.clear()
    LopStatusHelper.retryCount = 0
    LopStatusHelper.level = 1
    LopStatusHelper.visible = true
    LopStatusHelper.active = true

    CreateRoomGate.reset()

    ServiceLocator7.getService(IHostCommerce::class.java).onEnterPage("enter_page_go_live")

    if (!PreviewStopper.isStopped() && (PreviewStopper.useTtlhFix || !AnchorSkylightPathTtlhPreviewDecouplingABSetting.isTtlhPreviewDecouplingOpt()) && (PreviewStopper.useTtlhFix || !LiveBroadcastSkyUseTTLHInitOpt.getEnable())) {
      previewController?.stopPreview(false)
    }
    layoutDirty = false
    if (LiveFansClubPreviewRegisterSetting.getValue()) {
      val fanClubBadgeTracker = FanClubBadgeTracker()
      this.fanClubBadgeTracker = fanClubBadgeTracker

      EventBus5.post("anchor_set_customize_fan_club_badge", fanClubBadgeTracker.listener)
      EventBus5.post("anchor_set_customize_fan_club_sticker", fanClubBadgeTracker.listener)
      EventBus5.post("anchor_set_customize_superfan_sticker", fanClubBadgeTracker.listener)
      EventBus5.post("fan_club_guide_containerzation_frequency_maximum", fanClubBadgeTracker.listener)
    }

    TrackingFlags.flagA = false
    TrackingFlags.flagB = false
    TrackingFlags.flagC = false
    TrackingFlags.flagD = false
    TrackingFlags.flagE = false
    TrackingFlags.source = ""

    StreamStallStats.stallCount = 0
    StreamStallStats.stallDuration = 0
    StreamStallStats.lastStall = 0
    StreamStallStats.maxStall = 0

    // Check for private account and disable gifts if needed
    val hostActionService = ServiceLocator7.getService(IHostAction::class.java)
    val isPrivate = hostActionService.isPrivateAccount()

    if (isPrivate) {
      val disableGiftSetting = PrivateAccountDisableGiftSetting.enable()
      if (disableGiftSetting) {
        dataChannel.k00(GiftFeatureChannel::class.java, 2)
      }
    }

    // listen for display changes
    if (PreviewSizeHelper.useDisplayListener()) {
      val context4 = context
      val systemService = context4?.let { ViewUtils.getSystemService(it, Context.DISPLAY_SERVICE) }
      val displayManager = systemService as? DisplayManager
      this.displayManager = displayManager
      val displayListener = PreviewDisplayListener(this)
      this.displayListener = displayListener
      displayManager?.registerDisplayListener(displayListener, null)
    }

    MemoryTriggerHolder.instance?.trigger()
    if (methodTraced) {
      MethodIDManager.LJ()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
    val a = (if (handleUserNotLoggedIn()) null
      else if (LiveUltimateInflateSwitchSetting.getValue()) UltimateInflater.inflate(inflater.getContext(), R.layout.grh, group, false)
      else LayoutInflateHelper.inflateWithDefaults(LayoutInflateHelper, R.layout.grh, group, false, null, false, 0x3c))
        as? View
    runCatching {
      a?.let {
        ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(it, this@LiveBroadcastPreviewFragment)
        it.setTag(R.id.view_tree_saved_state_registry_owner, this@LiveBroadcastPreviewFragment)

        val host = activity as? ActivityHost
        ActivityBinder.bind(host)
      }
    }
    return a
  }

  override fun onDestroy() {
    super.onDestroy()
    if (PreviewSizeHelper.useDisplayListener()) {
      displayManager?.unregisterDisplayListener(displayListener)
    }

    if (LinkMicPlaybookAutoRunTechSwitchSetting.isEnable()) {
      val iActionHandlerService = ServiceLocator7.getService(IActionHandlerService::class.java)
      iActionHandlerService?.setAnchorChannel(null)
    }

    ServiceLocator7.getService(IRoomFunctionService::class.java).dismissAllDialogs()
  }
}
