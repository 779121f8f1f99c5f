/*
 * Each handler in the companion object takes an ActionConsumer3 whose target field holds the
 * object to act on. It casts that target to the type it expects and processes the value passed
 * with it. Every handler brackets its body with TraceLogger.begin and TraceLogger.end using the
 * same label, so the end call is reached only when the body returns normally; a failed cast or a
 * throwing call skips it. Success handlers push response data into presenters, view models or
 * adapters, while failure handlers log, show a toast or title, or report a negative count. Many
 * casts are non-null, so target must be set before such a handler runs.
 */
package Y

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ui.ApiResponse
import app.ui.AppConfig3
import app.ui.AiDubbingSheetLayout
import app.ui.BannerChannelData
import app.ui.BoundedMap
import app.ui.Consumer2
import app.ui.CoHostWindowView
import app.ui.DebugLogger2
import app.ui.DecorationModifyPresenter
import app.ui.EventBus7
import app.ui.EventTracker11
import app.ui.EventTracker2
import app.ui.FollowEvent
import app.ui.FollowGuideReporter
import app.ui.GsonHolder3
import app.ui.LiveEventLogger
import app.ui.Logger13
import app.ui.MultiGuestAnchorPresenter
import app.ui.ParamBuilder
import app.ui.PromptException
import app.ui.ResponseChecker
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.TextHeaderSource
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorCommonBannerChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout
import com.bytedance.android.live.liveinteract.multilive.model.ActivityBannerResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderCreateResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderEndResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderUpdateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelViewModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLynxBannerContainerSetting
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage
import com.bytedance.android.livesdk.moderator.ModeratorOpsListSheet
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import alrelin.api.anchor.AdminOperationRecordListResponse

// Static handlers that take a target and a value, wrap the work in trace begin and
// end calls, and update the target's view or model.
class ActionConsumer3 : Consumer2 {
  /**
   * Read by every handler and cast to the type that handler needs, so a target of another type
   * throws ClassCastException inside the traced block.
   */
  @JvmField
  var target: Any? = null

