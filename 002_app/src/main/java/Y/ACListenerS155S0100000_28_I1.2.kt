/*
 * Routes clicks from several unrelated views through static handlers. Each handler casts the
 * listener's target to the type it expects and acts on it. The largest handler drives the battle
 * pair reservation card. It first sends an analytics event describing the pair. Then, depending on
 * the presenter's state, it either runs a chain of eligibility checks and starts the pair invite,
 * or works out which linked rooms to withdraw from and cancels the invite or application. The
 * remaining handlers forward to ranking tab, match tip and entry, campaign page, karaoke, cohost
 * action and team pair reply logic. The target field is the only shared state, and it must hold
 * the right type before a click arrives.
 */
package Y

import app.ui.BattleMatchTypeNames
import app.ui.BattlePairState
import app.ui.BattlePairViewHolder
import app.ui.CohostActionView
import app.ui.CohostEventTracker
import app.ui.CollectionUtils
import app.ui.CurrentRoomProvider
import app.ui.ErrorReporter
import app.ui.FansClubUtils
import app.ui.InviteSourceCompanion
import app.ui.KaraokeEntry
import app.ui.KaraokeSongListEvent
import app.ui.LinkMicEventTracker
import app.ui.LinkMicServices
import app.ui.LinkMicState
import app.ui.ListUtils
import app.ui.Logger
import app.ui.MatchEntryViewBinder
import app.ui.MatchTipViewBinder
import app.ui.MultiGuestState
import app.ui.PrivacyCheckType
import app.ui.PrivateAccountDialog
import app.ui.RankingTabView
import app.ui.RankingType
import app.ui.ResourceUtils
import app.ui.RoomFlags
import app.ui.RoomIdProvider
import app.ui.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.SuperFanDialog
import app.ui.TeamPairEventTracker
import app.ui.ToastUtils
import android.view.View
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeViewerSingsSongListFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeCohostRoomFragment
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchPunishCountDownAssem
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestOpenWaitingDialog
import com.bytedance.android.livesdk.chatroom.interact.model.BattleOptPair
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveLeagueMatchCampaignPageUrl
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1

// Click handlers; target holds the object each handler acts on.
open class ACListenerS155S0100000_28_I1 : View.OnClickListener {
  /**
   * Every handler casts this without checking, so a null or mismatched object makes the click
   * throw instead of being ignored.
   */
  @JvmField
  var target: Any? = null

