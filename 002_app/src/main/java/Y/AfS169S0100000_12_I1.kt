/*
 * Handles one value delivered through accept and applies it to a target object fixed at
 * construction, with the integer mode choosing the branch. Each branch casts both value and target
 * to the types it expects, so a mode must be paired with a matching target and value or the cast
 * throws. The branches handle success and error results of network requests, countdown ticks,
 * deferred completions, bitmap binding and feature toggles. Each branch wraps its work in a
 * TraceLogger begin/end pair with the same label, and a mode not listed in the when does nothing.
 */
package Y

import X.AbilityEvent
import X.AbilityRegistry
import X.AigcWallpaperCountDownTimeoutLambda
import X.AigcWallpaperTimeChangeLambda
import X.ApiResponse
import X.DisposableBag
import X.EventHub
import X.EventWrapper
import X.LiveShowStatusHelper
import X.Logger
import X.NoticeBoardFeature
import X.PlayRecordHolder
import X.PlaySettingUtils
import X.PromptException
import X.ResponseChecker
import X.ShowContentListener
import X.StrategyHelper
import X.ThreadUtils
import X.ToastUtils
import X.TraceLogger
import X.VibeCheckSettingsAction
import X._02vk
import X._03XA
import X._05IB
import X._09et
import X._0Kl6
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.gift.GiftPanelBannerUpdate
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor.VibeCheckAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateResponse
import com.bytedance.android.live.liveinteract.multilive.model.UserPlaySettingValue
import com.bytedance.android.live.liveinteract.multilive.social.model.GetAnchorSettingsResp
import com.bytedance.android.live.liveinteract.multilive.social.model.UpdateAnchorSettingsResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel
import online.lihon.tiktok.R
import webcast.data.multi_guest_social_data.Avatar

