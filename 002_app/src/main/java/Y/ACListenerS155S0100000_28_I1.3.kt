package Y

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import app.AlertDialogBuilder
import app.ui.AnalyticsReporter5
import app.ui.BattleAction
import app.ui.BattleEventReporter
import app.ui.BattleState
import app.ui.BattleStateHolderStore
import app.ui.CellInfoCache
import app.ui.ChannelEventParams
import app.ui.CurrentUserProvider2
import app.ui.DialogBuilder3
import app.DialogBuilderHelper
import app.ui.DialogHelper3
import app.DialogResultHolder
import app.ui.DialogShower
import app.ui.EditTextUtils
import app.EncodedText
import app.ui.EnterFromHolder
import app.ui.ErrorConsumer3
import app.ui.EventFactory
import app.ui.EventTracker31
import app.ui.FeedCellHolder
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator
import app.ui.FragmentNavigator2
import app.ui.InteractStickerView
import app.ui.LiveCenterLayout
import app.ui.LiveCenterReporter
import app.MapUtils
import app.ui.MatchReporter
import app.MatchType
import app.ui.NavigationTarget
import app.ui.PrivacyFragment
import app.ui.PunishCellHolder
import app.ui.RefreshHost
import app.ResourceUtils
import app.ui.ResponseMapper
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.StickerEventHelper
import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeCohostRoomFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeSingleRoomFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.inviter.TeamPairInviterFragment
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.realtime.LivePunishListSheet
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting
import com.bytedance.android.livesdk.settings.customtab.KevaTestDialog
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.live.livehostimpl.EducationVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChangeVolumeDialogFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1

