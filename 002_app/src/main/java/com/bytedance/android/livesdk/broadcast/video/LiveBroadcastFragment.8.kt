/*
 * Handles stream-push results and keeps the local camera preview in the right container during a
 * broadcast. Push results arrive in onPushResult, which records startup times while live start is
 * pending, stops recording on any failure code, and sends certain result codes down a room-close
 * path through the StreamFailureReporter held in dataChannelHelper. moveSelfSurfaceViewToTop and
 * rollbackSelfSurfaceView move the capture widget's view between the link frame from the
 * interaction service and the R.id.cmn frame in the content container. They turn SurfaceView
 * media-overlay ordering on when the view moves up and off when it rolls back. onCaptureFirstFrame
 * fades out the view returned by getRoomData. The flags below are shared across these callbacks
 * and decide which steps run.
 */
package com.bytedance.android.livesdk.broadcast.video

import X.ActionBinder
import X.AlertDialogBuilder
import X.ApiProviderHolder
import X.BattleStateListener
import X.BroadcastParamsHelper
import X.BroadcastResourceOpt
import X.BroadcastViewProvider
import X.BroadcastViewProviderHolder
import X.CapsuleTracker
import X.CloseRoomEvent
import X.EventFactory
import X.ExtraParamsProvider
import X.GsonProvider
import X.HostLog
import X.IBroadcastLifecycle
import X.IHostBroadcastOrientationEvent
import X.ILiveFragment
import X.LiveOutAppStream
import X.LivePlayPushResultListener
import X.LiveServices
import X.LiveStateHolder
import X.LiveStreamCSLogCollectionHost
import X.LogReporter
import X.Logger
import X.MonitorRegistry
import X.ObserverRegistry
import X.RetryPolicyState
import X.RoomEndCodeKey
import X.RoomEndExtraKey
import X.RoomEndStatusKey
import X.RoomEndedKey
import X.RoomEventBus
import X.ScopeProvider
import X.ServerClock
import X.StartupTimeKey
import X.StartupTimeRecord
import X.Stream2RtcHelper
import X.StreamFailureReporter
import X.StreamStateHolder
import X.StreamStatusConsumer
import X.StreamStatusSecondConsumer
import X.StringBuilderUtils
import X.UiUtils
import X.ViewExtensions
import Y.ALAdapterS5S0100000_17_I1
import Y.AcS8S0111000_17_I1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.api.StatusApi
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorEnterForegroundBlackScreenOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.bpea.basics.findCert
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.jvm.internal.AwS42S0000100_17_I1
import online.lihon.tiktok.R

