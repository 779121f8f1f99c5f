/*
 * Dispatches one callback to one of thirty-six behaviours, picked by the integer kind fixed at
 * construction. Each branch casts target and value to the types it expects and wraps its work in a
 * TraceLogger.begin/end pair with its own label. The branches cover room-close leave reporting,
 * jank and AB-test failures, push clearing, room fetch results, gift-tray block reports and
 * animation end, minute-game responses, wrapped lambdas, downloader lifecycle and sticker-reminder
 * dialog flows. Kinds 26 and 34 create new dispatchers on the same host (24/25 and 32/33) and pass
 * them as success and failure callbacks, so one request's reply drives the next step. All shared
 * state lives on the target objects.
 */
package Y

import X.AbTestConfig
import X.AbTestRequest
import X.AnimatedView6
import X.ApiException2
import X.AppLogger3
import X.BackgroundEvent
import X.ChannelBinding2
import X.Clock2
import X.CloseRoomEvent
import X.Consumer2
import X.DFDownloader
import X.EffectPusher
import X.ErrorReporter
import X.EventFactory
import X.EventTracker2
import X.GiftLogBuilder
import X.JankDisposable
import X.ListUtils
import X.LiveUserState
import X.LoadingDialogHost
import X.Logger13
import X.MonitorReporter
import X.ParamBuilder
import X.PromptException
import X.PushClearHelper
import X.RequestStatus
import X.RoomFetchTask
import X.ServiceLocator7
import X.StickerReminderTracker
import X.StringBuilderUtils
import X.TaskCanceler
import X.TaskState
import X.ToastBuilder
import X.TraceLogger
import X.TrayOverloadGuard

import android.content.Context

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.model.MinuteGameRespondInviteResponse
import com.bytedance.android.livesdk.gift.model.MinuteGameSettleResponse
import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.AdNoticeModel
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct

import kotlin.jvm.internal.AwS435S0200000_39_I1

import online.lihon.tiktok.R

import org.json.JSONArray
import org.json.JSONObject

/**
 * Consumer whose behaviour is selected by [kind]; [target] is the receiver the callback works on.
 */