  /**
   * Handlers are static and receive the consumer explicitly as self, so one class can serve many
   * unrelated callbacks that differ only in how they read target and v.
   */
  companion object {
    /**
     * Ignores v and signals failure to the stored callback by invoking it with false and a null
     * payload; a null target makes the call a no-op.
     */
    @JvmStatic
    fun accept5(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("MultiGuestV3Manager@4508.getGuestSetting\$2")
      (self.target as Function2<Boolean, Any?, Unit>?)?.invoke(false,
          null);
      TraceLogger.end("MultiGuestV3Manager@4508.getGuestSetting\$2")
    }

    /**
     * Handles a banner response in two independent passes: one stores the serialized response data
     * on the presenter, and the other publishes the V1 banner list on the common banner channel.
     */
    @JvmStatic
    fun accept6(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("MultiGuestV3AnchorPresenter@b85a.requestBannerInfo\$1")
      val response = v as BaseResponse<*>
      // Only this first pass depends on the setting; hasBanner becomes true when the V2 list has
      // at least one entry, and the V1 pass below runs either way.
      if (MultiGuestLynxBannerContainerSetting.isEnable()) {
        (response.data as ActivityBannerResponse.ResponseData?)?.let{
          val presenter = self.target as MultiGuestAnchorPresenter
          presenter.bannerJson = GsonProtectorUtils.toJson(GsonHolder3.gson, it)
          presenter.hasBanner = it.inRoomMultiGuestBannerV2.isNotEmpty()
        }
      }
      // The condition passes on a null list, but the let below then does nothing, so the channel
      // is written only for a non-empty list and an empty list leaves earlier channel data in
      // place.
      val data = response.data as ActivityBannerResponse.ResponseData?
      if (data?.inRoomMultiGuestBanner == null || data?.inRoomMultiGuestBanner?.isNotEmpty() == true) {
        (response.data as ActivityBannerResponse.ResponseData?)?.inRoomMultiGuestBanner?.let { banners ->
          val presenter = self.target as MultiGuestAnchorPresenter
          // Reuse the params of the current banner channel, or copy the config values into a map of at most 50 entries
          val params = (presenter.channelHost.getChannel(AnchorCommonBannerChannel::class.java) as BannerChannelData?)?.extraParams
              ?: run {
                val configValues = AppConfig3.configValues.snapshot()
                BoundedMap<String, String>(50).apply { putAll(configValues) }
              }
          // The new BannerChannelData carries forward the existing extraParams, so params built
          // once from config are reused by later responses while the banner list is replaced.
          presenter.channelHost.putChannel(
              AnchorCommonBannerChannel::class.java,
              BannerChannelData(banners, params)
          )
        }
      }
      TraceLogger.end("MultiGuestV3AnchorPresenter@b85a.requestBannerInfo\$1")
    }

    /**
     * Error path of the same banner request: it only logs the throwable's message, leaving
     * presenter fields and the banner channel unchanged.
     */
    @JvmStatic
    fun accept7(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("MultiGuestV3AnchorPresenter@b85a.requestBannerInfo\$2")
      val t = v as Throwable
      DebugLogger2.logError((self.target as MultiGuestAnchorPresenter).logTAG(858), "request activity info failed,", t.message, null)
      TraceLogger.end("MultiGuestV3AnchorPresenter@b85a.requestBannerInfo\$2")
    }

    /**
     * Ignores the error value and writes a fixed line to the view model's log.
     */
    @JvmStatic
    fun accept49(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.<init>\$2")
      (self.target as AnchorTextHeaderViewModel).logInfo("prefetchV2 error")
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.<init>\$2")
    }

    /**
     * Runs the stored no-argument callback and ignores v; the cast here is non-null, so a null
     * target throws, unlike the handlers from accept52 to accept56.
     */
    @JvmStatic
    fun accept50(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.createRecord\$3")
      (self.target as Function0<*>)();
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.createRecord\$3")
    }

    @JvmStatic
    fun accept51(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.endPlay\$3")
      (self.target as Function0<*>)();
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.endPlay\$3")
    }

    /**
     * accept52 to accept56 differ only in their trace labels: each runs the stored no-argument
     * callback when one is set and ignores v.
     */
    @JvmStatic
    fun accept52(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.deleteRecord\$3")
      (self.target as Function0<*>?)?.invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.deleteRecord\$3")
    }

    @JvmStatic
    fun accept53(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.fetchRecordList\$3")
      (self.target as Function0<*>?)?.invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.fetchRecordList\$3")
    }

    @JvmStatic
    fun accept54(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.startPlay\$3")
      (self.target as Function0<*>?)?.invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.startPlay\$3")
    }

    @JvmStatic
    fun accept55(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.updatePlay\$3")
      (self.target as Function0<*>?)?.invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.updatePlay\$3")
    }

    @JvmStatic
    fun accept56(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.updateRecord\$3")
      (self.target as Function0<*>?)?.invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@2fc0.updateRecord\$3")
    }

    /**
     * The text header content goes to the source with the tag endPlay only when ResponseChecker
     * accepts the response and the content is present; otherwise nothing is notified.
     */
    @JvmStatic
    fun accept57(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderModel@c2b9.endPlay\$1")
      val apiResponse = v as ApiResponse<*>
      if (ResponseChecker.isSuccess(apiResponse)) {
        (apiResponse.data as TextHeaderEndResponse.ResponseData?)?.textHeaderContent?.let {  textHeaderContent ->
          (self.target as TextHeaderSource).notifyPlay(textHeaderContent, "endPlay")
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@c2b9.endPlay\$1")
    }

    /**
     * Same flow as accept57, but it reads TextHeaderCreateResponse and tags the notification
     * startPlay.
     */
    @JvmStatic
    fun accept58(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderModel@c2b9.startPlay\$1")
      val apiResponse = v as ApiResponse<*>
      if (ResponseChecker.isSuccess(apiResponse)) {
        (apiResponse.data as TextHeaderCreateResponse.ResponseData?)?.textHeaderContent?.let {  textHeaderContent ->
          (self.target as TextHeaderSource).notifyPlay(textHeaderContent, "startPlay")
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@c2b9.startPlay\$1")
    }

    /**
     * Same flow as accept57, but it reads TextHeaderUpdateResponse and tags the notification
     * updatePlay.
     */
    @JvmStatic
    fun accept59(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AnchorTextHeaderModel@c2b9.updatePlay\$1")
      val apiResponse = v as ApiResponse<*>
      if (ResponseChecker.isSuccess(apiResponse)) {
        (apiResponse.data as TextHeaderUpdateResponse.ResponseData?)?.textHeaderContent?.let {  textHeaderContent ->
          (self.target as TextHeaderSource).notifyPlay(textHeaderContent, "updatePlay")
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@c2b9.updatePlay\$1")
    }

    /**
     * Failure of a follow click: the follow status view is made visible, then the user sees the
     * prompt when the error is a PromptException, or a fixed string resource for any other
     * throwable.
     */
    @JvmStatic
    fun accept60(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("CoHostWindowView@cc83.onClick\$2")
      val error = v as Throwable
      val self1 = self.target as CoHostWindowView
      ViewUtils4.setVisible(self1.viewFollowStatus, true)
      if (error is PromptException) {
        ToastUtils.showText(error.prompt)
      } else {
        ToastUtils.showRes(2131855318)
      }
      TraceLogger.end("CoHostWindowView@cc83.onClick\$2")
    }

    /**
     * Success of a follow click from the co-host window: reports the click only when room, data
     * channel and follow pair are all present, then posts a FollowEvent in every case, even for a
     * null pair.
     */
    @JvmStatic
    fun accept61(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("CoHostWindowView@cc83.onClick\$1")
      val followPair = v as FollowPair?

      val linkedUserIds = ServiceLocator18.getGuestService().getLinkedUsers(true).map{it.userId}
      val currentUserId = UserService.getInstance().user().currentUserId
      val self1 = self.target as CoHostWindowView

      val room: Room? = self1.room

      val dataChannel: DataChannel? = self1.dataChannel

      if (room != null && dataChannel != null && followPair != null) {
        val channel = ServiceLocator18.getLiveServices().roomService.channel
        val channelId: Long = ServiceLocator18.getLiveServices().channelService.channelId
        // True when the current user is among the linked users, e.g. current user 7 with linked
        // ids [3, 7] gives true and with [3, 5] gives false.
        val isAnchor = linkedUserIds.contains(currentUserId)
        val anchorId: Long = followPair.userId
        // May be null and is passed through to the report unchanged.
        val linkMicId: Long? = self1.reportLinkId
        val params = EventTracker11.userParams(self1.user?.userId)
        FollowGuideReporter.reportFollowClick(
            channel,
            channelId,
            isAnchor,
            anchorId,
            room,
            dataChannel,
            "follow_icon",
            linkMicId,
            params
        )
      }
      // Posted after the report step whether or not the report ran, so listeners hear about every
      // follow result, including a null pair.
      EventBus7.get().post(FollowEvent(followPair))
      TraceLogger.end("CoHostWindowView@cc83.onClick\$1")
    }

    /**
     * Follow success from the interaction guide: unlike accept61, the FollowEvent is posted first,
     * and the report depends only on a room being found in the data channel.
     */
    @JvmStatic
    fun accept62(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("InteractionGuideLayout@3016.follow\$dispose\$1")
      val followPair = v as FollowPair?
      EventBus7.get().post(FollowEvent(followPair))
      val self1 = self.target as InteractionGuideLayout

      val room: Room? = ViewUtils4.extractRoom(self1.dataChannel)

      if (room != null) {
        val channel = ServiceLocator18.getLiveServices().roomService.channel
        val channelId: Long = ServiceLocator18.getLiveServices().channelService.channelId
        val dataChannel1: DataChannel? = self1.dataChannel
        // Ownership and anchor id come from the data channel and channel service, not the follow
        // pair, so the reported anchor is the channel's host user.
        val isOwner = ViewUtils4.isOwner(dataChannel1)
        val anchorId: Long = ServiceLocator18.getLiveServices().channelService.hostUserId
        val dataChannel2: DataChannel? = self1.dataChannel

        // This entry point always reports link id 0, null params and its own source label.
        FollowGuideReporter.reportFollowClick(channel, channelId, isOwner, anchorId, room, dataChannel2, "connection_anchor_follow_guide", 0L, null)
      }
      TraceLogger.end("InteractionGuideLayout@3016.follow\$dispose\$1")
    }

    /**
     * Failure of setting a donation sticker: only Exception instances update the title, so any
     * other Throwable is ignored, and nothing happens when mView is null.
     */
    @JvmStatic
    fun accept63(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("DonationStickerPresenter@ab92.setDonationSticker\$2")
      val th = v as Throwable
      if (th is Exception) {
        // A PromptException supplies its own prompt; otherwise a string resource is read through
        // the host app context.
        if (th is PromptException) {
          ((self.target as DecorationModifyPresenter).mView)?.applyTitle(th.prompt)
        } else {
          ((self.target as DecorationModifyPresenter).mView)?.let { view ->
            val context: Context? = ServiceLocator7.getService(IHostAppContext::class.java).context()
            var title: String? = context?.getString(2131853796)
            // Falls back to an empty title when there is no context or the string is empty, so
            // applyTitle never receives null here.
            if (context == null || TextUtils.isEmpty(title)) {
              title = ""
            }
            view.applyTitle(title)
          }
        }
      }
      TraceLogger.end("DonationStickerPresenter@ab92.setDonationSticker\$2")
    }

    /**
     * Hides the target view whatever v holds.
     */
    @JvmStatic
    fun accept64(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showResult\$1")
      ViewUtils4.hide(self.target as View)
      TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showResult\$1")
    }

    /**
     * Same as accept64 for the second callback of showResult: the target view is hidden and v is
     * ignored.
     */
    @JvmStatic
    fun accept65(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showResult\$2")
      ViewUtils4.hide(self.target as View)
      TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showResult\$2")
    }

    /**
     * Applies a rank list message inside withState, so onRankListMessage receives the view model's
     * current state together with the message.
     */
    @JvmStatic
    fun accept66(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("GroupLiveRankingPanelViewModel@a567.imSubject\$2\$1\$1")
      val message = v as CompetitionRankListMessage
      val self1 = self.target as GroupLiveRankingPanelViewModel

      self1.withState { state ->
        self1.onRankListMessage(state, message)
      }
      TraceLogger.end("GroupLiveRankingPanelViewModel@a567.imSubject\$2\$1\$1")
    }

    /**
     * Success of fetching moderator operations: logs the room record count, fills the adapter,
     * expands the first group when it has records, and reports how many room records came back.
     */
    @JvmStatic
    fun accept67(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("ModeratorOpsListSheet@77ff.fetchOperations\$1")
      val it = v as BaseResponse<*>
      val builder = StringBuilderUtils.obtain().append("fetch suc: ")
      Logger13.log(
          "AdminMonitor#ops",
          StringBuilderUtils.release(builder.append(
              (it.data as AdminOperationRecordListResponse.Data?)?.roomRecords?.size))
      )

      val self1 = self.target as ModeratorOpsListSheet
      val rooms = (it.data as AdminOperationRecordListResponse.Data?)?.roomRecords

      // With a null list the adapter keeps its old items and no group is expanded, but the report
      // below still runs with a count of 0.
      if (rooms != null) {
        val adapter = self1.opsAdapter
        if (adapter != null) {
          // Clear followed by addAll replaces the list contents in place, and notifyDataSetChanged
          // makes the list rebind every row.
          adapter.items.clear()
          adapter.items.addAll(rooms)
          adapter.notifyDataSetChanged()
        }

        (rooms.getOrNull(0))?.let{ roomRecord ->
          if (roomRecord.records?.size ?: 0 > 0) {
            // 自动展开第一个分组
            self1.listView?.expandGroup(0)
          }
        }
      }
      // Counts room records, not the records inside them; e.g. 3 rooms holding 10 records in total
      // report 3.
      self1.reportRecordsView(rooms?.size ?: 0)
      TraceLogger.end("ModeratorOpsListSheet@77ff.fetchOperations\$1")
    }

    /**
     * Failure path: logs the message and reports -1, which keeps a failed fetch apart from an
     * empty result, reported as 0 by accept67.
     */
    @JvmStatic
    fun accept68(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("ModeratorOpsListSheet@77ff.fetchOperations\$2")
      val it = v as Throwable
      Logger13.log("AdminMonitor#ops", StringBuilderUtils.release(
          StringBuilderUtils.obtain().append("fetch fail: ").append(it.message)))

      val record: ModeratorOpsListSheet = self.target as ModeratorOpsListSheet
      record.reportRecordsView(-1)
      TraceLogger.end("ModeratorOpsListSheet@77ff.fetchOperations\$2")
    }

    /**
     * Finds the target user's live room in a map keyed by user id; when an id is found it logs a
     * push click event with the anchor and room ids, then logs the live status.
     */
    @JvmStatic
    fun accept69(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("I18nAdsCommands\$LiveCommand@cbf7.buildIntentNew\$1")
      val roomIds = v as Map<Long, Long>
      // The target must be a User; a uid with no entry in the map leaves roomId null and nothing
      // is logged.
      val roomId = roomIds[CastLongProtector.parseLong((self.target as com.ss.android.ugc.aweme.profile.model.User).uid)]
      if (roomId != null) {
        val user = self.target as com.ss.android.ugc.aweme.profile.model.User
        val roomIdText = roomId.toString()
        val uid = user.uid
        val enabled = LiveEventLogger.enabled
        val paramBuilder = ParamBuilder()
        paramBuilder.put("anchor_id", uid)
        paramBuilder.put("room_id", roomIdText)
        EventTracker2.logEvent("livesdk_push_click", paramBuilder.params)
        // A positive room id is logged as live_on, while 0 or a negative id is logged as
        // live_finish, e.g. 0 gives live_finish.
        LiveEventLogger.logLiveStatus(roomId, user.uid, if (roomId > 0L) "live_on" else "live_finish")
      }
      TraceLogger.end("I18nAdsCommands\$LiveCommand@cbf7.buildIntentNew\$1")
    }

    /**
     * Ends a fetch of translation ability: isFetching is cleared before the current state is
     * reapplied, so applyState runs with the fetch already marked finished, then the views are
     * refreshed.
     */
    @JvmStatic
    fun accept70(self: ActionConsumer3, v: Any?) {
      TraceLogger.begin("AIDubbingSheetLayout@4825.fetchProductTranslationAbility\$2")
      val layout = self.target as AiDubbingSheetLayout
      layout.isFetching = false
      layout.applyState(layout.currentState)
      (self.target as AiDubbingSheetLayout).refreshViews()
      TraceLogger.end("AIDubbingSheetLayout@4825.fetchProductTranslationAbility\$2")
    }
  }
}