// Result callbacks that apply network and UI outcomes to the owning screen or model;
// the mode picks which callback runs.
@Suppress("UNCHECKED_CAST")
class AfS169S0100000_12_I1(private val mode: Int, @JvmField var target: Any?) : _02vk<Any?> {
  /**
   * The value's runtime type depends on the mode: an ApiResponse or BaseResponse, a Throwable, a
   * Long, a Bitmap or a String. Because target is a public mutable field read at each cast,
   * reassigning it between calls changes where later results go.
   */
  override fun accept(value: Any?) {
    when (mode) {
      13 -> {
              TraceLogger.begin("LiveShowGuestModel@3905.getShowContent$1")
              val response = value as ApiResponse<*>
              // Data is read only after ResponseChecker.isSuccess passes, so a failed response is
              // ignored here and no listener call happens.
              if (ResponseChecker.isSuccess(response)) {
                val responseData =
                        response.data as GetShowContentResponse.ResponseData
                // let skips the listener when showContent is null; when it is present, the
                // listener also gets the literal "getShowContent" as a source tag.
                responseData.showContent?.let({
                  (target as ShowContentListener).onShowContent(
                          it, "getShowContent"
                  )
                })
              }
              TraceLogger.end("LiveShowGuestModel@3905.getShowContent$1")
            }
      14 -> {
              TraceLogger.begin("AigcWallpaperGuestViewModel@bde9.startInviteCountDown$2")
              // At zero or below the countdown is finished: the view model's countdown disposable
              // is disposed and its field nulled before the timeout lambda is handed off. For
              // example, remaining 5 takes the else branch with 5, while remaining 0 or -1 takes
              // the timeout path.
              val remaining = value as Long
              if (remaining <= 0L) {
                val viewModel = target as AigcWallpaperGuestViewModel
                viewModel.inviteCountDownDisposable?.dispose()
                viewModel.inviteCountDownDisposable = null
                // Both branches make the same _03XA.LIZLLL call with the view model's
                // viewModelScope and _05IB.LIZ; only the lambda passed differs.
                _03XA.LIZLLL(viewModel.viewModelScope, _05IB.LIZ, null,
                        AigcWallpaperCountDownTimeoutLambda(viewModel, null), 2)
              }
              else {
                val viewModel = target as AigcWallpaperGuestViewModel
                _03XA.LIZLLL(viewModel.viewModelScope, _05IB.LIZ, null,
                        AigcWallpaperTimeChangeLambda(viewModel, remaining, null), 2)
              }
              TraceLogger.end("AigcWallpaperGuestViewModel@bde9.startInviteCountDown$2")
            }
      121 -> {
              TraceLogger.begin("MultiLiveSettingDialog@97f8.getSoundWaveActivityContent$2")
              val error = value as Throwable
              // message.toString() turns a null message into the text "null". If the target
              // callback is null, only the log line is written.
              Logger.error("MultiLiveAnchorSettingDialog", error.message.toString())
              (target as Function1<Throwable, Unit>?)?.invoke(error)
              TraceLogger.end("MultiLiveSettingDialog@97f8.getSoundWaveActivityContent$2")
            }
      122 -> {
              TraceLogger.begin("MultiLiveSettingDialog@97f8.updateReplayLayout$1")
              val response = value as ApiResponse<*>
              // The loading and checked state of the switch change only on a successful response;
              // thrown failures reach mode 123 instead.
              if (ResponseChecker.isSuccess(response)) {
                (target as MultiLiveSettingDialog).shareRecordingSwitch?.setLoading(false)
                val responseData =
                        response.data as GetAnchorSettingsResp.ResponseData?
                (target as MultiLiveSettingDialog).shareRecordingEnabled =
                        responseData?.shareRecordingToGuestsStatus == 2
                (target as MultiLiveSettingDialog).shareRecordingSwitch?.setChecked(((target as
                        MultiLiveSettingDialog).shareRecordingEnabled))
              }
              TraceLogger.end("MultiLiveSettingDialog@97f8.updateReplayLayout$1")
            }
      123 -> {
              TraceLogger.begin("MultiLiveSettingDialog@97f8.updateReplayLayout$2")
              // On a thrown failure, sharing is forced off: loading ends, the flag becomes false
              // and the switch is unchecked, whatever the earlier state was.
              Logger.error("MultiLiveAnchorSettingDialog", (value as Throwable).message.toString())
              (target as MultiLiveSettingDialog).shareRecordingSwitch?.setLoading(false)
              (target as MultiLiveSettingDialog).shareRecordingEnabled = false
              (target as
                      MultiLiveSettingDialog).shareRecordingSwitch?.setChecked(false)
              TraceLogger.end("MultiLiveSettingDialog@97f8.updateReplayLayout$2")
            }
      124 -> {
              TraceLogger.begin("MultiLiveSettingDialog@97f8.handleReplyEntranceClick$2")
              val response = value as ApiResponse<*>
              // The flag flips only when the call succeeds and updateResult is true. For example,
              // with the flag false and a successful true result, it becomes true. The switch is
              // then set from the flag in every case, so on a failed update it shows the unchanged
              // value.
              if (ResponseChecker.isSuccess(response) && (response.data as
                              UpdateAnchorSettingsResp.ResponseData).updateResult) {
                (target as MultiLiveSettingDialog).shareRecordingEnabled = !(target as
                        MultiLiveSettingDialog).shareRecordingEnabled
              }
              (target as
                      MultiLiveSettingDialog).shareRecordingSwitch?.setChecked(((target as
                      MultiLiveSettingDialog).shareRecordingEnabled))
              TraceLogger.end("MultiLiveSettingDialog@97f8.handleReplyEntranceClick$2")
            }
      125 -> {
              TraceLogger.begin("MultiLiveSettingDialog@97f8.handleReplyEntranceClick$3")
              // A thrown update failure leaves the flag alone and only re-syncs the switch to it.
              Logger.error("MultiLiveAnchorSettingDialog", (value as Throwable).message.toString())
              (target as
                      MultiLiveSettingDialog).shareRecordingSwitch?.setChecked((target as
                      MultiLiveSettingDialog).shareRecordingEnabled)
              TraceLogger.end("MultiLiveSettingDialog@97f8.handleReplyEntranceClick$3")
            }
      126 -> {
              TraceLogger.begin("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$2")
              (target as Function1<Any?, Unit>?)?.invoke(value)
              TraceLogger.end("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$2")
            }
      127 -> {
              TraceLogger.begin("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$3")
              (target as Function1<Boolean, Unit>?)?.invoke(false)
              TraceLogger.end("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$3")
            }
      128 -> {
              TraceLogger.begin("AuthSequenceManager@5a17.updateAttributionPostLogin$1")
              (target as DisposableBag).clear()
              TraceLogger.end("AuthSequenceManager@5a17.updateAttributionPostLogin$1")
            }
      129 -> {
              TraceLogger.begin("AuthSequenceManager@5a17.updateAttributionPostLogin$2")
              (target as DisposableBag).clear()
              TraceLogger.end("AuthSequenceManager@5a17.updateAttributionPostLogin$2")
            }
      130 -> {
              TraceLogger.begin("VideoCaptionMentionSearchViewModel@1e86.toDeferred$1")
              (target as _09et<Any?>).LJIJI(value)
              TraceLogger.end("VideoCaptionMentionSearchViewModel@1e86.toDeferred$1")
            }
      131 -> {
              TraceLogger.begin("VideoCaptionMentionSearchViewModel@1e86.toDeferred$2")
              (target as _09et<Any?>).LJJJIL(value as
                      Throwable)
              TraceLogger.end("VideoCaptionMentionSearchViewModel@1e86.toDeferred$2")
            }
      132 -> {
              TraceLogger.begin("StrategySDKManager@738d.loadOuterScenes$1$2")
              // The target is expected to be the list passed along with the error; it may be null.
              StrategyHelper.report(value as Throwable, 1, target as List<*>?, null)
              TraceLogger.end("StrategySDKManager@738d.loadOuterScenes$1$2")
            }
      133 -> {
              TraceLogger.begin("PhotoTemplateRepo@4654.fetchItemAsset$1$3\$onSuccess$2")
              (target as _0Kl6<Any?>).onSuccess(value)
              TraceLogger.end("PhotoTemplateRepo@4654.fetchItemAsset$1$3\$onSuccess$2")
            }
      134 -> {
              TraceLogger.begin("MatchRecommendedPlaybookRepo@923f.getFlowStr$1")
              (target as Function1<String?, Unit>).invoke(((value as BaseResponse<*>).data as
                      PlaybookPopulateResponse.ResponseData?)?.playbook?.content?.flowStr)
              TraceLogger.end("MatchRecommendedPlaybookRepo@923f.getFlowStr$1")
            }
      135 -> {
              TraceLogger.begin("FollowUtil@2770.doFollow$2")
              // The value may be null. A null is not a PromptException, so it gets the fixed
              // resource message. A PromptException shows its own prompt instead.
              val ex = value as Throwable?
              if (ex is PromptException) {
                ToastUtils.showText(ex.getPrompt())
              }
              else {
                ToastUtils.showRes(2131855318)
              }
              // The failure callback runs only for a non-null throwable, even though a toast is
              // shown either way.
              ex?.let({ (target as Function1<Throwable?, Unit>?)?.invoke(ex) })
              TraceLogger.end("FollowUtil@2770.doFollow$2")
            }
      136 -> {
              TraceLogger.begin("PlayRuntimeApiClient@c48f.createPlayInstance$1")
              (target as Function1<Any?, Unit>?)?.invoke((value as BaseResponse<*>).data)
              TraceLogger.end("PlayRuntimeApiClient@c48f.createPlayInstance$1")
            }
      137 -> {
              TraceLogger.begin("PlayRuntimeApiClient@c48f.createPlayInstance$2")
              val error = value as Throwable
              // The message is concatenated directly, so a null message logs as
              // "createPlayInstance failed: null".
              Logger.error("PlayRuntimeApiClient", "createPlayInstance failed: " + error.message)
              (target as Function1<Throwable, Unit>?)?.invoke(error)
              TraceLogger.end("PlayRuntimeApiClient@c48f.createPlayInstance$2")
            }
      138 -> {
              TraceLogger.begin("PlayRuntimeApiClient@c48f.submitPlayEvent$1")
              (target as Function1<Any?, Unit>?)?.invoke((value as
                      BaseResponse<*>).data)
              TraceLogger.end("PlayRuntimeApiClient@c48f.submitPlayEvent$1")
            }
      139 -> {
              TraceLogger.begin("PlayRuntimeApiClient@c48f.submitPlayEvent$2")
              val error = value as Throwable
              Logger.error("PlayRuntimeApiClient", "submitPlayEvent failed: " + error.message)
              (target as Function1<Throwable, Unit>?)?.invoke(error)
              TraceLogger.end("PlayRuntimeApiClient@c48f.submitPlayEvent$2")
            }
      140 -> {
              TraceLogger.begin("VibeCheckAnchorViewModel@b591.requestGetUserPlaySettings\$disposable$1")
              val response = value as ApiResponse<*>
              if (ResponseChecker.isSuccess(response)) {
                // A missing or unreadable duration falls back to 0 through the default argument.
                // The key string is used exactly as the settings map stores it.
                val durationMs =
                        PlaySettingUtils.getLongValue(response.data as GetUserPlaySettingsResponse.ResponseData?,
                                "vibing_show_chating_duration", 0L)
                // A setting only counts when stored as a boolean (fieldType 1); otherwise it defaults to true.
                val giftVotingValue: UserPlaySettingValue? =
                        (response.data as GetUserPlaySettingsResponse.ResponseData?)?.settingsValueMap?.get("vibing_show_gift_voting")
                val giftVoting = if (giftVotingValue != null && giftVotingValue.fieldType == 1) {
                  giftVotingValue.boolValue
                }
                else {
                  true
                }
                // The suggest-layout setting follows the same rule as gift voting: no data, no
                // map, no key or a non-boolean fieldType all give true.
                val data = response.data as GetUserPlaySettingsResponse.ResponseData?
                val suggestLayoutValue = (if (data != null) data.settingsValueMap else null)?.get(
                                "vibing_show_suggest_layout"
                )
                val suggestLayout = if (suggestLayoutValue != null && suggestLayoutValue.fieldType == 1) {
                  suggestLayoutValue.boolValue
                }
                else {
                  true
                }
                // Integer division truncates. For example, 150000 ms gives 150 seconds and then 2
                // minutes, and 59999 ms gives 0. Any value of 0 or below is also reported as 0.
                val durationMinutes = if (durationMs > 0L) {
                  (durationMs / 1000 / 60).toInt()
                }
                else {
                  0
                }
                Logger.info("VibeCheckAnchorViewModel", "getUserPlaySettings ok: durationMin=" + durationMinutes + " giftVoting=" + giftVoting)
                // The three settings are not applied inside this callback. They are bundled into a
                // VibeCheckSettingsAction for the view model and handed to ThreadUtils.post.
                ThreadUtils.post(
                        VibeCheckSettingsAction((target as
                                VibeCheckAnchorViewModel), durationMinutes, giftVoting, suggestLayout
                        ))
              }
              else {
                // A non-success response only logs a warning; the view model is not touched.
                Logger.warn("VibeCheckAnchorViewModel", "getUserPlaySettings response not ok")
              }
              TraceLogger.end("VibeCheckAnchorViewModel@b591.requestGetUserPlaySettings\$disposable$1")
            }
      141 -> {
              TraceLogger.begin("HorizontalMentionMixSearchService@7d75.toDeferred$1")
              (target as _09et<Any?>).LJIJI(value)
              TraceLogger.end("HorizontalMentionMixSearchService@7d75.toDeferred$1")
            }
      142 -> {
              TraceLogger.begin("HorizontalMentionMixSearchService@7d75.toDeferred$2")
              (target as _09et<Any?>).LJJJIL(value as Throwable)
              TraceLogger.end("HorizontalMentionMixSearchService@7d75.toDeferred$2")
            }
      143 -> {
              TraceLogger.begin("BagListViewModel@cb9.autoRefreshIfNeed$1")
              // The value is ignored: every call posts EventWrapper(2) to the hub and then
              // notifies the DI container, if one exists, about GiftPanelBannerUpdate.
              EventHub.getInstance().post(EventWrapper(2))
              (target as
                      BagListViewModel).diContainer?.notifyEvent(GiftPanelBannerUpdate::class.java)
              TraceLogger.end("BagListViewModel@cb9.autoRefreshIfNeed$1")
            }
      144 -> {
              TraceLogger.begin("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView$2")
              (target as
                      View).findViewById<AppCompatImageView>(R.id.m7i).setImageBitmap(value as
                      Bitmap)
              TraceLogger.end("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView$2")
            }
      145 -> {
              TraceLogger.begin("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView$5")
              (target as
                      View).findViewById<AppCompatImageView>(R.id.mmz).setImageBitmap(value as
                      Bitmap)
              TraceLogger.end("RecSwipeCardListAdapter@e6db.bindWithNameAndAvatarReasonView$5")
            }
      146 -> {
              TraceLogger.begin("PlayRecordManagerHelper@5ea6.attach$4")
              // Any non-empty string means the feature is on, and an empty string means off. For
              // example, "x" caches true, starts recording and dispatches START, while "" caches
              // false, stops recording and dispatches END.
              val on = (value as String).length > 0
              (target as
                      LiveShowStatusHelper).featureEnabledCache.put(NoticeBoardFeature::class.java, on)
              if (on) {
                PlayRecordHolder.getRecorder()?.start("notice_board")
                AbilityRegistry.getController()?.dispatch(AbilityEvent.START, "notice_board")
              }
              else {
                PlayRecordHolder.getRecorder()?.stop("notice_board")
                AbilityRegistry.getController()?.dispatch(AbilityEvent.END, "notice_board")
              }
              TraceLogger.end("PlayRecordManagerHelper@5ea6.attach$4")
            }
      147 -> {
              TraceLogger.begin("MultiGuestAvatarPreviewFragment@53ab.deleteFailedAvatar$1$1")
              // Here the target is the Avatar itself, not a screen; only its id is logged and the
              // value is unused.
              Logger.debug("MultiGuestAvatarPreviewFragment", "deleteFailedAvatar " + (target as
                      Avatar).avatarId + " suc")
              TraceLogger.end("MultiGuestAvatarPreviewFragment@53ab.deleteFailedAvatar$1$1")
            }
    }
  }
}