@Suppress("UNCHECKED_CAST")
class ConsumerDispatcher4(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Consumer2<Any?> {

    override
  /**
   * A kind outside 0–35 matches no branch and does nothing. A target or value of the wrong type
   * makes the matching cast throw ClassCastException. Casts written as "as T?" accept null. Every
   * return path must call TraceLogger.end with the same label as its begin so trace sections stay
   * balanced, which is why each early return below ends its section first.
   */
  fun accept(value: Any?) {
        when (kind) {
      0 -> {
        TraceLogger.begin("XMultiTabContainerWidget@341d.onLoad\$6")
        val code = (value as CloseRoomEvent).reason
        // Only close reasons 6 and 8 send a leave report. The leaveReported flag is set right
        // after sendLeave, so later close events with either reason on the same widget send
        // nothing.
        if ((code == 6 || code == 8) && !(target as XMultiTabContainerWidget).leaveReported) {
          (target as XMultiTabContainerWidget).sendLeave("leave_room")
          (target as XMultiTabContainerWidget).leaveReported = true
        }
        TraceLogger.end("XMultiTabContainerWidget@341d.onLoad\$6")
      }
      1 -> {
        // The value is ignored here; only the disposable reached through the target is disposed.
        TraceLogger.begin("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$1")
        ((target as AwS435S0200000_39_I1).l1 as JankDisposable).dispose()
        TraceLogger.end("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$1")
      }
      2 -> {
        TraceLogger.begin("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$2")
        val throwable = value as Throwable
        // This is the error path for the same disposable as kind 1: it calls onFailure instead of
        // dispose, and the throwable does not reach the disposable.
        val disposable = (target as AwS435S0200000_39_I1).l1 as JankDisposable
        throwable.toString()
        disposable.onFailure()
        TraceLogger.end("IBigJankApi\$Companion@bf18.reportBigJank\$1\$dispose\$2")
      }
      3 -> {
        TraceLogger.begin("FetchABTestCommonRequest@87b9.request\$result\$6")
        val throwable = value as Throwable
        (target as AbTestRequest?)?.apply {
          // The apply block runs only when target is non-null. Calling toString() on the nullable
          // message stores the text "null" when the throwable has no message.
          state = RequestStatus.REQUEST_FAIL
          error = throwable.message.toString()
          finish()
        }
        // The error report is sent whether or not target was null, and it embeds the throwable's
        // own string form.
        ErrorReporter.report(StringBuilderUtils.finish(StringBuilderUtils.obtain()
          .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
          .append(throwable)))
        // The fallback "config_fetch_success" event with status "0" and source "1" is logged only
        // while AbTestConfig holds no entry under that key. Once the key exists, failures here
        // skip the event.
        if (!AbTestConfig.instance.contains("config_fetch_success")) {
          val params = ParamBuilder()
          params.putEncoded("status", "0")
          params.putEncoded("source", "1")
          EventTracker2.logEvent("config_fetch_success", params.values)
        }
        TraceLogger.end("FetchABTestCommonRequest@87b9.request\$result\$6")
      }
      4 -> {
        // Same failure handling as kind 3, except no tracking event is logged afterwards.
        TraceLogger.begin("FetchABSettingsTask@1710.run\$result\$7")
        val throwable = value as Throwable
        (target as AbTestRequest?)?.apply {
          state = RequestStatus.REQUEST_FAIL
          error = throwable.message.toString()
          finish()
        }
        ErrorReporter.report(StringBuilderUtils.finish(StringBuilderUtils.obtain()
          .append("FetchABSettingsTask failed, is_combine = false, throwable = ")
          .append(throwable)))
        TraceLogger.end("FetchABSettingsTask@1710.run\$result\$7")
      }
      5 -> {
        TraceLogger.begin("PushForegroundClearController@23b4.setup\$1\$1")
        val backgroundEvent = value as BackgroundEvent
        // Notifications are cleared only when the event reports the app is not in the foreground.
        // A foreground event does nothing.
        if (!backgroundEvent.isForeground) {
          PushClearHelper.clear(target as Context?)
        }
        TraceLogger.end("PushForegroundClearController@23b4.setup\$1\$1")
      }
      6 -> {
        val fetcher = target as RoomFetchTask
        val response = value as BaseResponse<*>?
        TraceLogger.begin("BaseRoomFetcher@5a6a.start\$1L")
        // active works as a one-shot guard. A successful delivery clears it, and fail may clear it
        // too, so any later success or error callback for the same fetch returns here.
        if (!fetcher.active) {
          TraceLogger.end("BaseRoomFetcher@5a6a.start\$1L")
          return
        }
        // A null response or null data both fall through to fail with code 0 and a fixed message.
        // For example, a response whose data is null never reaches the Room cast.
        if (response != null) {
          val data = response.data
          if (data != null) {
            val room = data as Room
            // The room is stored and active cleared before the sink is called, so a callback
            // re-entering this dispatcher during deliver returns early.
            fetcher.room = room
            fetcher.active = false
            fetcher.sink.deliver(room)
            TraceLogger.end("BaseRoomFetcher@5a6a.start\$1L")
            return
          }
        }
        fetcher.fail(0, "invalid room data _ response is null")
        TraceLogger.end("BaseRoomFetcher@5a6a.start\$1L")
      }
      7 -> {
        val fetcher = target as RoomFetchTask
        val throwable = value as Throwable
        TraceLogger.begin("BaseRoomFetcher@5a6a.start\$2L")
        if (!fetcher.active) {
          TraceLogger.end("BaseRoomFetcher@5a6a.start\$2L")
          return
        }
        // A PromptException passes its own error code and message to fail. Any other throwable is
        // reported with code 0 and its toString() text.
        if (throwable is PromptException) {
          fetcher.fail(throwable.errorCode, throwable.errorMsg)
          TraceLogger.end("BaseRoomFetcher@5a6a.start\$2L")
          return
        } else {
          fetcher.fail(0, throwable.toString())
          TraceLogger.end("BaseRoomFetcher@5a6a.start\$2L")
        }
      }
      8 -> {
        TraceLogger.begin("LiveGiftTrayBlockMonitor@4c5b.onMessageEnqueue\$1")
        // Stopping the detector and clearing detecting first means this check runs once per
        // arming. Whatever re-arms the detector must set detecting again.
        val monitor = target as TrayOverloadGuard
        Logger13.debug("LiveGiftTrayBlockMonitor", "onDetect")
        monitor.detector.stop()
        monitor.detecting = false
        // selectByPosition splits the current items into the lists for positions 0 and 1. Those
        // lists are compared with the snapshots held on the monitor, which this branch reads but
        // never updates.
        val items = monitor.messageProvider.invoke()
        val zeroGifts = TrayOverloadGuard.selectByPosition(0, items)
        val oneGifts = TrayOverloadGuard.selectByPosition(1, items)
        Logger13.debug("LiveGiftTrayBlockMonitor",
          StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onTryConsumeOnTray zero: ").append(zeroGifts)
            .append("  <==> ").append(monitor.lastZeroSnapshot)))
        Logger13.debug("LiveGiftTrayBlockMonitor",
          StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onTryConsumeOnTray one: ").append(oneGifts)
            .append("  <==> ").append(monitor.lastOneSnapshot)))
        // A position is blocked when its non-empty gift list has not changed since the last check
        val zeroBlocked = monitor.lastZeroSnapshot == zeroGifts && !zeroGifts.isEmpty() && !TrayOverloadGuard.isExempt(zeroGifts)
        val oneBlocked = monitor.lastOneSnapshot == oneGifts && !oneGifts.isEmpty() && !TrayOverloadGuard.isExempt(oneGifts)
        // When neither position is blocked, blockFlag is reset only if blockLocked is false. A
        // locked flag keeps its value even after a clean check.
        if (!zeroBlocked && !oneBlocked) {
          Logger13.debug("LiveGiftTrayBlockMonitor", "onDetect not block")
          if (!monitor.blockLocked) {
            monitor.blockFlag.set(false)
          }
        } else {
          Logger13.debug("LiveGiftTrayBlockMonitor", "onDetect block!")
          val currentTimeMillis = System.currentTimeMillis()
          // When elementOrNull finds no element, the type and id for that position default to 0,
          // so the tuples below always have two entries.
          val zeroGift = ListUtils.elementOrNull(zeroGifts)
          val zeroGiftType: Int
          val zeroGiftId: Long
          if (zeroGift != null) {
            zeroGiftType = zeroGift.giftType
            zeroGiftId = zeroGift.giftId
          } else {
            zeroGiftType = 0
            zeroGiftId = 0L
          }
          val oneGift = ListUtils.elementOrNull(oneGifts)
          val oneGiftType: Int
          val oneGiftId: Long
          if (oneGift != null) {
            oneGiftType = oneGift.giftType
            oneGiftId = oneGift.giftId
          } else {
            oneGiftType = 0
            oneGiftId = 0L
          }
          val json = JSONObject()
          // "3": both positions blocked, "2": position zero only, "1": position one only
          json.put("position", if (zeroBlocked) { if (oneBlocked) "3" else "2" } else if (oneBlocked) "1" else "0")
          // Both tuples list position one first and position zero second. For example, zero type 2
          // and one type 5 give "[5, 2]".
          json.put("gift_type_tuple",
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append('[').append(oneGiftType).append(", ").append(zeroGiftType).append(']')))
          json.put("gift_id_tuple",
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append('[').append(oneGiftId).append(", ").append(zeroGiftId).append(']')))
          // Both durations are measured from enterRoomTime: the first to the moment of this
          // report, the second to the monitor's last check time.
          json.put("upload_dur_from_enter_room", currentTimeMillis - monitor.enterRoomTime)
          json.put("check_dur_from_enter_room", monitor.checkTime - monitor.enterRoomTime)
          // receive_count adds the settled receiveCount to the pending count, which is read once
          // through get().
          json.put("receive_count", monitor.receiveCount + monitor.pendingReceiveCount.get())
          json.put("play_success_count", monitor.playSuccessCount)
          json.put("is_anchor", if (LiveUserState.isAnchor()) "1" else "0")
          // "1" means the host app context reported the app in the foreground when this report was
          // built.
          json.put("is_foreground_now", if (!ServiceLocator7.get(IHostAppContext::class.java).isAppForeground) "0" else "1")
          json.put("last_enter_foreground_local_ts", monitor.lastForegroundLocalTs)
          json.put("last_enter_background_local_ts", monitor.lastBackgroundLocalTs)
          json.put("last_enter_foreground_server_ts", monitor.lastForegroundServerTs)
          json.put("last_enter_background_server_ts", monitor.lastBackgroundServerTs)
          json.put("report_current_server_ts", monitor.formatTime(Clock2.now()))
          // Each non-null item writes its fields under a prefix: "2_" for position 0 and "1_" for
          // every other position. The key suffixes differ, giving "2__msgID" (double underscore)
          // but "2_send". If two items share a prefix, the later item's put replaces the earlier
          // values.
          for (item in items) {
            if (item != null) {
              val prefix = if (item.position == 0) "2_" else "1_"
              val msgIdKey = StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("_msgID"))
              // A missing gift message is written as -1, a missing msgLogId as "", and a missing
              // gift type also as -1.
              json.put(msgIdKey, item.giftMessage?.messageId ?: -1L)
              val msgLogIdKey = StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("_msgLogID"))
              json.put(msgLogIdKey, item.msgLogId ?: "")
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("_giftID")), item.giftId)
              val giftTypeKey = StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("_giftType"))
              val giftType: Number = item.giftMessage?.mGift?.type ?: -1L
              json.put(giftTypeKey, giftType)
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("videoPlayLock")), item.videoPlayLock)
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayStatus")), item.trayStatus)
              // Tray stages are read through stageTime(name), while the play stages further down
              // read the stageTimes map directly, which gives null for an absent key before
              // formatTime is applied.
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("send")),
                monitor.formatTime(item.timeline.stageTime("send")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("create")),
                monitor.formatTime(item.timeline.stageTime("create")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("receive")),
                monitor.formatTime(item.timeline.stageTime("receive")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("enqueue")),
                monitor.formatTime(item.timeline.stageTime("enqueue")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("dequeue")),
                monitor.formatTime(item.timeline.stageTime("dequeue")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayMsgAssign")),
                monitor.formatTime(item.timeline.stageTime("trayMsgAssign")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayEnterStart")),
                monitor.formatTime(item.timeline.stageTime("trayEnterStart")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayShow")),
                monitor.formatTime(item.timeline.stageTime("trayShow")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayLastComboStart")),
                monitor.formatTime(item.timeline.stageTime("trayLastComboStart")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayLastComboEnd")),
                monitor.formatTime(item.timeline.stageTime("trayLastComboEnd")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayLastEnterWaiting")),
                monitor.formatTime(item.timeline.stageTime("trayLastEnterWaiting")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayExitStart")),
                monitor.formatTime(item.timeline.stageTime("trayExitStart")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("trayExited")),
                monitor.formatTime(item.timeline.stageTime("trayExited")))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playStart")),
                monitor.formatTime(item.timeline.stageTimes["playStart"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playEnd")),
                monitor.formatTime(item.timeline.stageTimes["playEnd"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playFirstFrame")),
                monitor.formatTime(item.timeline.stageTimes["playFirstFrame"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playPrepare")),
                monitor.formatTime(item.timeline.stageTimes["playPrepare"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playPrepared")),
                monitor.formatTime(item.timeline.stageTimes["playPrepared"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playLoad")),
                monitor.formatTime(item.timeline.stageTimes["playLoad"]))
              json.put(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(prefix).append("playLoaded")),
                monitor.formatTime(item.timeline.stageTimes["playLoaded"]))
            }
          }
          // The same JSON is sent twice: once as the "gift_tray_blocked" tracking event and once
          // as the monitor event's fourth argument with empty first two objects. blockReported is
          // set only after both sends.
          GiftLogBuilder.addCommonParams(json)
          val event = EventFactory.create("gift_tray_blocked")
          event.putAll(json)
          event.send()
          MonitorReporter.monitorEvent("gift_tray_blocked", JSONObject(), JSONObject(), json)
          monitor.blockReported = true
        }
        TraceLogger.end("LiveGiftTrayBlockMonitor@4c5b.onMessageEnqueue\$1")
      }
      9 -> {
        TraceLogger.begin("LiveGiftTrayDisplayController@5e3.setDataChannel\$1")
        (target as AnimatedView6).isAnimating = false
        val count = (target as AnimatedView6).count
        if (count == 1) {
          (target as AnimatedView6).updateMode(0)
          AppLogger3.info("LiveGiftTrayDisplayController", "ShowGiftVideoEndEventForRxBus")
          (target as AnimatedView6).onVideoEnd()
        } else {
          if (count > 1) {
            (target as AnimatedView6).updateMode(1)
          }
        }
        (target as AnimatedView6).callback?.onAnimationDone()
        TraceLogger.end("LiveGiftTrayDisplayController@5e3.setDataChannel\$1")
      }
      10 -> {
        TraceLogger.begin("GameGiftStateManager@fdb9.sendRespondInvite\$1\$1")
        // The gameplay id is written to the binding only when the response carries a non-zero id,
        // so a zero or missing id keeps the binding's earlier value. The log line still prints 0
        // when data is null.
        val response = value as MinuteGameRespondInviteResponse?
        val data = response?.data
        val gameplayId: Long
        if (data != null) {
          gameplayId = data.gameplayId
          if (gameplayId != 0L) {
            (target as ChannelBinding2).gameplayId = gameplayId
          }
        } else {
          gameplayId = 0L
        }
        Logger13.info("GameGiftStateManager__ttlive_gift_render",
          StringBuilderUtils.finish(StringBuilderUtils.obtain().append("respond_invite success: gameplayId=").append(gameplayId)))
        TraceLogger.end("GameGiftStateManager@fdb9.sendRespondInvite\$1\$1")
      }
      11 -> {
        TraceLogger.begin("GameGiftStateManager@fdb9.sendSettle\$1\$1")
        val response = value as MinuteGameSettleResponse?
        val d = response?.data
        // Every step of the chain is null-safe, so a missing response, data, settlement, initiator
        // or contributor list logs 0 for the initiator and the count.
        val initiatorId = d?.settlementData?.initiator?.userId ?: 0L
        val contributorCount = d?.settlementData?.topContributors?.size ?: 0
        Logger13.info("GameGiftStateManager__ttlive_gift_render",
          StringBuilderUtils.finish(StringBuilderUtils.obtain().append("settle success: gameplayId=").append(d?.gameplayId ?: 0L)
            .append(", initiator.userId=").append(initiatorId)
            .append(", topContributors.size=").append(contributorCount)))
        val roomState = target as ChannelBinding2
        val topContributors = d?.settlementData?.topContributors
        // An empty or missing contributor list only logs and skips both pushes. effect may be null
        // when the binding has no effect message, and it is passed through as is.
        if (topContributors != null && !topContributors.isEmpty()) {
          val effect = roomState.effectMsg?.liveEffect
          val rank = JSONArray()
          for (c in topContributors) {
            // Each rank entry holds the user id as a string, for example {"user_id":"42"}, in
            // contributor order.
            rank.put(JSONObject().put("user_id", c.userId.toString()))
          }
          Logger13.info("GameGiftStateManager__ttlive_gift_render",
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("settle topContributors -> effect: count=")
              .append(topContributors.size).append(", rank=").append(rank)))
          // The whole rank array goes to the effect first. Then each contributor is pushed one by
          // one with a label that starts at 1, such as "1. " plus the nickname for the first
          // entry.
          EffectPusher.pushRankList(effect, rank)
          topContributors.forEachIndexed { idx, c ->
            val rankNumber = idx + 1
            val avatarUrl = ChannelBinding2.formatUrls(c.avatar?.urls)
            roomState.pushRank(
                c.userId,
                effect,
                StringBuilderUtils.finish(
                    StringBuilderUtils
                    .obtain()
                  .append(rankNumber)
                    .append(". ").append(c.nickname)),
                avatarUrl)
          }
        } else {
          Logger13.info("GameGiftStateManager__ttlive_gift_render", "settle topContributors empty, skip effect push")
        }
        TraceLogger.end("GameGiftStateManager@fdb9.sendSettle\$1\$1")
      }
      12 -> {
        // Kinds 12 through 19 behave the same: target is a one-argument function that receives
        // value, its result is discarded, and only the trace label differs.
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IBackgroundTaskApi\$Companion\$reportBackgroundTask\$1@4d66.invoke\$1L")
        block(value)
        TraceLogger.end("IBackgroundTaskApi\$Companion\$reportBackgroundTask\$1@4d66.invoke\$1L")
      }
      13 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IBackgroundTaskApi\$Companion\$reportBackgroundTask\$1@4d66.invoke\$2L")
        block(value)
        TraceLogger.end("IBackgroundTaskApi\$Companion\$reportBackgroundTask\$1@4d66.invoke\$2L")
      }
      14 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IBackgroundTaskApi\$Companion\$reportCPUInfo\$1@3d0a.invoke\$1L")
        block(value)
        TraceLogger.end("IBackgroundTaskApi\$Companion\$reportCPUInfo\$1@3d0a.invoke\$1L")
      }
      15 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IBackgroundTaskApi\$Companion\$reportCPUInfo\$1@3d0a.invoke\$2L")
        block(value)
        TraceLogger.end("IBackgroundTaskApi\$Companion\$reportCPUInfo\$1@3d0a.invoke\$2L")
      }
      16 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IHippoReportAPI\$Companion\$reportDropFrameInfo\$1@8578.invoke\$1L")
        block(value)
        TraceLogger.end("IHippoReportAPI\$Companion\$reportDropFrameInfo\$1@8578.invoke\$1L")
      }
      17 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IHippoReportAPI\$Companion\$reportDropFrameInfo\$1@8578.invoke\$2L")
        block(value)
        TraceLogger.end("IHippoReportAPI\$Companion\$reportDropFrameInfo\$1@8578.invoke\$2L")
      }
      18 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IHippoReportAPI\$Companion\$reportLockInfo\$1@1813.invoke\$1L")
        block(value)
        TraceLogger.end("IHippoReportAPI\$Companion\$reportLockInfo\$1@1813.invoke\$1L")
      }
      19 -> {
        val block = target as (Any?) -> Any?
        TraceLogger.begin("IHippoReportAPI\$Companion\$reportLockInfo\$1@1813.invoke\$2L")
        block(value)
        TraceLogger.end("IHippoReportAPI\$Companion\$reportLockInfo\$1@1813.invoke\$2L")
      }
      20 -> {
        val downloader = target as DFDownloader
        val it = value as Boolean
        TraceLogger.begin("DFDownloader@b801.registerAppEnterBackgroundListener\$1L")
        // Only false triggers work. Downloads are cancelled, then the background listener is
        // disposed and marked unregistered. A true value does nothing.
        if (!it) {
          downloader.cancelDownloads()
          // The registered check and its reset happen under one lock on DFDownloader's class
          // object, so two concurrent callbacks cannot both dispose the shared disposable.
          synchronized(DFDownloader::class.java) {
            val disposable = DFDownloader.backgroundDisposable
            if (DFDownloader.registered && disposable != null && !disposable.isDisposed) {
              disposable.dispose()
              DFDownloader.registered = false
            }
          }
        }
        TraceLogger.end("DFDownloader@b801.registerAppEnterBackgroundListener\$1L")
      }
      21 -> {
        val downloader = target as DFDownloader
        TraceLogger.begin("DFDownloader@b801.registerAppQuitListener\$1L")
        val quitTask = downloader.quitTask
        // The quit task is cancelled only while it is pending or running, compared by identity
        // against the enum entries. A missing, finished or cancelled task is left alone.
        if (quitTask != null && (quitTask.status === TaskState.PENDING || quitTask.status === TaskState.RUNNING)) {
          TaskCanceler.cancel(quitTask, 6, null)
        }
        TraceLogger.end("DFDownloader@b801.registerAppQuitListener\$1L")
      }
      22 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$1")
        // A room id of 0 means no live room. hasLive and liveRoom are set before applyState(false)
        // and showDialog so both read the new room.
        val newLiveRoomStruct = value as NewLiveRoomStruct
        (target as LoadingDialogHost).hasLive = (newLiveRoomStruct.id != 0L)
        (target as LoadingDialogHost).liveRoom = newLiveRoomStruct
        (target as LoadingDialogHost).applyState(false)
        (target as LoadingDialogHost).showDialog()
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$1")
      }
      23 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$2")
        val throwable = value as Throwable
        throwable.message
        // An ApiException2 still shows the dialog, treated as having no live room. Any other error
        // dismisses loading and shows a toast instead of the dialog.
        if (throwable is ApiException2) {
          (target as LoadingDialogHost).hasLive = false
          (target as LoadingDialogHost).applyState(false)
          (target as LoadingDialogHost).showDialog()
        } else {
          (target as LoadingDialogHost).dismissLoading()
          val toast = ToastBuilder((target as LoadingDialogHost).activity)
          toast.setText(R.string.mvp)
          toast.show()
        }
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowWithStickerType\$2")
      }
      24 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$1")
        val it = value as NewLiveRoomStruct
        val host = target as LoadingDialogHost
        // hasLive picks the path: a live room subscribes with the host's notice type, notice id,
        // ad key and room, and no live room opens the reminder dialog.
        host.hasLive = (it.id != 0L)
        host.liveRoom = it
        if (host.hasLive) host.subscriptions.subscribeLive(
            activity = host.activity,
            noticeType = host.noticeType,
            noticeId = host.noticeId,
            adKey = host.adKey,
            liveStruct = it)
        else host.showReminderDialog()
        TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$1")
      }
      25 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$2")
        val throwable = value as Throwable
        throwable.message
        // Unlike kind 23, the ApiException2 path here shows the dialog without calling applyState
        // first.
        if (throwable is ApiException2) {
          (target as LoadingDialogHost).hasLive = false
          (target as LoadingDialogHost).showDialog()
        } else {
          (target as LoadingDialogHost).dismissLoading()
          val toast = ToastBuilder((target as LoadingDialogHost).activity)
          toast.setText(R.string.mvp)
          toast.show()
        }
        TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1\$2")
      }
      26 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1")
        val it = value as AdNoticeModel
        val host = target as LoadingDialogHost
        // The subscription status is saved before the ad fetch. The fetch runs only when noticeId
        // is non-null, with kinds 24 and 25 on the same host as its callbacks. A null noticeId
        // ends the flow here.
        host.subscriptionStatus = it.subscriptionStatus
        host.noticeId?.let { noticeId -> host.subscriptions.fetchAd(noticeId = noticeId, adKey = host.adKey, onSuccess = ConsumerDispatcher4(host, 24), onFailure = ConsumerDispatcher4(host, 25)) }
        TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$1")
      }
      27 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$2")
        (target as LoadingDialogHost).dismissLoading()
        val toast = ToastBuilder((target as LoadingDialogHost).activity)
        toast.setText(R.string.mvp)
        toast.show()
        TraceLogger.end("StickerReminderPowerDialog@5c23.isInboxNoticeTypeLive\$2")
      }
      28 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$1")
        val host = target as LoadingDialogHost
        // The Keva repo is the lazy one when repoMode is negative. Otherwise the cached repo is
        // used, and if none is cached yet it is opened by name and stored on subscriptions for
        // later calls.
        host.actionButton.text = host.activity.resources.getString(2131824874)
        val subscriptions = host.subscriptions
        val stickerKey = host.stickerKey
        val repo: Keva = if (subscriptions.repoMode < 0) {
          subscriptions.lazyRepo.value
        } else {
          subscriptions.repo ?: Keva.getRepo("commerce_sticker_reminder").also { subscriptions.repo = it }
        }
        // Marking the sticker key true is what kind 34 later checks with contains. Status 0 is set
        // before refreshButtons so the buttons reflect the removed reminder.
        repo.storeBoolean(stickerKey, true)
        host.subscriptionStatus = 0
        host.refreshButtons()
        // bizTag "1" tags the remove-reminder flow in tracking; kind 29 sends the same tag with
        // success false.
        StickerReminderTracker.track(success = true, noticeType = host.noticeType, stickerKey = host.stickerKey, reminderTag = host.reminderTag, bizTag = "1", alreadyReminded = false)
        TraceLogger.end("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$1")
      }
      29 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$2")
        val toast = ToastBuilder((target as LoadingDialogHost).activity)
        toast.setText(R.string.mvp)
        toast.show()
        // The failure path only toasts and tracks. Subscription status, buttons and the stored key
        // are left unchanged.
        StickerReminderTracker.track(success = false, noticeType = (target as LoadingDialogHost).noticeType, stickerKey = (target as LoadingDialogHost).stickerKey, reminderTag = (target as LoadingDialogHost).reminderTag, bizTag = "1", alreadyReminded = false)
        TraceLogger.end("StickerReminderPowerDialog@5c23.refreshButtonsByState\$actionRemoveReminder\$1\$2")
      }
      30 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.setReminder\$1")
        (target as LoadingDialogHost).subscriptionStatus = 1
        (target as LoadingDialogHost).setReminderState()
        (target as LoadingDialogHost).refreshButtons()
        StickerReminderTracker.track(success = true, noticeType = (target as LoadingDialogHost).noticeType, stickerKey = (target as LoadingDialogHost).stickerKey, reminderTag = (target as LoadingDialogHost).reminderTag, bizTag = "3", alreadyReminded = false)
        TraceLogger.end("StickerReminderPowerDialog@5c23.setReminder\$1")
      }
      31 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.setReminder\$2")
        val toast = ToastBuilder((target as LoadingDialogHost).activity)
        toast.setText(R.string.mvp)
        toast.show()
        // On failure the status stays as it was and only the toast and the failure event are
        // produced.
        StickerReminderTracker.track(success = false, noticeType = (target as LoadingDialogHost).noticeType, stickerKey = (target as LoadingDialogHost).stickerKey, reminderTag = (target as LoadingDialogHost).reminderTag, bizTag = "3", alreadyReminded = false)
        TraceLogger.end("StickerReminderPowerDialog@5c23.setReminder\$2")
      }
      32 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$1")
        (target as LoadingDialogHost).subscriptionStatus = 1
        (target as LoadingDialogHost).showReminderDialog()
        StickerReminderTracker.track(success = true, noticeType = (target as LoadingDialogHost).noticeType, stickerKey = (target as LoadingDialogHost).stickerKey, reminderTag = (target as LoadingDialogHost).reminderTag, bizTag = "3", alreadyReminded = true)
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$1")
      }
      33 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$2")
        (target as LoadingDialogHost).dismissLoading()
        val toast = ToastBuilder((target as LoadingDialogHost).activity)
        toast.setText(R.string.mvp)
        toast.show()
        StickerReminderTracker.track(success = false, noticeType = (target as LoadingDialogHost).noticeType, stickerKey = (target as LoadingDialogHost).stickerKey, reminderTag = (target as LoadingDialogHost).reminderTag, bizTag = "3", alreadyReminded = true)
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1\$2")
      }
      34 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1")
        val it = value as AdNoticeModel
        val host = target as LoadingDialogHost
        host.subscriptionStatus = it.subscriptionStatus
        // Decision order: status 1 shows the dialog at once, and a "message_ad" notice type also
        // shows it directly. Otherwise a reminder is requested, with kinds 32 and 33 as callbacks,
        // only when the repo lacks the sticker key and the host reports no local reminder. For
        // example, status 0, another type and an unseen key lead to the request.
        if (it.subscriptionStatus == 1) host.showReminderDialog()
        else if (host.noticeType != "message_ad") {
          val subscriptions = host.subscriptions
          val stickerKey = host.stickerKey
          // This repo choice matches kind 28, so a key stored there is found here by contains.
          val repo: Keva = if (subscriptions.repoMode < 0) {
            subscriptions.lazyRepo.value
          } else {
            subscriptions.repo ?: Keva.getRepo("commerce_sticker_reminder").also { subscriptions.repo = it }
          }
          if (!repo.contains(stickerKey) && !host.hasLocalReminder()) host.subscriptions.fetchReminder(id = host.targetId, stickerKey = host.stickerKey, idType = host.extraKey, grayFlag = true, onSuccess = ConsumerDispatcher4(host, 32), onFailure = ConsumerDispatcher4(host, 33))
          else host.showReminderDialog()
        }
        else host.showReminderDialog()
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$1")
      }
      35 -> {
        TraceLogger.begin("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$2")
        (target as LoadingDialogHost).dismissLoading()
        val toast = ToastBuilder((target as LoadingDialogHost).activity)
        toast.setText(R.string.mvp)
        toast.show()
        TraceLogger.end("StickerReminderPowerDialog@5c23.tryShowReminderDialog\$2")
      }
    }
  }
}
