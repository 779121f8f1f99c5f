/*
 * Routes View clicks from many screens through one listener class: the constructor's caseId picks
 * one of seventeen static handlers in the companion object, and each handler casts the shared
 * target field to the type it expects and acts on it. The handlers cover a follow button (a login
 * prompt, an unfollow confirmation, or a follow request with a local status update and logging),
 * guest list and empty-slot clicks, two-button panels, closing sheets and picking options in them,
 * a voice-wave right button that enables or disables rights over the network, finishing a host
 * activity and hiding the soft keyboard. Because target is a public mutable field, whatever it
 * holds at click time must match the type cast for that caseId, or the handler throws
 * ClassCastException.
 */
package Y

import X.ActiveGuestItem
import X.AdLogHelper
import X.AnchorListRequest
import X.BaseSheetDialog
import X.BoolChecks
import X.BoundStream
import X.ButtonPanelHolder
import X.CancelCallback
import X.ConfirmDialog
import X.ConfirmDialogBuilder
import X.DataChannelUtils
import X.DialogDismissHook
import X.DialogTracker
import X.DismissCallback
import X.EmptyMaskLogger
import X.EmptySlotDelegate
import X.ExitLogger
import X.FollowButtonState
import X.FollowLogHelper
import X.FollowPrecondition
import X.FollowProfileTransform
import X.FollowRequestContext
import X.FollowRequestFactory
import X.FollowStream
import X.GuestItemViewHolder
import X.GuideInvite
import X.HostActivity
import X.InputFocusState
import X.InputHolder
import X.ItemClickListener
import X.ItemData
import X.KeyboardEditText
import X.LifecycleBinder
import X.LinkSession
import X.LiveContextLog
import X.LiveLog
import X.LoginCallback
import X.LoginParams
import X.LoginParamsBuilder
import X.LoginPromptTexts
import X.NegativeAction
import X.NoticeSheetDialog
import X.PanelHelper
import X.ProfileMapper
import X.RequestTransformer
import X.ResourceUtils
import X.ResultScheduler
import X.RetrofitProvider
import X.RightRequestHelper
import X.RoomIdProvider
import X.RoomRoleInfo
import X.SchedulerProvider
import X.SelectableSheet
import X.SelfRankChannel
import X.SelfRankData
import X.SelfRankInfo
import X.ServiceLocator
import X.ShareFromInfoLog
import X.StringBuilderUtils
import X.TipSheetDialog
import X.ToastUtils
import X.UnfollowAction
import X.UserCenter
import X.UserNameFormatter
import X.ViewUtils
import X.VoiceWaveLogger
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.CombineBadgeStruct
import com.bytedance.android.live.base.model.user.FollowInfo
import com.bytedance.android.live.base.model.user.ImageBadge
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSuggestUserIsSelectedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.IMultiGuestRightAPI
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.MultiGuestVoiceWaveSettingSheet
import com.bytedance.android.live.liveinteract.multilive.social.model.RightEnableReq
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetExitRoomOptSetting
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AwS552S0100000_18_I1
import webcast.data.multi_guest_social_data.SoundWareEffect

/**
 * caseId is fixed at construction and only selects the branch; target is read afresh on every
 * click, so reassigning it points the same listener at another object.
 */