// Part of the broadcast fragment: stream result handling, moving the self-preview surface between
// containers, and the fade-out on the first captured frame. It uses these members declared
// elsewhere in the class:
// fun decodeString(id: Int): String
// fun getRoomData(): AvatarView
// fun sendLivePause(z: Boolean)
// fun getLazyHolder(): BroadcastLazyHolder
class LiveBroadcastFragment :
  BaseBroadcastFragment(),
  IBroadcastLifecycle,
  WeakHandler.IHandler,
  LivePlayPushResultListener,
  BroadcastViewProviderHolder,
  ILiveFragment,
  LiveStreamCSLogCollectionHost,
  IHostBroadcastOrientationEvent,
  Handler.Callback,
  BattleStateListener,
  ScopeProvider {
  /**
   * Passed to the commerce service when initStreamStateHolder builds streamStateHolder.
   */
  val extraParamsProvider = ExtraParamsProvider()
  /**
   * Stays null until initStreamStateHolder runs.
   */
  var streamStateHolder: StreamStateHolder? = null
  var hasShownPermissionDialog: Boolean = false
  var videoWidget: VideoWidget? = null
  /**
   * When the push first succeeds, onPushResult calls onStreamStarted on this helper; if it is
   * null, that call is skipped.
   */
  var stream2RtcHelper: Stream2RtcHelper? = null
  /**
   * onPushResult handles result codes only while this is non-null; if it is null, no code can
   * close the room.
   */
  var dataChannelHelper: StreamFailureReporter? = null
  var broadcastViewProvider: BroadcastViewProvider? = null
  /**
   * Incremented before each event is built, so the first adaptive-strategy toast event reports
   * sequence 1.
   */
  var toastSequence: Int = 0
  /**
   * When true, the next qualifying first frame calls sendLivePause(false) and clears it.
   * onStreamConnected also clears it while the fragment is visible.
   */
  var isFrontCamera: Boolean = false
  /**
   * Kept so onCaptureFirstFrame can skip starting a new fade while the previous one is still
   * running.
   */
  var animatorSet: AnimatorSet? = null
  /**
   * Read once per result and passed as endFlag to the dialog action and to the end-report action.
   */
  var streamEndFlag: Boolean = false
  /**
   * While true, onCaptureFirstFrame does not resume; the first onCaptureResumed clears it.
   */
  var isFirstResume: Boolean = false
  /**
   * The startup bookkeeping in onPushResult runs only while this is true, and clears it afterwards
   * so it runs once.
   */
  var waitingForLiveStart: Boolean = false

  /**
   * Sends the status by one of two routes, picked by the migration switch. Both routes send the
   * room id, the stream id and the current wall-clock time. The API route also goes through a
   * retry policy and a pair of result consumers.
   */
  fun sendStreamStatus(status: Int) {
    if (LiveHostWsMigrationSwitch.isEnable()) {
      LiveOutAppStream.sendStreamStatus(status, getRoom().id, getRoom().streamId, System.currentTimeMillis())
      // Returning here means only one route ever sends a given status.
      return
    }
    ApiProviderHolder.getInstance().getStatusApi()
      .sendStreamStatus(getRoom().id, status, getRoom().streamId, System.currentTimeMillis())
      .LJIILIIL(ActionBinder.bindApi(StatusApi::class.java))
      .LJJLIIIJLLLLLLLZ(RetryPolicyState(1, 500L))
      .LJJZ(StreamStatusConsumer, StreamStatusSecondConsumer)
  }

  override fun onCaptureResumed() {
    // Only the first resume after the flag is set reaches the startup-record check.
    if (isFirstResume) {
      isFirstResume = false
      if (DataChannelGlobal.LLJJIJI.Rk0(StartupTimeKey::class.java) != null) {
        System.currentTimeMillis()
      }
    }
  }

  override fun initStreamStateHolder() {
    streamStateHolder = LiveServices.getService(IHostCommerce::class.java).createStreamStateHolder(this, extraParamsProvider)
  }

  fun logAdaptiveStrategyToast(toastType: String) {
    toastSequence++
    val event = EventFactory.create("livesdk_adaptive_strategy_toast")
    event.addParam(toastType, "toast_type")
    event.addParam(toastSequence, "toast_sequence")
    event.send()
  }

  override fun onStreamConnected() {
    // The connect time is written only when a startup record exists in the global data channel.
    val channel = dataChannel
    val record = DataChannelGlobal.LLJJIJI
      .Rk0(
        StartupTimeKey::class.java
      ) as StartupTimeRecord?
    if (record != null) {
      record.connectedTime = System.currentTimeMillis()
      CapsuleTracker.track(channel, 31)
    }
    // The pause is cleared only while the companion isFragmentVisible flag is set.
    if (isFragmentVisible) {
      isFrontCamera = false
      sendLivePause(false)
    }
    // The stream monitor is stopped here. The isStopped check ensures timer.stop runs at most
    // once, and the monitor is then unregistered either way.
    val monitor = MonitorRegistry.streamMonitor
    monitor.isRunning = false
    if (!monitor.isStopped) {
      monitor.timer.stop()
      monitor.isStopped = true
    }
    ObserverRegistry.unregister(monitor)
    // Replaces the RTMP-connect network-control scene with the ping-anchor scene. onPushResult
    // unregisters the ping-anchor scene once the push starts.
    if (LiveHostEnableNetControlSetting.enable()) {
      LiveServices.getService(IHostNetwork::class.java).unRegisterNetworkControl("biz_live_broadcast_rtmp_connect")
      val configByScene = LiveHostNetControlConfig.getConfigByScene("biz_live_broadcast_ping_anchor")
      // If no config exists for the ping-anchor scene, only the unregister happens.
      if (configByScene != null) {
        HostLog.info(
          "HostNetCtrl",
          StringBuilderUtils.release(
            StringBuilderUtils.obtain()
              .append("ping anchor: ")
              .append(GsonProtectorUtils.toJson(GsonProvider.getGson(), configByScene))
          )
        )
        LiveServices.getService(IHostNetwork::class.java).registerNetworkControl(configByScene.sceneName, configByScene)
      }
    }
  }

  /**
   * Moves the capture widget's view into the target container: the given parent, or the current
   * user's link frame. The view is inserted at currentTopView's index, so it sits before that
   * child in drawing order. For example, if currentTopView is at index 2, the view goes to index 2
   * and currentTopView shifts to 3. Any exception is caught and logged.
   */
  fun moveSelfSurfaceViewToTop(
    currentTopView: View?,
    topViewContainerParent: ViewGroup?,
    source: String
  ) {
    val str = decodeString(3135)
    val builder = StringBuilderUtils.obtain()
      .append("start WHAT_ADJUST_SELF_SURFACE_VIEW_TO_TOP source:")
      .append(source)
      .append(", mCaptureWidget?.view:")
    Logger.info(str, StringBuilderUtils.release(builder.append(videoWidget?.view)), null, null)
    var linearLayout = topViewContainerParent

    try {
      val captureWidget = videoWidget
      if (captureWidget != null) {
        val parent2 = captureWidget.view
        if (parent2 != null) {
          val parent = parent2.parent
          // The link frame is looked up only when the caller passes no container.
          if (linearLayout == null) {
            linearLayout = LiveServices.getService(IInteractService::class.java).getLinkFrame(getCurrentUserId())
          }
          // This check runs before any removal, so a view already in the target container is left
          // untouched.
          if (parent is View && parent == linearLayout) {
            Logger.warn(decodeString(3140), "WHAT_ADJUST_SELF_SURFACE_VIEW_TO_TOP is already in top", null, null)
            return
          }
          // A view can have only one parent, and addView throws IllegalStateException otherwise,
          // so the view is detached first.
          if (parent is ViewGroup) {
            UiUtils.removeView(parent2, parent)
          }
          // Media-overlay ordering places this surface above other SurfaceViews in the window;
          // rollbackSelfSurfaceView turns it off again.
          if (parent2 is SurfaceView) {
            parent2.setZOrderMediaOverlay(true)
          }
          Logger.info(
            decodeString(3148),
            StringBuilderUtils.release(
              StringBuilderUtils.obtain()
                .append("removeView WHAT_ADJUST_SELF_SURFACE_VIEW_TO_TOP, surfaceView:")
                .append(parent2)
                .append(", bottomRootLayout:")
                .append(parent)
                .append(", windowContainer:")
                .append(linearLayout)
            ),
            null,
            null
          )
          // With no currentTopView, the view becomes child 0 and is drawn beneath its later
          // siblings.
          if (currentTopView == null) {
            linearLayout?.addView(parent2, 0)
          } else if (linearLayout != null) {
            val index = linearLayout.indexOfChild(currentTopView)
            // indexOfChild returns -1 when currentTopView is not a child, so both -1 and 0 insert
            // at the front.
            if (index <= 0) {
              linearLayout.addView(parent2, 0)
            } else {
              linearLayout.addView(parent2, index)
            }
          }
          Logger.info(
            decodeString(3150),
            StringBuilderUtils.release(
              StringBuilderUtils.obtain()
                .append("finish WHAT_ADJUST_SELF_SURFACE_VIEW_TO_TOP, windowContainer:")
                .append(linearLayout)
            ),
            null,
            null
          )
          return
        }
      }
    } catch (exception: Exception) {
      Logger.warn(
        decodeString(3153),
        StringBuilderUtils.release(
          StringBuilderUtils.obtain()
            .append("WHAT_ADJUST_SELF_SURFACE_VIEW_TO_TOP failed, exception:")
            .append(exception)
        ),
        null,
        null
      )
    }
  }

  /**
   * Returns the capture widget's view to the R.id.cmn FrameLayout inside broadcastViewProvider's
   * content container. This undoes moveSelfSurfaceViewToTop, including its media-overlay ordering.
   * Any exception is caught and logged.
   */
  fun rollbackSelfSurfaceView(
    source: String,
    topViewContainerParent: ViewGroup?
  ) {
    val str = decodeString(3158)
    val builder = StringBuilderUtils.obtain()
      .append("start WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK source:")
      .append(source)
      .append(", mCaptureWidget?.view:")
    Logger.log(12, str, StringBuilderUtils.release(builder.append(videoWidget?.view)), null, null)
    var linearLayout = topViewContainerParent

    try {
      val captureWidget = videoWidget
      if (captureWidget != null) {
        val parent2 = captureWidget.view
        if (parent2 != null) {
          val parent = parent2.parent
          // A view already parented by R.id.cmn counts as rolled back, and nothing changes.
          if (parent is View && parent.id == R.id.cmn) {
            Logger.warn(decodeString(3163), "WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK is already rollback", null, null)
            return
          }
          if (linearLayout == null) {
            linearLayout = LiveServices.getService(IInteractService::class.java).getLinkFrame(getCurrentUserId())
          }
          // Without a link frame, the view is detached from whatever parent it currently has.
          if (linearLayout == null) {
            Logger.info(
              decodeString(3168),
              StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                  .append("removeView WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK, userId:")
                  .append(getCurrentUserId())
                  .append(", windowContainer is null, surfaceView.parent:")
                  .append(parent2.parent)
              ),
              null,
              null
            )
            val parent = parent2.parent
            if (parent is ViewGroup) {
              UiUtils.removeView(parent2, parent)
            }
          } else {
            Logger.info(
              decodeString(3171),
              StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                  .append("removeView WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK, userId:")
                  .append(getCurrentUserId())
                  .append(", windowContainer:")
                  .append(linearLayout)
                  .append(", surfaceView:")
                  .append(parent2)
              ),
              null,
              null
            )
            UiUtils.removeView(parent2, linearLayout)
          }
          // Restores normal SurfaceView z-ordering, reversing moveSelfSurfaceViewToTop.
          if (parent2 is SurfaceView) {
            parent2.setZOrderMediaOverlay(false)
          }
          val bottomRootLayout = broadcastViewProvider
            ?.getContentContainer()
            ?.findViewById<FrameLayout?>(R.id.cmn)
          if (bottomRootLayout != null) {
            // Copies the target frame's layout direction so the view matches its new parent.
            parent2.layoutDirection = bottomRootLayout.layoutDirection
          }
          // Forced visible before re-adding, so the preview shows even if it was hidden while
          // elsewhere.
          ViewExtensions.setVisibility(View.VISIBLE, parent2)
          bottomRootLayout?.addView(parent2)
          Logger.info(
            decodeString(3179),
            StringBuilderUtils.release(
              StringBuilderUtils.obtain()
                .append("finish WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK, bottomRootLayout:")
                .append(bottomRootLayout)
            ),
            null,
            null
          )
          return
        }
      }
    } catch (exception: Exception) {
      Logger.warn(
        decodeString(3182),
        StringBuilderUtils.release(
          StringBuilderUtils.obtain()
            .append("WHAT_ADJUST_SELF_SURFACE_VIEW_ROLL_BACK exception:")
            .append(exception)
        ),
        null,
        null
      )
    }
  }

  /**
   * State 0 is treated as the success case. A success while waitingForLiveStart (with switchCamera
   * set) runs the one-time startup steps. Any nonzero state may stop recording and, depending on
   * its code, end the room.
   */
  override fun onPushResult(
    state: Int,
    source: String?,
    switchCamera: Boolean
  ) {
    // Marked for every result, before any branch.
    BroadcastResourceOpt.markStage(Int.MAX_VALUE)
    if (waitingForLiveStart && state == 0 && switchCamera) {
      // The lazy holder gets the companion pendingChannelCleanup flag along with params built from
      // the context and data channel.
      if (getLazyHolder().isEnabled()) {
        getLazyHolder().init(pendingChannelCleanup, BroadcastParamsHelper.buildParams(context, dataChannel))
      }
      val startupTimeRecord = DataChannelGlobal.LLJJIJI
        .Rk0(
          StartupTimeKey::class.java
        ) as StartupTimeRecord?

      if (startupTimeRecord != null) {
        startupTimeRecord.pushStartTime = System.currentTimeMillis()
        // The first-frame time is reset together with the push start, so it can only be filled
        // after this push.
        startupTimeRecord.firstFrameTime = 0
        startupTimeRecord.isPushStarted = true
        CapsuleTracker.track(dataChannel, 31)
      }

      val helper = stream2RtcHelper
      if (helper != null) {
        helper.onStreamStarted()
      }
      waitingForLiveStart = false
      BroadcastResourceOpt.markStage(3)
      // Releases the ping-anchor network-control scene that onStreamConnected registered.
      if (LiveHostEnableNetControlSetting.enable()) {
        LiveServices.getService(IHostNetwork::class.java)
          .unRegisterNetworkControl("biz_live_broadcast_ping_anchor")
      }
    }

    // Any nonzero state stops recording when the room allows it, including codes that return early
    // below.
    if (state != 0 && getRoom().liveRecordConfig?.canRecord == true) {
      LiveRecordManager.stopRecord("manual", false, true)
    }

    val failureReporter = dataChannelHelper
    if (failureReporter != null) {
      // Snapshotted once so the dialog action and the end report see the same value.
      val endFlag = streamEndFlag
      // Only some result codes end the room; the others are handled here and return.
      when (state) {
        // These codes do nothing here and fall through to the room-end steps.
        30001, 50002, 30003001 -> {}
        // Marks the error in the shared state holder, then also falls through to the room-end
        // steps.
        30003 -> LiveStateHolder.getInstance().streamErrorReported = true
        4003149, 4003150, 4003169 -> {
          // An interruption only notifies the reporter's RTC helper; the room stays open.
          failureReporter.stream2RtcHelper?.onStreamInterrupted()
          return
        }
        4003168 -> {
          // The dialog is shown at most once per reporter.
          if (!failureReporter.isFirstAttempt) {
            val dialogBuilder = AlertDialogBuilder(failureReporter.context)
            dialogBuilder.setTitle(2131843500)
            dialogBuilder.setMessage(2131843499)
            dialogBuilder.cancelable = false
            // The positive button's action gets the reporter, the state and endFlag.
            dialogBuilder.setPositiveButton(2131845191, AcS8S0111000_17_I1(failureReporter, state, endFlag, 0))
            UiUtils.showDialog(dialogBuilder.create())
            failureReporter.reportFailure(state, "server")
            failureReporter.isFirstAttempt = true
          }
          return
        }
        4003184 -> {
          // Closes through the room event bus rather than the room-end steps below.
          RoomEventBus.getInstance().post(CloseRoomEvent(51))
          return
        }
        else -> return
      }

      // The room-ended flag, end code, extra map and end status are all written to the global
      // channel before the close action runs.
      val global = DataChannelGlobal.LLJJIJI
      global.C53(RoomEndedKey::class.java, true)
      global.C53(RoomEndCodeKey::class.java, state)
      val map = HashMap<String, String?>()
      map["end_receive_source"] = source
      // Records when the end was received, using the server clock rather than the device clock.
      map["end_receive_time"] = ServerClock.currentTime().toString()
      global.C53(RoomEndExtraKey::class.java, map)
      global.C53(RoomEndStatusKey::class.java, 0)
      // The last argument is true only when the source is "im"; for example, source "im" gives
      // true and "server" gives false.
      failureReporter.closeRoomAction.invoke(false, findCert("bpea-423", 1476788485), null, source == "im")
      val endReportAction = failureReporter.endReportAction
      val creator = failureReporter.room.creator
      // A null creator reports roomContinue as 0.
      endReportAction.invoke(
        state,
        StreamFailureReporter.getTimestamp(),
        failureReporter.room.id,
        endFlag,
        creator?.roomContinue ?: 0
      )
    }
  }

  /**
   * Runs on the first captured frame. It may resume from pause, logs the capture time, and fades
   * the getRoomData view from opaque to transparent.
   */
  override fun onCaptureFirstFrame() {
    // All three must hold: no permission dialog shown, the front-camera flag set, and the first
    // resume already consumed.
    if (!hasShownPermissionDialog && isFrontCamera && !isFirstResume) {
      isFrontCamera = false
      sendLivePause(false)
    }
    val currentTimeMillis = System.currentTimeMillis()
    BroadcastTimeLog.record("capture_first_frame", currentTimeMillis.toString())
    LogReporter.report("live_broadcast_fragment", null, AwS42S0000100_17_I1(currentTimeMillis, 0), 62)
    val view: View? = getRoomData()
    // The fade runs only while the view is visible and the foreground black-screen setting is
    // enabled.
    if (view?.visibility == View.VISIBLE && AnchorEnterForegroundBlackScreenOptABSetting.enable()) {
      // isRunning != true also covers a null animatorSet, so a fade starts only when none is
      // running and no permission dialog is shown.
      if (animatorSet?.isRunning != true && !hasShownPermissionDialog) {
        // Animates alpha from 1.0 to 0.0 over 300 ms.
        val objectAnimator = ObjectAnimator.ofFloat(getRoomData(), View.ALPHA, 1.0f, 0.0f)
        objectAnimator.setDuration(300L)
        animatorSet = AnimatorSet().also {
          it.play(objectAnimator)
        }
        animatorSet?.addListener(ALAdapterS5S0100000_17_I1(this, 5))
        animatorSet?.start()
      }
    }
  }

  companion object {
    @JvmField
    var pendingChannelCleanup: Boolean = false

    @JvmField
    var isFragmentVisible: Boolean = false
  }
}