// Click handlers; target holds the object that each handler acts on.
open class ACListenerS155S0100000_28_I1 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$162`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as TeamPairInviteeCohostRoomFragment
            val matchInfo = fragment.matchInfo
            if (matchInfo != null) {
                val message = fragment.battleMessage
                matchInfo.reportAction(
                    BattleAction.DECLINE_BUTTON,
                    message?.battleId ?: 0L,
                    message?.battleSetting?.channelId ?: 0L,
                    message?.battleSetting?.inviteType ?: 0
                )
            }
            fragment.close(1)

            fragment.cohostController?.post(
                BattleIsInTeamPairing::class.java,
                ChannelEventParams(false, true, 4)
            )

            val message = fragment.battleMessage
            EventTracker31.reportInviteResponse(
                false,
                true,
                ServiceLocator18.battleService().currentBattle(false)?.matchId(),
                ServiceLocator18.battleService().currentBattle(false)?.userIds(),
                message?.battleId ?: 0L,
                message?.leagueInfoMap,
                false,
                MatchType.toReportName(
                    fragment.matchType,
                    ServiceLocator18.linkUserService().linkedUsers(true).size
                ),
                fragment.battleMessage?.battleSetting?.inviteType
            )

            MatchReporter.reportInviteReject(
                0,
                ServiceLocator18.battleService().currentBattle(false)?.opponentUserId() ?: 0L
            )
        }

        @JvmStatic
        fun `onClick$163`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as TeamPairInviteeSingleRoomFragment

            val duration = LiveInteractBattleDurationSetting.value
            val totalDuration = duration + LiveTimeIncrementForBattleSetting.value
            val api = ServiceLocator9.instance().createApi(MultiMatchApi::class.java) as MultiMatchApi
            val message = fragment.battleMessage
            val result = api
                .acceptInvitePb(
                    message?.battleId ?: 0L,
                    message?.battleSetting?.channelId ?: 0L,
                    duration,
                    totalDuration,
                    2,
                    if (fragment.scoreEnabled) 1 else 0
                )
                .compose(ResponseMapper())

            result.subscribe(
                AfS185S0100000_28_I1(fragment, 55),
                ErrorConsumer3.DEFAULT
            )

            (i1.target as TeamPairInviteeSingleRoomFragment).showLoading(true)
        }

        @JvmStatic
        fun `onClick$164`(i1: ACListenerS155S0100000_28_I1, view: View) {
            (i1.target as TeamPairInviteeSingleRoomFragment).onRejectClick()
        }

        @JvmStatic
        fun `onClick$165`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val listener = (i1.target as InteractStickerView).onClickListener
            if (listener != null) {
                val struct = (i1.target as InteractStickerView).struct
                val stickerView = i1.target as InteractStickerView
                listener.showInteractSticker(
                    struct,
                    !stickerView.isExpanded,
                    AwS531S0100000_28_I1(stickerView, 1084),
                    AFwS152S0000000_28_I1.`get$arr$`(187)
                )
            }
        }

        @JvmStatic
        fun `onClick$166`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val stickerView = i1.target as InteractStickerView
            val struct = stickerView.struct
            val addYoursMeta = stickerView.interactStickerContainerCommonParam?.addYoursMeta
            val isRic = stickerView.interactStickerContainerCommonParam?.isRic ?: false

            EventFactory.create("livesdk_live_event_user_entrance_click").apply {
                StickerEventHelper.appendCommonParams(this, struct, addYoursMeta, isRic)
                this.addParam(0, "is_multi_event")
                this.addParam(StickerEventHelper.getEventStatus(struct.countDownStickerStruct), "main_live_event_status")
                this.addParam(struct.countDownStickerStruct.eventId, "main_live_event_id")
                this.addParam(
                    if (StickerEventHelper.isStory(struct)) "story" else "sticker",
                    "event_page"
                )
                this.send()
            }

            stickerView.onClickListener?.onClick(stickerView.struct)
        }

        @JvmStatic
        fun `onClick$167`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val resultHolder = DialogResultHolder()
            val fragment = i1.target as TeamPairInviterFragment
            val dialogBuilder = DialogBuilder3(view.context)
            DialogBuilderHelper.setOnCloseListener(dialogBuilder, AwS393S0200000_28_I1(fragment, resultHolder, 80))
            dialogBuilder.setTitle(ResourceUtils.getString(2131858964))
            // The message names the last listed user who is not the current user.
            val inviteeName = fragment.inviteeUsers
                ?.lastOrNull { it.userId != CurrentUserProvider2.currentUserId() }
                ?.userInfo
                ?.nickname
            dialogBuilder.setMessage(ResourceUtils.formatString(2131858961, inviteeName))
            dialogBuilder.closeable = true
            dialogBuilder.cancelable = false
            dialogBuilder.setOnConfirmListener(AwS393S0200000_28_I1(fragment, resultHolder, 81))

            fragment.pairController = DialogShower(dialogBuilder)
            fragment.pairController?.show()

            EventTracker31.reportCancelInviteClick()
        }

        @JvmStatic
        fun `onClick$168`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val input = (i1.target as KevaTestDialog).inputView
            var editable: Editable? = null
            if (input != null) {
                editable = EditTextUtils.getText(
                    input,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+C9PO6/9apAKjL9qIAwE1KCAL/6mEFTGAErf9xyFCYu1KMG93koVBvNsdxVhHYvnMBlkBzSqKm9GqDARybMtYw==",
                        null
                    )
                )
            }
            (i1.target as KevaTestDialog).textCallback?.onTextSubmit(editable)
        }

        @JvmStatic
        fun `onClick$169`(i1: ACListenerS155S0100000_28_I1, view: View) {
            (i1.target as RefreshHost).controller.refresh()
        }

        @JvmStatic
        fun `onClick$17`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val dialog = i1.target as InteractDisconnectDialog

            dialog.onKeepConnect?.invoke()

            dialog.dismiss()

            AnalyticsReporter5.reportDisconnectDialogClick(dialog.logParams, "keep_connect")
        }

        @JvmStatic
        fun `onClick$170`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as DrawerFeedLiveFragmentV2
            if (System.currentTimeMillis() - fragment.lastEntryClickTime > 3000L) {
                fragment.lastEntryClickTime = System.currentTimeMillis()
                val service = ServiceLocator7.getService(IGameLinkMicService::class.java)
                fragment.context
                if (!service.executeGameLinkAction(ARunnableS124S0100000_28_I1(fragment, 181), "drawer_go_live")) {
                    fragment.goLive()
                }
            }
        }

        @JvmStatic
        fun `onClick$171`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as EducationVideoPlayerDialogFragment
            fragment.markWatched()
            fragment.dismiss()
            fragment.player?.release()
            fragment.onDestroy()
        }

        @JvmStatic
        fun `onClick$172`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as EducationVideoPlayerDialogFragment
            fragment.dismiss()
            fragment.player?.release()
            fragment.onDestroy()
        }

        @JvmStatic
        fun `onClick$173`(i1: ACListenerS155S0100000_28_I1, view: View) {
            TuxSheet._pnsPageId
            FragmentNavigator.dismissSheet(i1.target as HighlightChangeVolumeDialogFragment, NavigationTarget.DEFAULT)
        }

        @JvmStatic
        fun `onClick$174`(i1: ACListenerS155S0100000_28_I1, view: View) {
            (i1.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$175`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            val fragment = i1.target as BaseDrawerFeedLiveFragment
            if (currentTimeMillis - fragment.lastGoLiveClickTime <= 3000L) return

            fragment.lastGoLiveClickTime = System.currentTimeMillis()
            val service = ServiceLocator7.getService(IGameLinkMicService::class.java)
            fragment.context
            if (!service.executeGameLinkAction(ARunnableS124S0100000_28_I1(fragment, 193), "drawer_go_live")) {
                fragment.startGoLive()
            }
        }

        @JvmStatic
        fun `onClick$176`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val holder = i1.target as FeedCellHolder

            EnterFromHolder.enterMethod = holder.trackInfo?.enterMethod
            EnterFromHolder.enterFrom = "live_cell"

            val cellData = holder.feedItem
            if (cellData?.item != null) {
                val requestId = CellInfoCache.INSTANCE.requestIds[cellData.item.id]
                EnterFromHolder.updateSource(requestId, holder.trackInfo?.enterMethod ?: "")
            }

            holder.openRoom(holder.feedItem)
        }

        @JvmStatic
        fun `onClick$177`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as HangoutRandomMatchPanelFragment
            if (!fragment.isPanelActive) return
            fragment.lifecycleCallback?.invoke(AwS562S0100000_28_I1(fragment, 578))
        }

        @JvmStatic
        fun `onClick$178`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as HangoutRandomMatchPanelFragment
            if (fragment.isPanelActive && fragment.isMatchReady) {
                fragment.clickCallback?.invoke()
            }
        }

        @JvmStatic
        fun `onClick$179`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = i1.target as PrivacyFragment
            val dialogBuilder = AlertDialogBuilder(fragment.context)
            val template = ResourceUtils.getString(2131842727)
            // Fills the "{pref}" placeholder of the message with a second string.
            val message = if (template != null) {
                val pref = ResourceUtils.getString(2131842728)
                template.replace("{pref}", pref ?: "", false)
            } else {
                null
            }
            dialogBuilder.setMessage(message)
            dialogBuilder.setPositiveText(2131843351)
            dialogBuilder.lifecycleOwner = fragment.dataChannel?.lifecycleOwner
            dialogBuilder.cancelable = false
            dialogBuilder.cancelOnTouchOutside = false
            DialogHelper3.show(dialogBuilder.build())
        }

        @JvmStatic
        fun `onClick$18`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val dialog = i1.target as InteractDisconnectDialog
            if (dialog.dialogType == 3) {
                dialog.onDisconnect?.invoke()
                val holder = if (dialog.isCohostScene) BattleStateHolderStore.cohostHolder else BattleStateHolderStore.battleHolder
                // A pending invite being withdrawn is reported.
                if (holder.currentState() == BattleState.INVITED) {
                    val isCohostScene = dialog.isCohostScene
                    val map = LinkedHashMap<String, String>()
                    BattleEventReporter.addRoomParams(map, isCohostScene)
                    BattleEventReporter.addUserParams(map)
                    if (!TextUtils.isEmpty(ServiceLocator18.interactService().matchSession().requestFrom())) {
                        map["request_from"] = ServiceLocator18.interactService().matchSession().requestFrom()
                    }
                    BattleEventReporter.addBattleParams(map)
                    map["sub_match_type"] = "1v1"
                    EventTracker31.appendInviteParams(map, isCohostScene)
                    BattleEventReporter.sendEvent("livesdk_pk_invite_withdraw", map, true)
                }
            }
            (i1.target as InteractDisconnectDialog).dismiss()
            AnalyticsReporter5.reportDisconnectDialogClick((i1.target as InteractDisconnectDialog).logParams, "disconnect")
        }

        @JvmStatic
        fun `onClick$180`(i1: ACListenerS155S0100000_28_I1, view: View) {
            val holder = i1.target as PunishCellHolder
            LiveCenterReporter.reportRealtimeLiveCenterModule(
                dataChannel = holder.dataChannel,
                moduleName = LiveCenterLayout.PUNISH.reportName,
                eventName = "click",
                position = holder.bindingAdapterPosition,
                extra = MapUtils.of(Pair("button_name", "more"))
            )
            val dataChannel = holder.dataChannel
            if (dataChannel != null) {
                val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
                if (fragmentManager != null) {
                    FragmentNavigator2.showSheet(
                        fragmentManager,
                        LivePunishListSheet(),
                        "live_center_punish_list_sheet",
                        null,
                        0
                    )
                }
            }
        }
    }
}