public class ACListenerS145S0100000_18_I1(private val caseId: Int, @JvmField public var target: Any?) :
  View.OnClickListener {
  /**
   * Dispatch depends on caseId alone; the view argument is passed through, but no handler here
   * reads it. Any caseId outside the seventeen listed throws AssertionError, so a new case needs
   * both a branch here and a handler below.
   */
  override fun onClick(view: View) {
    when (this.caseId) {
      238 -> `onClick$238`(this, view)
      239 -> `onClick$239`(this, view)
      24 -> `onClick$24`(this, view)
      240 -> `onClick$240`(this, view)
      241 -> `onClick$241`(this, view)
      242 -> `onClick$242`(this, view)
      243 -> `onClick$243`(this, view)
      244 -> `onClick$244`(this, view)
      245 -> `onClick$245`(this, view)
      246 -> `onClick$246`(this, view)
      247 -> `onClick$247`(this, view)
      248 -> `onClick$248`(this, view)
      249 -> `onClick$249`(this, view)
      25 -> `onClick$25`(this, view)
      250 -> `onClick$250`(this, view)
      251 -> `onClick$251`(this, view)
      252 -> `onClick$252`(this, view)
      else -> throw AssertionError()
    }
  }

  /**
   * Handlers are static and take the listener as a parameter, and each one starts by casting
   * listener.target to its own type.
   */
  public companion object {
    @JvmStatic
    public fun `onClick$238`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // followRequesting guards against repeated taps: it is set true below before the follow
      // request is subscribed, and while it is true this handler does nothing.
      val state: FollowButtonState = listener.target as FollowButtonState
      if (!state.followRequesting) {
        // Signed-out users skip every follow step and get the login prompt in the final else
        // branch.
        if (UserService.getInstance().user().isLogin()) {
          var canFollow: Boolean = false
          // A precondition check that throws is treated like one that is not satisfied, so the
          // user sees the toast instead of a crash.
          try {
            canFollow = FollowPrecondition.INSTANCE.isSatisfied()
          } catch (e: Exception) {
            canFollow = false
          }
          if (canFollow) {
            val request: FollowRequestContext = state.requestContext
            val roomRole: RoomRoleInfo = request.roleInfo
            // Role flags are tested in order and the first true one wins. For example, a role with
            // both anchorToAudience and audienceToAnchor set yields live_anchor_c_audience, and a
            // role with no flag set yields live_audience_c_audience.
            val sourceType: String =
                if (roomRole.anchorToAudience) {
                  "live_anchor_c_audience"
                } else if (roomRole.audienceToAnchor) {
                  "live_audience_c_anchor"
                } else if (roomRole.rightAnchor) {
                  "right_anchor"
                } else {
                  "live_audience_c_audience"
                }
            // When the profile params already carry an extra-params map, that same map is written
            // into below, so the rank and position keys stay on it after this click; otherwise a
            // fresh map is used.
            val extraParams: MutableMap<String, String> =
                request.profileParams.extraParams ?: LinkedHashMap<String, String>()
            // to_user_rank is the literal text null for audience-to-anchor clicks; otherwise it is
            // the text form of hasRankBadge, either true or false.
            val toUserRank: String =
                if (state.requestContext.roleInfo.audienceToAnchor) {
                  "null"
                } else {
                  val builder: StringBuilder = StringBuilderUtils.obtain()
                  // True when the user wears a badge whose image type is 31
                  var hasRankBadge: Boolean = false
                  // A badge counts when it is scene 6 with display type 1 and its image badge has
                  // image type 31, or when it has a combined badge whose icon has image type 31.
                  // The loop stops at the first match, and a null or empty badge list leaves the
                  // result false.
                  if (state.user.getBadgeList() != null && state.user.getBadgeList().size > 0) {
                    for (struct: BadgeStruct in state.user.getBadgeList()) {
                      if (struct.badgeScene == 6 && struct.badgeDisplayType == 1) {
                        val imageBadge: ImageBadge? = struct.imageBadge
                        val imageModel: ImageModel? = imageBadge?.imageModel
                        if (imageModel != null && imageModel.getImageType() == 31) {
                          hasRankBadge = true
                          break
                        }
                      }
                      // The combined-badge check runs for every badge, including scene-6 badges
                      // whose image badge did not match.
                      val combineBadgeStruct: CombineBadgeStruct? = struct.combineBadgeStruct
                      if (combineBadgeStruct == null) {
                        continue
                      }
                      val icon: ImageModel? = combineBadgeStruct.icon
                      if (icon == null || icon.getImageType() != 31) {
                        continue
                      }
                      hasRankBadge = true
                      break
                    }
                  }
                  // The builder is borrowed from StringBuilderUtils, and release hands it back and
                  // returns the built string.
                  StringBuilderUtils.release(builder.append(hasRankBadge).append(""))
                }
            extraParams.put("to_user_rank", toUserRank)
            // from_user_rank is forced to null for audience-to-anchor clicks. Otherwise it is
            // filled only when the caller left it empty, using the viewer's own rank from the
            // global SelfRankChannel. With no rank data, the appended null makes the value the
            // text null.
            if (state.requestContext.roleInfo.audienceToAnchor) {
              extraParams.put("from_user_rank", "null")
            } else if (TextUtils.isEmpty(extraParams.get("from_user_rank"))) {
              val builder: StringBuilder = StringBuilderUtils.obtain()
              val rankData: SelfRankData? =
                  DataChannelGlobal.INSTANCE.get(SelfRankChannel::class.java) as SelfRankData?
              val rankInfo: SelfRankInfo? = rankData?.rankInfo
              val rank: Int? = rankInfo?.rank
              extraParams.put("from_user_rank", StringBuilderUtils.release(builder.append(rank).append("")))
            }
            // The click position is copied only when it is non-empty, so an existing
            // click_user_position key is never overwritten with an empty value.
            if (!TextUtils.isEmpty(state.requestContext.profileParams.mClickUserPosition)) {
              extraParams.put("click_user_position", state.requestContext.profileParams.mClickUserPosition)
            }
            // All collected params are merged into the log helper before the code branches on
            // follow state, so they are in place whichever branch runs.
            state.logHelper().extraLogParams.putAll(extraParams)
            // A copy of the counts and statuses is saved before the follow path below changes the
            // user's FollowInfo in place, so savedFollowInfo keeps the values from before the
            // click.
            val followInfo: FollowInfo? = state.user.getFollowInfo()
            if (followInfo != null) {
              val info: FollowInfo = FollowInfo()
              info.setFollowingCount(followInfo.getFollowingCount())
              info.setFollowerCount(followInfo.getFollowerCount())
              info.setFollowStatus(followInfo.getFollowStatus())
              info.setPushStatus(followInfo.getPushStatus())
              state.savedFollowInfo = info
            }
            // When the user is already followed, nothing is sent here: a confirmation dialog is
            // built, and UnfollowAction is attached to its positive button.
            if (state.user.isFollowing()) {
              val dialogBuilder: ConfirmDialogBuilder = ConfirmDialogBuilder(state.context)
              dialogBuilder.message = ResourceUtils.getString(2131844191, UserNameFormatter.format(state.user))
              dialogBuilder.setPositiveButton(2131844190, UnfollowAction(state, sourceType), false)
              dialogBuilder.setNegativeButton(2131853320, NegativeAction.INSTANCE, false)
              dialogBuilder.cancelCallback = CancelCallback.INSTANCE
              dialogBuilder.dismissCallback = DismissCallback.INSTANCE
              val dialog: ConfirmDialog = dialogBuilder.build()
              DialogTracker.tag(dialog, "unfollow_live_anchor_nscreen")
              ViewUtils.showDialog(dialog)
            } else {
              // Rank info for logging is added only on the follow path.
              val mRankInfo: Map<String, String>? = state.requestContext.profileParams.mRankInfo
              if (mRankInfo != null) {
                state.logHelper().rankLogParams.putAll(mRankInfo)
              }
              // followRequesting is set before the request is built or subscribed, which closes
              // the window for a second tap.
              val callback = AwS552S0100000_18_I1(state, 923)
              state.followRequesting = true
              // A user with no FollowInfo is sent as follow status 0.
              val followInfo1: FollowInfo? = state.user.getFollowInfo()
              val followStatus: Long =
                  if (followInfo1 != null) {
                    followInfo1.getFollowStatus()
                  } else {
                    0L
                  }
              // With the follow-profile setting on, the request from FollowRequestFactory goes
              // through FollowProfileTransform with a ProfileMapper and a log map of base params,
              // context logs, follow logs and ad info. With the setting off, the factory's request
              // is used unchanged. Either way it is subscribed on the worker scheduler, observed
              // on ResultScheduler and bound to the request context's lifecycle owner.
              val stream: FollowStream =
                  if (LiveWidgetExitRoomOptSetting.INSTANCE.enableFollowProfile()) {
                    val logParams: HashMap<String, Any?> = LinkedHashMap()
                    logParams.putAll(state.logHelper().buildBaseParams(true))
                    logParams.put(
                        "live_context_log",
                        state.logHelper().logContext.dataChannel.get(LiveContextLog::class.java))
                    logParams.put(
                        "share_from_info_log",
                        state.logHelper().logContext.dataChannel.get(ShareFromInfoLog::class.java))
                    logParams.put("follow_log", state.logHelper().buildFollowLog(state.user))
                    logParams.put(
                        "follow_log_params", state.logHelper().buildFollowLogParams(followStatus, state.user))
                    logParams.put("ad_info_log", AdLogHelper.buildAdInfoLog("user_live_duration"))
                    FollowProfileTransform.apply(
                        FollowRequestFactory.create(
                            state.user, state.requestExtra, followStatus, sourceType, state.logHelper()),
                        ProfileMapper(),
                        logParams)
                  } else {
                    FollowRequestFactory.create(
                        state.user, state.requestExtra, followStatus, sourceType, state.logHelper())
                  }
              (stream
                      .subscribeOn(SchedulerProvider.worker())
                      .observeOn(ResultScheduler.get())
                      .compose(LifecycleBinder.bind(state.requestContext.lifecycleOwner)) as BoundStream)
                  .subscribe(
                      AfS129S0200000_18_I1(state, callback, 21),
                      AfS129S0200000_18_I1(state, callback, 22))
              // This local update runs right after subscribe, without waiting for the response.
              // Status 3 becomes 2 and any other status becomes 1; for example, 0 becomes 1.
              val followInfo2: FollowInfo? = state.user.getFollowInfo()
              if (followInfo2 != null) {
                if (followInfo2.getFollowStatus() == 3L) {
                  followInfo2.setFollowStatus(2L)
                } else {
                  followInfo2.setFollowStatus(1L)
                }
                // The button is redrawn and followStatusData gets the new status only after the
                // status has changed, so observers read the updated value.
                state.updateButton()
                state.followStatusData.setValue(followInfo2.getFollowStatus().toInt())
              }
              // The ad follow event is sent only in an ad room whose owner is known and whose room
              // config enables follow reporting; it carries the owner and room ids as text.
              val logHelper: FollowLogHelper = state.logHelper()
              if (AdLogHelper.isAdRoom(logHelper.logContext.dataChannel) &&
                  logHelper.logContext.room.getOwner() != null &&
                  logHelper.logContext.roomConfig.reportFollow) {
                val eventParams: HashMap<String, String> = LinkedHashMap()
                eventParams.put("refer", "card_follow_button")
                val adExtra: HashMap<String, String> = LinkedHashMap()
                adExtra.put("anchor_id", logHelper.logContext.room.getOwner().getId().toString())
                adExtra.put("room_id", logHelper.logContext.room.getId().toString())
                AdLogHelper.sendEvent("live_ad", "follow", eventParams, adExtra)
              }
            }
          } else {
            // This toast appears when the follow precondition is not met or its check threw.
            ToastUtils.show(2131844391)
          }
        } else {
          val bundle: Bundle = Bundle()
          ViewUtils.putString("enter_from", "live_detail", bundle)
          ViewUtils.putString("action_type", "follow", bundle)
          ViewUtils.putString("source", "live", bundle)
          ViewUtils.putString("v1_source", "follow", bundle)
          val userCenter: UserCenter = UserService.getInstance().user()
          val context: Context = state.context
          // Signed-out users get a login prompt with text from LoginPromptTexts and request code
          // -1, and no follow request is made on this click.
          val paramsBuilder: LoginParamsBuilder = LoginParamsBuilder()
          paramsBuilder.title = LoginPromptTexts.title()
          paramsBuilder.message = LoginPromptTexts.message()
          paramsBuilder.enterFrom = "live_detail"
          paramsBuilder.actionType = "follow"
          paramsBuilder.source = "live"
          paramsBuilder.requestCode = -1
          userCenter.login(context, LoginParams(paramsBuilder)).subscribe(LoginCallback())
        }
      }
    }

    @JvmStatic
    public fun `onClick$239`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // The item data comes from the itemView tag, so the adapter must set the tag to an ItemData
      // before clicks arrive; any other tag, including null, is ignored.
      val holder: GuestItemViewHolder = listener.target as GuestItemViewHolder
      val tag: Any? = holder.itemView.getTag()
      if (tag is ItemData) {
        (holder.clickListener as Function1<Any?, Any?>).invoke(tag)
      }
    }

    @JvmStatic
    public fun `onClick$24`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val item: ActiveGuestItem = listener.target as ActiveGuestItem
      // DataChannelUtils.update runs on every click, whether or not the mask is enabled; the steps
      // after it run only when the empty mask is enabled.
      DataChannelUtils.update(item.getDataChannel(), null)
      if (item.emptyMaskEnabled) {
        EmptyMaskLogger.log("click")
        // The suggested-user flag, the anchor-list request and the hide-guide event are issued in
        // this order on the same data channel.
        item.getDataChannel().put(MultiGuestSuggestUserIsSelectedChannel::class.java, true)
        item
            .getDataChannel()
            .put(
                ShowMultiGuestAnchorListChannel::class.java,
                AnchorListRequest(
                    Unit, "multi_guest_empty_mask_click", null, null, null, null, null, null,
                    false, null, null, null, 16380))
        val dataChannel: DataChannel = item.getDataChannel()
        val invite: GuideInvite? = item.guideInvite
        val user: User? = invite?.user
        // When there is no guide invite, null is posted as the user.
        dataChannel.post(MultiGuestHideGuideLinkMicEvent::class.java, user)
      }
    }

    @JvmStatic
    public fun `onClick$240`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Uses the same tag check as case 239, but actionListener is nullable, and the click is
      // skipped when it is unset.
      val holder: GuestItemViewHolder = listener.target as GuestItemViewHolder
      val tag: Any? = holder.itemView.getTag()
      if (tag is ItemData) {
        val function = holder.actionListener
        if (function != null) {
          function.invoke(tag)
        }
      }
    }

    @JvmStatic
    public fun `onClick$241`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val delegate: EmptySlotDelegate = listener.target as EmptySlotDelegate
      // No view or tag data is read; the delegate's onClickAction is invoked directly.
      delegate.onClickAction.invoke()
    }

    @JvmStatic
    public fun `onClick$242`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Forwards the first button's view id to the panel's item click listener, and nothing
      // happens when the button or the listener is missing. Case 243 does the same for the second
      // button.
      val holder: ButtonPanelHolder = listener.target as ButtonPanelHolder
      val button: View? = holder.firstButton
      if (button != null) {
        val id: Int = button.getId()
        val clickListener: ItemClickListener? = holder.panel.itemClickListener
        if (clickListener != null) {
          clickListener.onItemClick(id)
        }
      }
    }

    @JvmStatic
    public fun `onClick$243`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val holder: ButtonPanelHolder = listener.target as ButtonPanelHolder
      val button: View? = holder.secondButton
      if (button != null) {
        val id: Int = button.getId()
        val clickListener: ItemClickListener? = holder.panel.itemClickListener
        if (clickListener != null) {
          clickListener.onItemClick(id)
        }
      }
    }

    @JvmStatic
    public fun `onClick$244`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // The dialog is dismissed first, and then the hook is given the dismissed dialog; case 245
      // repeats this for NoticeSheetDialog.
      val dialog: BaseSheetDialog = listener.target as TipSheetDialog
      dialog.dismiss()
      DialogDismissHook.afterDismiss(dialog)
    }

    @JvmStatic
    public fun `onClick$245`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val dialog: BaseSheetDialog = listener.target as NoticeSheetDialog
      dialog.dismiss()
      DialogDismissHook.afterDismiss(dialog)
    }

    @JvmStatic
    public fun `onClick$246`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Cancel path: confirmed is set false before dismiss, so that value is already in place when
      // dismiss and the hook run.
      val sheet: SelectableSheet<Any?> = listener.target as SelectableSheet<Any?>
      sheet.confirmed = false
      sheet.dismiss()
      DialogDismissHook.afterDismiss(sheet)
    }

    @JvmStatic
    public fun `onClick$247`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Confirm path: confirmed is set true before dismissing, and onConfirm receives selectedItem
      // only after the dismiss hook has run. selectedItem is typed as nullable and is passed as it
      // stands.
      val sheet: SelectableSheet<Any?> = listener.target as SelectableSheet<Any?>
      sheet.confirmed = true
      sheet.dismiss()
      DialogDismissHook.afterDismiss(sheet)
      val sheet1: SelectableSheet<Any?> = listener.target as SelectableSheet<Any?>
      sheet1.onConfirm.invoke(sheet1.selectedItem)
    }

    @JvmStatic
    public fun `onClick$248`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val sheet: SelectableSheet<Any?> = listener.target as SelectableSheet<Any?>
      // Picking an option stores it and calls refreshOptions; the sheet is not dismissed here.
      // Case 249 does the same with the second option.
      sheet.selectedItem = sheet.firstOption
      sheet.refreshOptions()
    }

    @JvmStatic
    public fun `onClick$249`(listener: ACListenerS145S0100000_18_I1, view: View) {
      val sheet: SelectableSheet<Any?> = listener.target as SelectableSheet<Any?>
      sheet.selectedItem = sheet.secondOption
      sheet.refreshOptions()
    }

    @JvmStatic
    public fun `onClick$25`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Acts on the selected effect's btnStatus: 4 and 2 request the right, 1 enables the selected
      // right or turns off the active one, and 3 disables the selected right. Any other status, or
      // a null status, only logs the click.
      val sheet: MultiGuestVoiceWaveSettingSheet = listener.target as MultiGuestVoiceWaveSettingSheet
      val effect: SoundWareEffect? = sheet.selectedEffect
      // When the right button is disabled, a toast is shown and the method returns before the
      // click is logged.
      if (BoolChecks.isTrue(effect?.rightBtnDisable)) {
        ToastUtils.show(2131856308)
        return
      }
      val effect1: SoundWareEffect? = sheet.selectedEffect
      val statusName: String = VoiceWaveLogger.statusName(effect1?.btnStatus)
      val effect2: SoundWareEffect? = sheet.selectedEffect
      // A missing effect or right id is logged as right id 0.
      VoiceWaveLogger.logButtonClick(statusName, null, effect2?.rightId ?: 0L, "click")
      val effect3: SoundWareEffect? = sheet.selectedEffect
      val btnStatus: Int? = effect3?.btnStatus
      if (btnStatus != null) {
        if (btnStatus == 4) {
          LiveLog.info("MultiGuestVoiceWaveSettingSheet", "RIGHT_BTN_STATUS_CAN_JOIN")
          sheet.requestRight()
        } else if (btnStatus == 2) {
          LiveLog.info("MultiGuestVoiceWaveSettingSheet", "RIGHT_BTN_STATUS_CAN_OBTAIN")
          sheet.requestRight()
          return
        } else if (btnStatus == 1) {
          LiveLog.info("MultiGuestVoiceWaveSettingSheet", "RIGHT_BTN_STATUS_CAN_USE")
          val effect4: SoundWareEffect? = sheet.selectedEffect
          if (effect4 != null) {
            val userRightId: Long = effect4.userRightId
            // A userRightId of 0 switches voice wave off. The scan takes only the first effect
            // with a nonzero userRightId and status 1, and every element of effectList must be a
            // SoundWareEffect or the cast throws. When nothing is active, the click ends without a
            // request.
            if (userRightId == 0L) {
              // Turn off whichever effect is currently in use
              var enabledItem: Any? = null
              for (item in sheet.effectList as ArrayList<*>) {
                val candidate: SoundWareEffect = item as SoundWareEffect
                if (candidate.userRightId != 0L && candidate.status == 1) {
                  enabledItem = item
                  break
                }
              }
              val enabledEffect: SoundWareEffect? = enabledItem as SoundWareEffect?
              if (enabledEffect != null) {
                MultiGuestVoiceWaveSettingSheet.disableRight(
                    sheet, enabledEffect.userRightId, AwS552S0100000_18_I1(sheet, 102))
                return
              }
              return
            }
            // The enable request needs the current room id and the link session's channel id text;
            // if either one is missing, the method returns without sending anything.
            val callback = AwS552S0100000_18_I1(sheet, 103)
            val enableRightReq: RightEnableReq = RightEnableReq()
            val roomId: Long? = RoomIdProvider.currentRoomId()
            if (roomId != null) {
              enableRightReq.roomId = roomId
              val linkSession: LinkSession? = ServiceLocator.get().linkSession()
              if (linkSession != null) {
                val channelIdText: String? = linkSession.channelIdText()
                if (channelIdText != null) {
                  enableRightReq.channelId = CastLongProtector.parseLong(channelIdText)
                  enableRightReq.userRightId = userRightId
                  // The request runs on the worker scheduler and delivers on ResultScheduler.
                  // Success feeds the callback built above, and the request is tied to the sheet's
                  // requestScope.
                  RightRequestHelper.bindTo(
                      RequestTransformer.wrap(
                          RetrofitProvider.create(IMultiGuestRightAPI::class.java)
                              .enableRight(enableRightReq)
                              .runOn(SchedulerProvider.worker())
                              .deliverOn(ResultScheduler.get())
                              .doOnSuccess(AfS169S0100000_12_I1(callback as Any, 28))
                              .doOnError(AfS169S0100000_12_I1(null, 29))),
                      sheet.requestScope,
                      null,
                      null,
                      30)
                  return
                }
              }
            }
          }
        } else if (btnStatus == 3) {
          LiveLog.info("MultiGuestVoiceWaveSettingSheet", "RIGHT_BTN_STATUS_CAN_REMOVE")
          val effect4: SoundWareEffect? = sheet.selectedEffect
          if (effect4 != null) {
            // Status 3 disables the selected effect's own right, while status 1 with right id 0
            // disables a different, active effect.
            MultiGuestVoiceWaveSettingSheet.disableRight(
                sheet, effect4.userRightId, AwS552S0100000_18_I1(sheet, 101))
            return
          }
        }
      }
    }

    @JvmStatic
    public fun `onClick$250`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Logs the ok choice, then finishes the target activity.
      ExitLogger.logClick("ok")
      (listener.target as HostActivity).finish()
    }

    @JvmStatic
    public fun `onClick$251`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Focus state is reset and the panel is closed before the keyboard is hidden. Hiding needs
      // the input view, its context and the input method manager all to be non-null; otherwise it
      // is skipped without error.
      val holder: InputHolder = listener.target as InputHolder
      holder.focusState = InputFocusState.OTHER
      PanelHelper.close(holder)
      val inputView: KeyboardEditText? = (listener.target as InputHolder).inputView
      if (inputView != null) {
        val context: Context? = inputView.getContext()
        if (context != null) {
          val manager: InputMethodManager? =
              ViewUtils.getSystemService(context, "input_method") as InputMethodManager?
          if (manager != null) {
            inputView.hideKeyboard(manager, 0)
          }
        }
      }
    }

    @JvmStatic
    public fun `onClick$252`(listener: ACListenerS145S0100000_18_I1, view: View) {
      // Only hides the keyboard. Unlike case 251, it leaves the focus state and the panel
      // unchanged, under the same non-null checks.
      val inputView: KeyboardEditText? = (listener.target as InputHolder).inputView
      if (inputView != null) {
        val context: Context? = inputView.getContext()
        if (context != null) {
          val manager: InputMethodManager? =
              ViewUtils.getSystemService(context, "input_method") as InputMethodManager?
          if (manager != null) {
            inputView.hideKeyboard(manager, 0)
          }
        }
      }
    }
  }
}