  companion object {
    /**
     * Handles a click on the battle pair card. Tracking is sent only when the pair exists, but the
     * state switch below always runs, and it moves the presenter between NORMAL and INVITING on
     * each click.
     */
    @JvmStatic
    fun `onClick$153`(listener: ACListenerS155S0100000_28_I1, view: View) {
      // Logs the state before any work, so the entry shows which branch the click will take.
      Logger.debug("BattlePairViewBinder",
          StringBuilderUtils.release(StringBuilderUtils.acquire().append("click btn while ")
              .append((listener.target as BattlePairViewHolder).presenter.state)))
      val holder = listener.target as BattlePairViewHolder
      val presenter = holder.presenter
      // The adapter position is reported as the card's "index" in the tracking event.
      val bindingAdapterPosition = holder.bindingAdapterPosition
      val buttonName = (listener.target as BattlePairViewHolder).getButtonName()
      val tracker = CohostEventTracker.INSTANCE
      val item = presenter.pairItem
      val pair: BattleOptPair? = item?.optPair
      if (pair != null) {
        val map = HashMap<String, String>()
        CohostEventTracker.fillCommonParams(tracker, map, null, true, 10)
        map["index"] = bindingAdapterPosition.toString()
        val optPairInfo = pair.optPairInfo
        val anchorList: String
        if (optPairInfo != null) {
          val teamInfo = optPairInfo.teamInfo
          if (teamInfo != null) {
            // The list is presized from the team size, and each member contributes its user id.
            // For example, members with ids 11, 22 and 33 join into "11,22,33".
            val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(teamInfo, 10))
            for (info in teamInfo) {
              list.add(info.userId)
            }
            anchorList = ListUtils.join(list, ",", null, null, 0, null, null, 62) ?: ""
          } else {
            anchorList = ""
          }
        } else {
          anchorList = ""
        }
        map["pk_mapping_anchor_list"] = anchorList
        map["invitee_list"] = "scheduled"
        // Stays empty when the pair has no info, so the key is always present in the event.
        var mappingId = ""
        val optPairInfo1 = pair.optPairInfo
        if (optPairInfo1 != null) {
          mappingId = optPairInfo1.mappingId.toString()
        }
        map["pk_mapping_id"] = mappingId
        val optPairInfo2 = pair.optPairInfo
        // nameOf receives null when optPairInfo is missing, so the type name comes from whatever
        // that mapping gives for null.
        map["pk_mapping_type"] = BattleMatchTypeNames.nameOf(optPairInfo2?.optPairType)
        map["pk_mapping_style"] = "old"
        map["pk_mapping_position"] = "cohost_list"
        map["button_name"] = buttonName
        CohostEventTracker.sendEvent("livesdk_cohost_panel_reservation_card_click", map)
      }
      // NORMAL starts the pair invite, INVITING cancels it
      when ((listener.target as BattlePairViewHolder).presenter.state) {
        BattlePairState.NORMAL -> {
          val presenter1 = (listener.target as BattlePairViewHolder).presenter
          val rooms = ArrayList<Room>()
          val requestRoomList = presenter1.pairItem?.optPair?.requestRoomList
          if (requestRoomList != null) {
            for (requestRoomId in requestRoomList) {
              val roomId = requestRoomId.toLong()
              // If the pair disappears while iterating, the remaining ids are skipped instead of
              // failing.
              val pair2 = presenter1.pairItem?.optPair ?: continue
              // The own room comes from CurrentRoomProvider, so it is included even if neither
              // team list holds it. Other ids are looked up in the self team first, then the rival
              // team, and ids found in neither are dropped. For example, request [100, 200],
              // current room 100, and 200 in the rival list give [current room, rival 200].
              val currentRoomId = RoomIdProvider.currentRoomId()
              val room: Room?
              if (currentRoomId == null || roomId != currentRoomId) {
                room = pair2.selfTeamRoomList.firstOrNull { it.id == roomId }
                    ?: pair2.rivalTeamRoomList.firstOrNull { it.id == roomId }
              } else {
                room = CurrentRoomProvider.currentRoom()
              }
              if (room != null) {
                rooms.add(room)
              }
            }
          }
          // The checks run in a fixed order, and the first failure reports through the callback
          // and stops. The codes used here are -1003 for missing or unsupported data, -1002 for
          // guest conflicts, -1004 for permission or rate limits, and -1001 while a cancel is
          // still in progress.
          val inviteUtils = presenter1.inviteUtils
          val pairItem = presenter1.pairItem
          Logger.info("BattlePairInviteUtils", "startBattlePair")
          if (pairItem?.optPair == null) {
            inviteUtils.callback?.onError(-1003, "inviteAnchorInfo is null")
          } else if (rooms.isEmpty()) {
            inviteUtils.callback?.onError(-1003, "requestRoomList is empty")
          } else {
            val optPair = pairItem.optPair
            // Only playType 0 or 1 goes on to the checks; any other value is reported with its
            // number.
            if (optPair != null && (optPair.playType == 0 || optPair.playType == 1)) {
              if (MultiGuestState.getInstance().isInMultiGuest) {
                // Besides the error, this posts an event on the global data channel for the
                // waiting dialog.
                DataChannelGlobal.instance.post(MultiGuestOpenWaitingDialog::class.java)
                inviteUtils.callback?.onError(-1002, "is in multi-guest")
              } else if (RoomFlags.isMicRoom && LinkMicServices.guestManager().getOnlineList().size >= 2) {
                inviteUtils.callback?.onError(-1002, "isMicRoom and size>=2")
              } else if (!CurrentRoomProvider.permissions().isMultiCoHost) {
                inviteUtils.callback?.onError(-1004, "no permission")
              } else if (!ServiceLocator.getService(IInteractService::class.java).checkOperationInterval()) {
                ToastUtils.show(ResourceUtils.getString(2131842541))
                inviteUtils.callback?.onError(-1004, "too fast")
              } else {
                // Looks up the current user's own guest record; a link still in CANCELING blocks a
                // new invite.
                val guest = LinkMicServices.guestManager().getGuest(CurrentRoomProvider.currentUserId())
                if (guest?.linkState == LinkMicState.CANCELING) {
                  ToastUtils.show(ResourceUtils.getString(2131842541))
                  inviteUtils.callback?.onError(-1001, "is still cancelling")
                } else {
                  Logger.info("BattlePairInviteUtils", "startBattlePair after check")
                  // startAction captures inviteUtils, the pair item and the resolved rooms. It is
                  // either run directly or handed to a dialog, so the invite can start after the
                  // user responds.
                  val startAction = AwS250S0300000_28_I1(inviteUtils, pairItem, rooms, 45)
                  val dataChannel = inviteUtils.dataChannel
                  val room = dataChannel?.get(RoomChannel::class.java) as Room?
                  val owner = room?.owner
                  // An owner with secret == 1 gets the private account dialog, which takes
                  // priority over the super fan check below.
                  if (owner != null && owner.secret == 1) {
                    PrivateAccountDialog.show(inviteUtils.context, PrivacyCheckType.REQUEST,
                        AwS531S0100000_28_I1(inviteUtils, 1470), AwS531S0100000_28_I1(startAction, 1471))
                  } else if (FansClubCohostForSuperFanOnlyLiveSetting.INSTANCE.isEnabled()
                      && FansClubUtils.isSuperFanOnly(inviteUtils.dataChannel)) {
                    SuperFanDialog.show(inviteUtils.context, AwS531S0100000_28_I1(startAction, 1472),
                        AwS531S0100000_28_I1(inviteUtils, 1473))
                  } else {
                    startAction.invoke()
                  }
                }
              }
            } else {
              inviteUtils.callback?.onError(-1003, StringBuilderUtils.release(
                  StringBuilderUtils.acquire().append("playType is :").append(pairItem.optPair!!.playType)))
            }
          }
          // The presenter moves to INVITING after the attempt, so the next click on the card takes
          // the cancel branch.
          presenter1.updateState(BattlePairState.INVITING)
        }
        BattlePairState.INVITING -> {
          val presenter1 = (listener.target as BattlePairViewHolder).presenter
          val rooms = ArrayList<Room>()
          // Rooms already applied to come first; without any, pending invites are cancelled
          val selfTeamRoomList = presenter1.pairItem?.optPair?.selfTeamRoomList
          if (selfTeamRoomList != null) {
            for (room in selfTeamRoomList) {
              // The first pass calls findGuest with true and keeps only owners whose guest record
              // reports isLinked; the rest are just logged.
              val guest = LinkMicServices.guestManager().findGuest(room.ownerUserId, true)
              if (guest != null && guest.isLinked()) {
                rooms.add(room)
                continue
              }
              Logger.debug("BattlePairViewPresenter",
                  StringBuilderUtils.release(StringBuilderUtils.acquire().append("getCurLinkMicParams apply :")
                      .append(room.ownerUserId).append(" state:")
                      .append(guest?.linkState)))
            }
          }
          val rivalTeamRoomList = presenter1.pairItem?.optPair?.rivalTeamRoomList
          if (rivalTeamRoomList != null) {
            for (room in rivalTeamRoomList) {
              val guest = LinkMicServices.guestManager().findGuest(room.ownerUserId, true)
              if (guest != null && guest.isLinked()) {
                rooms.add(room)
                continue
              }
              Logger.debug("BattlePairViewPresenter",
                  StringBuilderUtils.release(StringBuilderUtils.acquire().append("getCurLinkMicParams apply :")
                      .append(room.ownerUserId).append(" state:")
                      .append(guest?.linkState)))
            }
          }
          // The flag tells the code below how to withdraw. False means the first pass found rooms,
          // and the first of them has its apply cancelled. True means the rooms come from the
          // findGuest(false) pass, and each one gets its invite cancelled. For example, if no self
          // or rival room is linked in the first pass but one self room is linked in the second,
          // the result is ([that room], true).
          val result: Pair<List<Room>, Boolean>
          if (rooms.isNotEmpty()) {
            result = Pair(rooms, false)
          } else {
            val selfTeamRoomList1 = presenter1.pairItem?.optPair?.selfTeamRoomList
            if (selfTeamRoomList1 != null) {
              for (room in selfTeamRoomList1) {
                val guest = LinkMicServices.guestManager().findGuest(room.ownerUserId, false)
                if (guest != null && guest.isLinked()) {
                  rooms.add(room)
                  continue
                }
                Logger.debug("BattlePairViewPresenter",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("getCurLinkMicParams invite :")
                        .append(room.ownerUserId).append(" state:")
                        .append(guest?.linkState)))
              }
            }
            val rivalTeamRoomList1 = presenter1.pairItem?.optPair?.rivalTeamRoomList
            if (rivalTeamRoomList1 != null) {
              for (room in rivalTeamRoomList1) {
                val guest = LinkMicServices.guestManager().findGuest(room.ownerUserId, false)
                if (guest != null && guest.isLinked()) {
                  rooms.add(room)
                  continue
                }
                Logger.debug("BattlePairViewPresenter",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("getCurLinkMicParams invite :")
                        .append(room.ownerUserId).append(" state:")
                        .append(guest?.linkState)))
              }
            }
            result = Pair(rooms, true)
          }
          val inviteUtils = presenter1.inviteUtils
          val first = result.first
          val isInvite = result.second
          val builder = StringBuilderUtils.acquire().append("cancelBattlePair rooms:")
          // Owner ids are joined with a trailing comma, for example "1,2,", and used only in the
          // log line.
          val builder1 = StringBuilder()
          for (room in first) {
            builder1.append(room.ownerUserId)
            builder1.append(',')
          }
          Logger.info("BattlePairInviteUtils",
              StringBuilderUtils.release(builder.append(builder1.toString()).append(" isInvite:").append(isInvite)))
          // Every pending callback and message on the invite handler is cleared before any cancel,
          // including when the room list turns out empty.
          inviteUtils.handler.removeCallbacksAndMessages(null)
          // With no rooms, nothing is cancelled; an error is reported, and the state still returns
          // to NORMAL.
          if (first.isEmpty()) {
            ErrorReporter.report("error: rooms is empty")
          } else if (isInvite) {
            for (room in first) {
              inviteUtils.inviter.cancelInvite(null, room)
            }
          } else {
            // In the apply case only the first room is cancelled, even if the first pass found
            // several.
            Logger.debug("BattlePairInviteUtils",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("cancelApply ")
                    .append((ListProtector.get(first, 0) as Room).ownerUserId)))
            inviteUtils.applier.cancelApply(ListProtector.get(first, 0) as Room)
          }
          presenter1.updateState(BattlePairState.NORMAL)
        }
        else -> {
        }
      }
    }

    /**
     * Switches the ranking tab to the league recommend list through the view's tab callback.
     */
    @JvmStatic
    fun `onClick$154`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as RankingTabView).onTabClick.invoke(RankingType.LEAGUE_RECOMMEND)
    }

    /**
     * Switches the ranking tab to the friends ranking list.
     */
    @JvmStatic
    fun `onClick$155`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as RankingTabView).onTabClick.invoke(RankingType.FRIENDS_RANKING)
    }

    /**
     * Forwards the close tap to the match tip binder's callback.
     */
    @JvmStatic
    fun `onClick$156`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as MatchTipViewBinder).callback.onClose()
    }

    /**
     * Forwards the tap to the match entry binder's callback.
     */
    @JvmStatic
    fun `onClick$157`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as MatchEntryViewBinder).callback.onEntryClick()
    }

    /**
     * Opens the league campaign page from the live setting in the hybrid container. When the assem
     * has no context, nothing happens.
     */
    @JvmStatic
    fun `onClick$158`(listener: ACListenerS155S0100000_28_I1, view: View) {
      val context = (listener.target as MatchPunishCountDownAssem).context
      if (context != null) {
        ServiceLocator.getService(IHybridContainerService::class.java)
            .openUrl(context, LiveLeagueMatchCampaignPageUrl.INSTANCE.link(), null)
      }
    }

    /**
     * The target here is a no-argument function, and the click simply invokes it.
     */
    @JvmStatic
    fun `onClick$159`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as Function0<*>).invoke()
    }

    /**
     * Dismisses the karaoke panel and sends the song list event to the view model, skipping either
     * one if it is null. The karaoke service refresh always runs.
     */
    @JvmStatic
    fun `onClick$16`(listener: ACListenerS155S0100000_28_I1, view: View) {
      val controller = (listener.target as KaraokeViewerSingsSongListFragment).getPanelController()
      controller?.dismiss()
      val model = (listener.target as KaraokeViewerSingsSongListFragment).viewModel
      model?.dispatch(KaraokeSongListEvent.INSTANCE)
      KaraokeEntry.service.refresh()
    }

    /**
     * Runs the cohost action view's action callback.
     */
    @JvmStatic
    fun `onClick$160`(listener: ACListenerS155S0100000_28_I1, view: View) {
      (listener.target as CohostActionView).onAction.invoke()
    }

    /**
     * Replies to a team pair invite and records the reply. The reply itself needs an invite
     * handler, but onReplied(true) and the tracking calls run even without one.
     */
    @JvmStatic
    fun `onClick$161`(listener: ACListenerS155S0100000_28_I1, view: View) {
      val fragment = listener.target as TeamPairInviteeCohostRoomFragment
      val inviteHandler = fragment.inviteHandler
      var inviteType: Int? = null
      if (inviteHandler != null) {
        val message = fragment.battleMessage
        val battleId: Long
        val channelId: Long?
        if (message != null) {
          battleId = message.battleId
          val battleSetting = message.battleSetting
          channelId = battleSetting?.channelId
        } else {
          battleId = 0L
          channelId = null
        }
        inviteHandler.replyInvite(2, battleId, channelId, false)
      }
      (listener.target as TeamPairInviteeCohostRoomFragment).onReplied(true)
      // The battle session is looked up with false each time it is needed, so channel id, user
      // list and start time come from separate calls and may each be null.
      val session = LinkMicServices.battleManager().getSession(false)
      val channelId = session?.getChannelId()
      val sessionInfo = LinkMicServices.battleManager().getSession(false)
      val userList = sessionInfo?.getUserList()
      val fragment1 = listener.target as TeamPairInviteeCohostRoomFragment
      val message = fragment1.battleMessage
      val battleId: Long
      val leagueInfoMap: Map<Long, GiftGalleryBadgeInfo>?
      if (message != null) {
        battleId = message.battleId
        leagueInfoMap = message.leagueInfoMap
      } else {
        battleId = 0L
        leagueInfoMap = null
      }
      val inviteSource = fragment1.inviteSource
      // The linked guest count, taken with getLinkedList(true), is passed along with the invite
      // source to build the source name for tracking.
      val size = LinkMicServices.guestManager().getLinkedList(true).size
      val sourceName = InviteSourceCompanion.describe(inviteSource, size)
      val message1 = (listener.target as TeamPairInviteeCohostRoomFragment).battleMessage
      // inviteType stays null unless both the message and its battle setting exist.
      if (message1 != null) {
        val battleSetting = message1.battleSetting
        if (battleSetting != null) {
          inviteType = battleSetting.inviteType
        }
      }
      TeamPairEventTracker.INSTANCE.logInviteReply(true, true, channelId, userList, battleId, leagueInfoMap, false,
          sourceName, inviteType)
      val session1 = LinkMicServices.battleManager().getSession(false)
      // When no session is available, the link start time is logged as 0.
      LinkMicEventTracker.logLinkStart(1, session1?.getStartTime() ?: 0L)
    }
  }
}
