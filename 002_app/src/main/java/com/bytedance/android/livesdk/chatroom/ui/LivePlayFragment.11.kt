/*
 * Drives the audience live-play screen. It stops a room and resets link and message state, sizes
 * the video view for game and studio streams, and shows or hides the loading overlay and the
 * nearby return widget. It also reacts to the user leaving the screen and starts or stops
 * playback. Most methods read shared fields such as room, enterRoomConfig, videoView,
 * containerView and player instead of taking arguments, so those fields must be set before the
 * layout and loading methods can act. The uiHandler queue is shared as well: stopRoom empties it,
 * releaseInteraction drops delayedRunnable and hideInteractionLayer drops the loading message
 * code.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.AppEnterBackgroundEvent
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameEnableIntelligentRotationSetting
import com.bytedance.android.livesdk.livesetting.game.GameWatchLiveDisplayOptExp
import com.bytedance.android.livesdk.livesetting.game.TtliveGameLiveEnterRoomDrawLoadOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveBgplayHideLoadingSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerLayoutShouldFillSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerLayoutShouldNotFillSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerNewLayoutTopicIdSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TestDisableLiveLoadingSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdk.widget.LiveNearbyReturnBackWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannel
import helpers.AbilityHost
import helpers.ActivityChecker
import app.ui.AppContext
import helpers.AudienceStreamInfo
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockStateManager
import app.ui.CloseRoomEvent
import app.ui.DataChannelAware
import helpers.DefaultPlayEvent
import helpers.DelayedRunnable
import helpers.DismissTask
import helpers.EcomLiveChecker
import helpers.EcomRoomUtils
import app.ui.EmptyExtras
import helpers.EnterStateChecker
import app.ui.EventFactory
import app.ui.ImmersiveLayoutHelper
import app.ui.InteractPanelController
import app.ui.LinkCrossRoomController
import helpers.LinkStateTracker
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import helpers.LiveRoomStateCallbacks
import helpers.LiveRoomViewCallbacks
import app.ui.LiveStateListener
import app.ui.LiveTextureView
import helpers.LoadingState
import helpers.LogManager
import app.ui.LogWriter
import helpers.Logger
import app.ui.MuteBarrageTracker
import app.ui.NearbyReturnWidgetFactory
import helpers.PlayFragmentHost
import helpers.PlayStreamController
import app.ui.PlayTaskController
import helpers.PlaybackDataHolder
import helpers.PullStatusHolder
import helpers.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.ScopeProvider
import helpers.ScreenOrientationEvent
import helpers.ScreenRectHolder
import helpers.ScreenUtils
import helpers.ServiceLocator
import helpers.StreamDataHolder
import helpers.StringBuilderUtils
import helpers.UiUtils
import helpers.ViewUtils
import helpers.WatchLayoutParams
import java.util.HashSet
import kotlin.math.max
import tracking.AnchorIdProvider

open class LivePlayFragment : BaseFragment(), PlayFragmentHost, DataChannelAware, LiveRoomCallbacks,
		RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomStateCallbacks,
		LivePlayCallback, LiveRoomViewCallbacks, AbilityHost, ScopeProvider {
	
	companion object {
		/**
		 * Removed from uiHandler in hideInteractionLayer, which cancels any message with this code
		 * still queued once the overlay is hidden.
		 */
		private const val MSG_SHOW_LOADING: Int = 37

		@JvmField
		val ITEM_SPACING: Int
	}
	
	@JvmField
	var dataChannel: DataChannel? = null
	
	var maskLayerWidget: LiveMaskLayerWidget? = null
	
	var roomId: Long = 0
	var room: Room? = null
	var userId: Long = 0
	var liveMode: LiveMode? = null
	
	var topMargin: Int = 0
	var player: AudioController? = null
	var videoView: StreamDataHolder? = null
	var containerView: ViewGroup? = null
	var interactionFragment: AbsAudienceInteractionFragment? = null
	var nearbyReturnWidget: LiveNearbyReturnBackWidget? = null
	var streamId: String? = null
	
	var backgroundBlurHelper: LiveStateListener? = null
	var linkStateTracker: LinkStateTracker? = null
	var dataHolder: PlaybackDataHolder? = null
	
	var overlayView: View? = null
	
	@JvmField
	var isResumed: Boolean = false
	var interactPanelController: InteractPanelController? = null
	var backHelper: PlayStreamController? = null
	var listener: RoomEventListener? = null
	
	var enterRoomConfig: EnterRoomConfig? = null
	var isSurfaceReady: Boolean = false
	
	/**
	 * Only the value 1 is tested: updateLoadingView places the overlay below topMargin when it
	 * equals 1 and halfway across the container otherwise.
	 */
	var screenOrientation: Int = 1
	
	/**
	 * Marked inactive and then reset at the end of stopRoom.
	 */
	val pullStatus: PullStatusHolder = PullStatusHolder()
	var flagE: Boolean = false
	var flagF: Boolean = false
	var isStarted: Boolean = false
	var flagY: Boolean = false
	
	/**
	 * adjustWatchLayout sets this true on its first play size report and checks it to skip every
	 * later report; nothing here clears it.
	 */
	var isUserPaused: Boolean = false
	
	/**
	 * Largest available height measured by adjustWatchLayout. Each call raises it with max and
	 * none lowers it, so the layout keeps the biggest size seen so far.
	 */
	var exitCount: Int = 0
	/**
	 * Removed from uiHandler by releaseInteraction; stopRoom also drops it along with every other
	 * queued callback.
	 */
	val delayedRunnable: DelayedRunnable = DelayedRunnable(this)
	/**
	 * Passed to backgroundBlurHelper.setMuted by both loading methods, and gates the overlay
	 * repositioning in updateLoadingView.
	 */
	var isFirstFrameShow: Boolean = false
	var lastRoomId: Long? = null
	/**
	 * Its visible flag follows the overlay decisions made in updateLoadingView and
	 * hideInteractionLayer.
	 */
	val loadingState: LoadingState
	
	var displayListenerRegistered: Boolean = false
	
	/**
	 * Tears the room down in a fixed order. Watch time is recorded and every queued uiHandler
	 * callback or message is dropped before the play event is reported, so nothing posted for this
	 * room runs after it stops. Interaction is then re-enabled, the link service gets the data
	 * channel and the message service releases roomId before link tracking is reset.
	 */
	final override fun stopRoom() {
		LiveLog.log(
			"LivePlayFragment",
			StringBuilderUtils.toText(
				StringBuilderUtils.newBuilder().append("stopRoom -> roomId=").append(roomId).append(", userId=")
					.append(userId)
			)
		)
		recordWatchDuration()
		
		uiHandler.removeCallbacksAndMessages(null)
		
		reportPlayEvent(DefaultPlayEvent.INSTANCE)
		setInteractionEnabled(true)
		
		LogManager.getInstance()
		LogWriter.log("invite_issue_check", "LinkIn_Guest_stopRoom")
		ServiceLocator.get(IInteractService::class.java).updateLinkChannel(dataChannel)
		ServiceLocator.get(IMessageService::class.java).release(roomId)
		
		// The tracker is created on demand when none exists, so its time and pending users are
		// always zeroed, even if the room never linked.
		var tracker = linkStateTracker
		if (tracker == null) {
			tracker = LinkStateTracker(dataChannel)
			this.linkStateTracker = tracker
		}
		tracker.lastTime = 0L
		tracker.pendingUsers.clear()
		
		(AppContext.getInstance().pendingSet as HashSet<*>).clear()
		
		LinkCrossRoomController.onRoomEvent(roomId, "stopRoom")
		
		// Link state is reset only while a cross-room session is active.
		if (LinkCrossRoomDataHolder.isCrossRoomActive) {
			ServiceLocator.get(IInteractService::class.java).getLinkStateHolder().resetState("stopRoom")
		}
		
		pullStatus.active = false
		pullStatus.reset()
	}
	
	/**
	 * Copies three stats from the player bound to streamId into info. With no such player, info is
	 * left unchanged. Any exception from the lookup is logged and swallowed, so the caller carries
	 * on.
	 */
	fun captureAudienceStreamInfo(info: AudienceStreamInfo) {
		try {
			val player =
				ServiceLocator.get(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)
			if (player != null) {
				info.setStreamInfo(
					player.getStat(309),
					player.getStat(310),
					player.getStat(313)
				)
			}
		} catch (e: Exception) {
			Logger.e("LivePlayFragment", "capture audience player stream info failed", e)
		}
	}
	
	/**
	 * Decides whether a close event leaves the live screen. Null gives false, type 6 always gives
	 * true, and type 8 gives true only when the room callback cannot go back. Every other type
	 * gives false; for example, a back press with a page left to return to gives false.
	 */
	fun isExitLive(event: CloseRoomEvent?): Boolean {
		if (event == null) return false
		val type = event.type
		if (type == 6) {
			Logger.i("LivePlayFragment", "isExitLive true, ACTION_CLOSE")
			return true
		}
		if (type == 8) {
			if (!roomCallback().canGoBack()) {
				Logger.i("LivePlayFragment", "isExitLive true, ACTION_BACK_PRESSED")
				return true
			}
		}
		Logger.i("LivePlayFragment", "isExitLive false")
		return false
	}
	
	/**
	 * Decides whether the game layout applies, derives the available height and width, and writes
	 * size, margin and gravity into params according to the experiment value. It reports the
	 * chosen layout once. It returns early and leaves params untouched when the video size is not
	 * positive or when params, videoView or containerView is missing.
	 */
	fun adjustWatchLayout(
		videoWidth: Int, videoHeight: Int, params: FrameLayout.LayoutParams?, mode: WatchLayoutParams?
	) {
		val cfg = enterRoomConfig
		val currentRoom = room
		if ((currentRoom != null && EcomRoomUtils.isEcomRoom(currentRoom))
			|| (cfg != null && EcomLiveChecker.isEcomConfig(cfg))
		) {
			LiveLog.log("resize_watch_game_live", "ecom live")
		} else {
			LiveLog.log("resize_watch_game_live", "not ecom live")
		}
		
		// A null config gives a null stream type, which passes through the eligibility checks
		// below like any other type that is not screen record.
		val cfgStreamType = cfg?.mRoomsData?.streamType
		
		// Screen-record streams always get the game layout; studio and third-party streams only when eligible
		if (cfgStreamType != LiveMode.SCREEN_RECORD) {
			var shouldResize = false
			if (cfgStreamType == LiveMode.LIVE_STUDIO || cfgStreamType == LiveMode.THIRD_PARTY) {
				val kind = mode?.mode
				// Mode 2 forces the resize and mode 1 rules it out; any other mode falls through
				// to the studio and owner checks.
				if (kind == 2) {
					shouldResize = true
				} else if (kind != 1) {
					if (cfgStreamType == LiveMode.LIVE_STUDIO && backHelper != null) {
						shouldResize = true
					} else {
						val targetRoom = room
						var shouldFill = false
						var shouldHide = false
						// The owner lists are matched against the room owner's id as text, or
						// against the config's user id when the room has no owner.
						if (targetRoom != null && targetRoom.ownerUserId != 0L) {
							shouldFill = LivePlayerLayoutShouldFillSetting.getValue().contains(targetRoom.ownerUserId.toString())
							shouldHide = LivePlayerLayoutShouldNotFillSetting.getValue().contains(targetRoom.ownerUserId.toString())
						} else if (cfg != null) {
							shouldFill = LivePlayerLayoutShouldFillSetting.getValue().contains(cfg.mRoomsData.userId)
							shouldHide = LivePlayerLayoutShouldNotFillSetting.getValue().contains(cfg.mRoomsData.userId)
						}
						// The first topic matching the room's hashtag decides the layout
						for (topicId in LivePlayerNewLayoutTopicIdSetting.getValue()) {
							val hid = room?.hashtag?.id
							if (hid != null) {
								if (hid != topicId) continue
							} else {
								val cfg2 = enterRoomConfig ?: continue
								val hashtagId = cfg2.mRoomsData.hashtagId
								if (hashtagId == null || topicId != hashtagId) continue
							}
							// When a topic matches, the layout resizes unless the owner is on the
							// fill list. With no matching topic, the result is just whether the
							// owner is on the not-fill list.
							shouldHide = !shouldFill
							break
						}
						shouldResize = shouldHide
					}
				}
			}
			if (!shouldResize) {
				// When no resize applies, mode 1 sets the top margin to 0 before returning.
				if (params != null && mode != null && mode.mode == 1) {
					params.topMargin = 0
				}
				return
			}
		}
		
		// A zero or negative video size returns here, which also keeps the ratios below from
		// dividing by zero.
		if (videoWidth <= 0 || videoHeight <= 0) return
		if (params == null) return
		val player = videoView ?: return
		val root = containerView ?: return
		
		EmptyExtras.extras
		// Without intelligent rotation, a room that passes the enter-state check uses the larger
		// screen side. Otherwise the container height minus any immersive top inset is compared
		// with the container width. Example: a 1080 by 2400 container with an 80 inset gives
		// max(2320, 1080) = 2320, which becomes exitCount if it is larger than before.
		if (!TtliveGameEnableIntelligentRotationSetting.isEnable()) {
			val screenRect = ScreenRectHolder.rect
			if (EnterStateChecker.check(roomId)) {
				exitCount = max(exitCount, max(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()))
			} else {
				val hostActivity = ImmersiveLayoutHelper.findActivity(root)
				val immersive = ImmersiveLayoutHelper.isActivityRegistered(hostActivity)
						&& ImmersiveLayoutHelper.isImmersive(root)
				val topInset = if (immersive) ImmersiveLayoutHelper.getTopInset(root) else 0
				val adjHeight = max(0, root.height - topInset)
				exitCount = max(exitCount, max(adjHeight, root.width))
			}
		} else {
			exitCount = max(exitCount, max(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()))
		}
		
		var viewH = exitCount
		val viewW = ResourceUtils.screenWidth()
		
		// If no height has been measured yet, the feed cover's screen height is used only when
		// smooth preview is on and that height is positive; otherwise layout stops.
		cfg?.let { c ->
			val cover = c.mFeedCoverData
			val h = cover.screenHeight
			val usePreview = cover.enterPreviewSmooth
			if (viewH == 0) {
				if (usePreview && h > 0) {
					viewH = h
				} else {
					return
				}
			}
		}
		
		if (viewH <= 0) return
		
		// ht is the video height scaled to the full width. A 1920 by 1080 video on a 1080-wide
		// screen gives 1080 / 1920 * 1080 = 607.
		if (viewW > 0) {
			val wd = videoWidth.toFloat()
			val ht = (viewW / wd * videoHeight).toInt()
			val exp = GameWatchLiveDisplayOptExp.getValue()
			var branchTag: String?
			if (exp != 1) {
				// Experiment 2 chooses by fit. If ht plus ITEM_SPACING fits, the video sits below
				// the gap (tag bottom). If only ht fits, it gets no margin and keeps tag middle.
				// If even ht is too tall, the width is scaled from the height instead. Example: a
				// 1080 by 1920 video, a 1080-wide screen and viewH 1800 give ht 1920, so width =
				// 1800 / 1920 * 1080 = 1012 with tag top.
				if (exp == 2) {
					branchTag = "middle"
					if (ht + ITEM_SPACING <= viewH) {
						params.topMargin = ITEM_SPACING
						params.width = viewW
						params.height = ht
						params.gravity = 1
						branchTag = "bottom"
					} else if (ht <= viewH) {
						params.topMargin = 0
						params.width = viewW
						params.height = ht
						params.gravity = 17
					} else {
						params.topMargin = 0
						params.width = (viewH / videoHeight.toFloat() * wd).toInt()
						params.height = viewH
						params.gravity = 1
						branchTag = "top"
					}
					updateBackground(true)
					(player.texture as LiveTextureView).setDisplayMode(1, "DISPLAY_V2")
				} else {
					// Any experiment value other than 1 or 2 leaves params unchanged and only tags
					// the layout as default.
					branchTag = "default"
				}
			} else {
				// Experiment 1 fills the width, places the video ITEM_SPACING from the top with a
				// -1 (match parent) height, and sets a flag on the current pull player.
				updateBackground(true)
				params.topMargin = ITEM_SPACING
				params.gravity = 48
				params.width = viewW
				params.height = -1
				branchTag = "default"
				(player.texture as LiveTextureView).setDisplayMode(1, "DISPLAY_V1")
				val pullVm = ServiceLocator.get(IPullStreamService::class.java)
					.getPlayerListener()
				pullVm?.currentPlayer?.setFlag(true)
			}
			
			// The play size event is reported once per fragment
			if (!isUserPaused) {
				isUserPaused = true
				// Both ratios are expressed per 9 units of width and truncated. A 1920 by 1080
				// video gives 1080 / 213.3 = 5, reported as 5:9, and a 1080 by 2340 screen gives
				// 2340 / 120 = 19, reported as 19:9.
				val h = (videoHeight / (videoWidth / 9f)).toInt()
				try {
					val screenH = ResourceUtils.screenHeight()
					val screenW = ResourceUtils.screenWidth()
					val screenRatio = (screenH / (screenW / 9f)).toInt()
					val evt = EventFactory.create(
						"livesdk_portrait_room_live_play_size", LiveLogSampleConfigSetting.getSAMPLE_100()
					)
					evt.param(branchTag, "show_type")
					evt.param(
						UserService.getInstance().user().getCurrentUser().getId(),
						"user_id"
					)
					evt.param(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(h).append(":9")), "live_size")
					evt.param(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(screenRatio).append(":9")), "mobile_size")
					evt.param(enterRoomConfig?.mRoomsData?.streamType, "live_type")
					evt.param(userId.toString(), "anchor_id")
					evt.param(enterRoomConfig!!.mRoomsData.roomId.toString(), "room_id")
					evt.param("portrait", "room_orientation")
					evt.param(AnchorIdProvider.enterMethod(), "enter_method")
					evt.param(AnchorIdProvider.enterFromMerge(), "enter_from_merge")
					evt.param(AnchorIdProvider.actionType(), "action_type")
					evt.report()
				} catch (e: Exception) {
				}
			}
			
			LiveLog.log(
				"resize_watch_game_live",
				StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("layout w=").append(params.width).append(" h=").append(
					params.height
				).append(" showType:").append(branchTag).append(" exp:").append(exp))
			)
		}
	}
	
	/**
	 * On the first show, the widget is taken from the widget manager's cache or built by the
	 * factory, then loaded into its container. Later shows call show only when the widget is
	 * hidden. Hiding does nothing if the widget was never created.
	 */
	fun toggleReturnBackWidget(show: Boolean) {
		if (show) {
			if (nearbyReturnWidget == null) {
				val manager = widgetManager()
				nearbyReturnWidget = manager
					.getRecyclableWidgetFromCacheOrNew(
						(LiveNearbyReturnBackWidget::class.java), null, NearbyReturnWidgetFactory()
					)
				manager.load(
					(online.lihon.tiktok.R.id.nrd),
					(nearbyReturnWidget as Widget?)
				)
			} else if (!nearbyReturnWidget!!.isShowing) {
				nearbyReturnWidget?.show()
			}
		} else {
			nearbyReturnWidget?.hide()
		}
	}
	
	/**
	 * Releases the interaction view and drops delayedRunnable from uiHandler so that it cannot run
	 * after the release.
	 */
	final override fun releaseInteraction() {
		interactionFragment?.releaseView()
		uiHandler.removeCallbacks(delayedRunnable)
	}
	
	/**
	 * Acts only when the interaction fragment reports the orientation as handled. 1 maps to 1. Any
	 * other value maps to 2 unless the room's auth status explicitly disables landscape, in which
	 * case no event is sent. A missing room or auth status counts as allowed. The tracker receives
	 * the requested value and the orientation held before the call.
	 */
	final override fun switchOrientation(orientation: Int) {
		val old = screenOrientation
		if (interactionFragment?.isOrientationHandled(orientation) == true) {
			val target = when (orientation) {
				1 -> 1
				else -> {
					if (room?.mRoomAuthStatus?.isEnableLandscape() != false) {
						2
					} else {
						return
					}
				}
			}
			onEvent(ScreenOrientationEvent(target))
			MuteBarrageTracker.track(orientation, old, dataChannel, "auto")
		}
	}
	
	/**
	 * Does nothing while backgroundBlurHelper is playing. The overlay is hidden and loadingState
	 * cleared when the player for streamId has ended, or when interaction-layer preload is on and
	 * the surface is not ready yet. In every other case loadingState becomes true. The overlay is
	 * made visible only when the loading test setting returns true and either the background-play
	 * setting is off or the block check fails.
	 */
	fun updateLoadingView() {
		if (backgroundBlurHelper != null && backgroundBlurHelper?.isPlaying() == true) {
			return
		}
		backgroundBlurHelper?.setMuted(isFirstFrameShow)
		if (isFirstFrameShow && topMargin != 0
			&& !TtliveGameLiveEnterRoomDrawLoadOptSetting.isOpenLoadingOpt(liveMode)
		) {
			// -2 means wrap content for both sides. In orientation 1 the overlay goes below
			// topMargin; otherwise it starts halfway across the container.
			val lp2 = FrameLayout.LayoutParams(-2, -2)
			if (screenOrientation == 1) {
				lp2.topMargin = topMargin
				lp2.gravity = 1
			} else {
				lp2.leftMargin = containerView!!.width / 2
				lp2.gravity = 16
			}
			ViewUtils.setLayout(overlayView, lp2)
		}
		val overlay = overlayView

		val player =
			ServiceLocator.get(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)
		if (player != null && player.isEnded()) {
			UiUtils.hide(overlay)
			loadingState.visible = false
			return
		}
		if (!isSurfaceReady && LivePreloadInteractionLayerSetting.isEnablePreload(dataChannel)) {
			UiUtils.hide(overlay)
			loadingState.visible = false
			return
		}
		if (TestDisableLiveLoadingSetting.disableLiveLoadingView()) {
			if (!LiveBgplayHideLoadingSetting.isEnable() || !BlockStateManager.get().check()) {
				UiUtils.showView(overlay)
			}
		}
		loadingState.visible = true
	}
	
	/**
	 * Hides the overlay, removes any queued message with code MSG_SHOW_LOADING so none stays
	 * pending once the overlay is gone, and then clears loadingState.
	 */
	fun hideInteractionLayer() {
		val v = overlayView
		if (v != null) {
			ViewUtils.setVisibility(View.GONE, v)
		}
		uiHandler.removeMessages(MSG_SHOW_LOADING)
		val bg = backgroundBlurHelper
		bg?.setMuted(isFirstFrameShow)
		loadingState.visible = false
	}
	
	/**
	 * Logs the result of enterResult and treats an IllegalStateException from it as a logged
	 * failure. It then marks the app as sent to the background on the data channel and reports the
	 * host activity as stopped to PlayTaskController. With no activity, that last step is skipped.
	 */
	final override fun onUserLeaveHint() {
		Logger.i("picture_in_picture", "LivePlayFragment#onUserLeaveHint called")
		try {
			val enterResult = enterResult()
			Logger.i(
				"picture_in_picture", StringBuilderUtils.toText(
					StringBuilderUtils.newBuilder().append(
					"LivePlayFragment#onUserLeaveHint enterResult="
				).append(enterResult))
			)
		} catch (e: IllegalStateException) {
			Logger.i("picture_in_picture", "enter pip IllegalStateException")
		}
		
		val dc = dataChannel
		dc?.put(
			AppEnterBackgroundEvent::class.java, true
		)
		
		activity?.let {
			PlayTaskController.lifecycle.onActivityStopped(it)
		}
	}
	
	/**
	 * True only when the room passes the enter-state check and the activity's requested
	 * orientation is landscape; without an activity, 1 is checked instead.
	 */
	fun isLandscapeGameLive(): Boolean {
		val screenRect = ScreenRectHolder.rect
		if (EnterStateChecker.check(roomId)) {
			if (UiUtils.isLandscape(activity?.getRequestedOrientation() ?: 1)) {
				return true
			}
		}
		return false
	}
	
	/**
	 * With playing true, the player resumes unless a link is open. Then, if the activity passes
	 * the check, its window gets the MIN_VALUE flag added when it is absent, the given status bar
	 * colour and cleared system UI flags. With playing false, an existing player is muted and
	 * stopped, and a DismissTask is posted to uiHandler even when there is no player.
	 */
	fun setPlayingState(playing: Boolean) {
		if (playing) {
			val ap = player ?: return
			val link = ServiceLocator.get(IInteractService::class.java)
			if (!link.isLinkOpen()) {
				ap.tryResumePlay()
			}
			
			val current = activity
			if (current == null || !ActivityChecker.check(current)) return
			val w = current.window
			if (w != null) {
				val attr = w.attributes
				if (attr == null || (attr.flags and Int.MIN_VALUE) != Int.MIN_VALUE) {
					w.addFlags(Int.MIN_VALUE)
				}
				w.setStatusBarColor(-0x1000000)
				w.decorView.systemUiVisibility = 0
			}
			return
		}
		
		val ap = player
		if (ap != null) {
			ap.setMute(true, "live event")
			if (isResumed) {
				val holder = videoView
				val uri = holder?.stream
				if (uri != null) {
					player?.stopWhenPlayingOther()
				} else {
					player?.stopWhenPlayingOther()
				}
			} else {
				player?.stopWhenPlayingOther()
			}
		}
		ViewUtils.post(uiHandler, DismissTask())
	}
}
