package com.bytedance.android.livesdk.broadcast.preview

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHost
import app.ui.AssetDownloader
import app.ui.AudiencePeriodTracker
import app.ui.BannerSettings
import app.ui.BgmSongInfo
import app.ui.BgmSongInfoTypeToken
import app.ui.BooleanHelper
import app.ui.BroadcastController
import app.ui.CameraExposureParamCollector
import app.ui.CameraHost
import app.ui.CameraIdChannelKey
import app.ui.CameraPreviewController
import app.ui.ConsumeResult
import app.ui.ContinueLiveStore
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import app.ui.DetailLivePermissionChannel
import app.ui.EmptyExtras
import app.ui.EnterFromKey
import app.ui.ExposureCounter
import app.ui.FeatureFlags
import app.ui.FirstPreviewTimeChannelKey
import app.ui.GameLiveConvertController
import app.ui.GameStatusPresenter
import app.ui.GuestLayoutManager
import app.ui.GuestPreviewTracker
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LegacyContinueLiveCallback
import app.ui.LegacyContinueLiveRequest
import app.ui.LiveBroadcastController
import app.ui.LiveCacheManager
import app.ui.LiveModeUtils
import app.ui.LiveOptBridge
import app.ui.LiveRoomCreator
import app.ui.LogReporter
import app.ui.Logger
import app.ui.PreviewLoadTimeChannelKey
import app.ui.PreviewLogParams
import app.ui.PreviewStartTracker
import app.ui.PreviewUrlBuilder
import app.ui.RecorderCameraViewModel
import app.ui.RecorderModeUtils
import app.ui.RequestPriority
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.StringChannelKey
import app.ui.SurfaceViewController
import app.ui.UnknownStateException
import app.ui.VideoModeContainer
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import tasks.ContinueConsumeRunnable
import com.bytedance.android.live.broadcast.api.PreviewLiveResumeRoomChannel
import com.bytedance.android.livesdk.broadcast.IsBroadcastPreviewCurrentSceneChannel
import com.bytedance.android.livesdk.broadcast.LivePreviewGuestLayoutZoomOutAction
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.ContinueLiveOptModeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware, DataChannelOwner, CameraHost, SurfaceViewController, AbilityHost, ScopeProvider {
	@JvmField val previewFeatureFlag: Int = FeatureFlags.previewDelegateMode
	@JvmField val lazyDelegate: LazyValue<*>? = if (previewFeatureFlag < 0)
		LazyFactory.create(AwS520S0100000_17_I1(this, 202))
	else null

	@JvmField var delegate: GameLiveConvertController? = null
	@JvmField var longPressLynxPlayerHelper: VideoModeContainer? = null
	@JvmField var dataChannel: DataChannel? = null
	@JvmField var consumeContinueRoom: GuestPreviewTracker? = null
	@JvmField var mLiveTaskCallback: GameStatusPresenter? = null
	@JvmField var firstTabShow: Boolean = true
	@JvmField var firstPreviewPending: Boolean = true
	@JvmField var previewUrlMixStreamSpec: GuestLayoutManager? = null
	@JvmField var RecorderCommonCameraViewModel: RecorderCameraViewModel? = null
	@JvmField val weakHandler = WeakHandler(Looper.getMainLooper(), this)
	@JvmField var detailLivePermission: CoroutineJob? = null
	@JvmField var hasUpperDrawer: CameraPreviewController? = null
	@JvmField var cameraTaskPending: Boolean = false
	@JvmField var isLiveModeEnabled: Boolean = false
	@JvmField var isCameraOpened: Boolean = false
	@JvmField var isConsumingContinueRoom: Boolean = false

	fun getPreviewDelegate(): GameLiveConvertController {
		return if (previewFeatureFlag < 0)
			lazyDelegate!!.value as GameLiveConvertController
		else
			delegate ?: GameLiveConvertController(this, this.dataChannel).also { this.delegate = it }
	}

	fun handleCameraForMode(mode: LiveMode) {
		if (LiveModeUtils.isVideoMode(mode)) {
			if (isLightRecordContainerMode() && !userVisibleHint) {
				Logger.log("LiveBroadcastPreviewFragment", "not call handleCamera: live invisible")
				return
			}
			if (cameraTaskPending) {
				hasUpperDrawer?.cancel()
				cameraTaskPending = false
			}
			openCamera(findCert("bpea-open_camera_video_mode", 1476788229))
		} else {
			initLiveEffect()
			closeCamera(findCert("bpea-close_camera_not_video_mode", 1476788483), false)
		}
	}

	override fun reportPreviewExposure() {
		if (!LiveModeUtils.isVideoMode(getLiveMode())) return

		if (LiveOptBridge.isOptEnabled()) {
			val vdan = longPressLynxPlayerHelper ?: return
			val requestId = PreviewUrlBuilder.build(0, 0, 0, 0, true, vdan.context, true)
			LiveCacheManager.getInstance().recordRequest(requestId)
			vdan.previewStartTime = System.currentTimeMillis()
			vdan.layoutMode?.let { (it as PreviewStartTracker).onPreviewStart() }
			if (vdan.livePreviewView != null && LiveExposureOptSetting.enable()) {
				ExposureCounter.intervalMs = 500
				ExposureCounter.enabled = true
				ExposureCounter.triggered = false
			}
			return
		}

		if (RecorderModeUtils.isRecorder(dataChannel)) {
			val controller = mLiveTaskCallback ?: return
			val requestId = PreviewUrlBuilder.build(0, 0, controller.previewWidth, controller.previewHeight, true, controller.context, true)
			LiveCacheManager.getInstance().recordRequest(requestId)
			controller.loadStartTime = System.currentTimeMillis()
			controller.guestLinkMicView?.let { (it as PreviewStartTracker).onPreviewStart() }
		} else {
			val tracker = consumeContinueRoom ?: return
			val requestId = PreviewUrlBuilder.build(0, 0, tracker.previewWidth, tracker.previewHeight, true, tracker.context, true)
			LiveCacheManager.getInstance().recordRequest(requestId)
			tracker.previewStartTime = System.currentTimeMillis()
			tracker.previewListener?.let { (it as PreviewStartTracker).onPreviewStart() }
		}
	}

	override fun onTabShown() {
		if (firstTabShow) {
			ServiceLocator.getService(IPerformanceService::class.java)?.onFirstPreviewShow(true)
			firstTabShow = false
		}

		isLiveModeEnabled = true
		val hostAction = ServiceLocator.getService(IHostAction::class.java)
		if (hostAction.isSupportFoldDevice()) {
			applyFoldLayout(getLiveMode())
		}

		isCameraOpened = true
		dataChannel?.k00(IsBroadcastPreviewCurrentSceneChannel::class.java, true)
		Logger.log("VideoPreScheduleHelper", "onShowTab")

		if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
			dataChannel!!.y53(LivePreviewGuestLayoutZoomOutAction::class.java)
		}

		val broadcastApi = BroadcastController.instance

		broadcastApi.onPreviewShow()
		val hostCreativeTool = ServiceLocator.getService(IHostCreativeTool::class.java)

		hostCreativeTool.needAbortCleanup()
		dataChannel?.let { channel ->
			val isLightRecord = BooleanHelper.isEnabled(BannerSettings.continueLiveSetting.getValue() as Boolean?)
			val isRestart = DataChannelGlobal.LLJJIJI.Rk0(RestartLiveChannel::class.java) == true
			val canContinue = isLightRecord && !isRestart
			if (canContinue) {
				val args = EmptyExtras.extras
				if (ContinueLiveOptModeSetting.isCallbackOpt()) {
					// New continue-room flow: consume from singleton Store
					val store = ContinueLiveStore.instance
					if (ContinueLiveStore.cancelled) {
						Logger.log("ContinueLive", "consumeContinueRoomFromStore skip: cancelled")
					} else if (isConsumingContinueRoom) {
						Logger.log("ContinueLive", "consumeContinueRoomFromStore skip: already consuming")
					} else {
						Logger.log(
							"ContinueLive",
							StringBuilderUtils.release(
								StringBuilderUtils.obtain().append("consumeContinueRoomFromStore on preview, storeState=")
									.append(ContinueLiveStore.storeState)
							)
						)
						LiveRoomCreator.instance.markConsumeStart(getLiveMode(), "preview")
						isConsumingContinueRoom = true
						val callback = AwS551S0100000_17_I1(this, 8)
						var consumeResult: ConsumeResult? = null
						var shouldRun = false
						synchronized(store) {
							// States 2 and 3 hand over the stored result, state 1 queues the callback
							when (ContinueLiveStore.storeState.ordinal) {
								2, 3 -> {
									if (!LiveRoomCreator.isWithinTimeout()) {
										store.markExpired("consume_timeout")
									}
									consumeResult = ContinueLiveStore.consumeResult
									shouldRun = true
								}
								1 -> {
									(ContinueLiveStore.pendingCallbacks as ArrayList<Any>).add(callback)
									consumeResult = null
									shouldRun = false
								}
								0 -> {
									consumeResult = null
									shouldRun = true
								}
								else -> throw UnknownStateException()
							}
						}
						if (shouldRun) {
							ContinueLiveStore.runCallback(ContinueConsumeRunnable(callback, consumeResult, 39))
						}
					}
				} else {
					// Legacy flow: send request from Preview
					val request = LegacyContinueLiveRequest(weakHandler, getLiveMode())
					request.pollCount = 40
					LiveRoomCreator.instance.sendContinueRoomRequest(
						request.requestParams,
						"legacy",
						false,
						LegacyContinueLiveCallback(request)
					)
				}
			} else {
				channel.k00(PreviewLiveResumeRoomChannel::class.java, false)
			}

			if (LiveModeUtils.isVideoMode(getLiveMode())) {
				openCamera(findCert("bpea-598", 1476788229))
			} else {
				initLiveEffect()
				closeCamera(findCert("bpea-603", 1476788483), false)
			}

			val bootFinishTime = System.currentTimeMillis()
			val songInfo = dataChannel!!.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
			songInfo?.firstPreview = firstPreviewPending
			val dc = dataChannel
			var isCoverOrTitle =
				if (dc != null) {
					val hashtag = dc.Rk0(HashtagChangedChannel::class.java) as Hashtag?
					if (hashtag != null) {
						val id = hashtag.id
						if ((id == null || id != 0L) && hashtag.title != "")
							2
						else if (!BannerSettings.defaultHashtagSetting.getBooleanValue())
							0
						else
							1
					} else 0
				} else 0
			val enterFrom = dc?.Rk0(EnterFromKey::class.java) as String?
			val prepareFrom = DataChannelGlobal.LLJJIJI.Rk0(StringChannelKey::class.java) as String?

			val permission = DataChannelGlobal.LLJJIJI.Rk0(DetailLivePermissionChannel::class.java) as DetailLivePermission?
			val screenPermission = BooleanHelper.isGranted(permission?.screenPermission)
			val liveModeChannel = dc?.let { it.Rk0(LiveModeChannel::class.java) as LiveMode? }
			val modeString = liveModeChannel?.logStreamingType
			val cameraId = DataChannelGlobal.LLJJIJI.Rk0(CameraIdChannelKey::class.java) as Int? ?: -2

			LogReporter.submit(
				"preview_log_helper",
				RequestPriority.LOW,
				PreviewLogParams(
					dc,
					prepareFrom,
					enterFrom,
					isCoverOrTitle,
					modeString,
					screenPermission,
					cameraId,
					firstPreviewPending
				),
				58
			)

			if (firstPreviewPending) {
				DataChannelGlobal.LLJJIJI.C53(FirstPreviewTimeChannelKey::class.java, bootFinishTime)
				firstPreviewPending = false
			}
			DataChannelGlobal.LLJJIJI.C53(PreviewLoadTimeChannelKey::class.java, bootFinishTime)

			initGreenScreenEffect()
		}

		LogReporter.submit("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(58), 58)
		AudiencePeriodTracker.instance.onPreviewShown()

		if (detailLivePermission == null) {
			val scope = lifecycleScope
			detailLivePermission = CoroutineLauncher.launch(scope, "collect_camera_exposure_param", 0, RequestPriority.LOW, CameraExposureParamCollector(this, null), 10)
		}

		if (previewUrlMixStreamSpec == null && dataChannel != null) {
			val donationStickerService = ServiceLocator.getService(IDonationStickerOuterService::class.java)
			previewUrlMixStreamSpec = donationStickerService.getDonationStickerComponent(dataChannel!!)
		}

		previewUrlMixStreamSpec?.show()
		AssetDownloader.get().startLiveManager().prepare()

		ServiceLocator.getService(IPerformanceService::class.java)?.onPreviewShown()
	}

}
