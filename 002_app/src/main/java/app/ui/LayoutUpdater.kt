/*
 * Builds the URL for the battle contributor list page and opens it in a hybrid container.
 * openContributorsDialog picks one side of the current battle, finds that team's single anchor if
 * it has one, and passes the result to buildContributeListSchema with every card flag off.
 * buildContributeListSchema first closes any container held by the context passed in. It then adds
 * query parameters read from the match service, the link-mic service, the current user and the
 * room's data channel, and the battle type decides which branches run. The finished URL gets fixed
 * sizing and becomes a SparkContext that carries a BattleContributeCallback bound to the same
 * channel.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.livesdk.livesetting.hybrid.LiveBattleContributeListLynxUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONArray

/**
 * Resolves the anchor for one side of the current battle and returns a new contributor-list
 * context. The dialog argument is only passed on, so that its container gets closed.
 */
fun openContributorsDialog(
    dialog: SparkContext?,
    context: Context?,
    isSelfTeam: Boolean,
    channel: DataChannel?
): SparkContext {
    val allTeamArmies = ServiceLocator18.matchService().currentBattle(false)?.teamUsers()
    val selfTeamId = ServiceLocator18.matchService().currentBattle(false)?.selfTeamId()
    // For the own side a team must match selfTeamId, so a null selfTeamId finds no team. For the
    // other side the first team that differs from selfTeamId is taken, and a null selfTeamId
    // simply gives the first team.
    val teamUser = if (allTeamArmies == null) null else if (isSelfTeam) allTeamArmies.firstOrNull { teamUsersInfo -> selfTeamId != null && teamUsersInfo.teamId == selfTeamId } else allTeamArmies.firstOrNull { teamUsersInfo -> selfTeamId == null || teamUsersInfo.teamId != selfTeamId }
    // Only a team with fewer than two anchors has a single target anchor
    val teamAnchorId = if (teamUser == null) null else if ((teamUser.userIds?.size ?: 2) < 2) ListUtils3.firstOrNull(teamUser.userIds) else null
    // A missing anchor id is looked up as 0L. A null guest leaves both the nickname and the
    // display id as empty strings for the formatter.
    val battleAnchor = ServiceLocator18.linkMicService().findGuest(teamAnchorId ?: 0L)
    val targetAnchorName = UserNameFormatter2.format(battleAnchor?.userInfo?.nickname ?: "", battleAnchor?.userInfo?.displayId ?: "")
    Logger13.info("contributorListComponent", StringBuilderUtils.release(StringBuilderUtils.obtain().append("openContributorsDialogForTeamSide, isSelfTeam = ").append(isSelfTeam).append(" targetAnchorName = ").append(targetAnchorName).append(", matchService.getCurrentMatchType() = ").append(ServiceLocator18.matchService().getCurrentMatchType()).append(" , allTeamArmies = ").append(allTeamArmies).append(", selfTeamId = ").append(selfTeamId).append("teamUser = ").append(teamUser).append(", teamAnchorId = ").append(teamAnchorId)))
    // All card flags are false here, so in other battle types this path sends no opponent card
    // types and no arrow-based fuzzification.
    return buildContributeListSchema(dialog, context, isSelfTeam, teamAnchorId, targetAnchorName, false, false, false, channel)
}

fun buildContributeListSchema(
  contributor: SparkContext?, context: Context?, isSelfTeam: Boolean, targetUid: Long?, anchorIdStr: String, isFriendContributeListArrow: Boolean, isTop2BattleCard: Boolean, isTop3BattleCard: Boolean, channel: DataChannel?
): SparkContext {
  // Closes the container of the context passed in before building a new one, so the caller's
  // previous list does not stay open. A null context skips this step.
  contributor?.container()?.close()
  // Orientation is only logged; it does not change the URL.
  val isLandscape = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
  Logger13.debug("Landscape", StringBuilderUtils.release(StringBuilderUtils.obtain().append("context is landscape = ").append(isLandscape)))
  // Without a channel there is no room, so anchorId falls back to 0.
  val roomId = if (channel != null) ViewUtils4.getRoom(channel) else null
  val anchorId = roomId?.ownerUserId ?: 0L
  val userId = UserService.getInstance().user().currentUserId

  // channel_id prefers a nonzero link-mic channel id, then the current battle's channel id, then
  // 0. Each builder call returns the builder, and reassigning it to intent keeps the parameters in
  // order.
  var intent = UriProtector.parse(LiveBattleContributeListLynxUrlSetting.value).buildUpon()
    .appendQueryParameter("channel_id", (if (ServiceLocator18.linkMicService().channelId != 0L) ServiceLocator18.linkMicService().channelId else ServiceLocator18.matchService().currentBattle(false)?.channelId() ?: 0L).toString())


  // The own side and multi-host battles use targetUid, or the room owner when it is null. For
  // example, a null targetUid with room owner 100 gives anchor_id 100.
  if (isSelfTeam || BattleFeatureHelper.isMultiHostBattle()) {
      val selfAnchorId = targetUid?.toString() ?: anchorId.toString()
      intent = intent.appendQueryParameter("anchor_id", selfAnchorId)
  } else {
      // For the opponent side the first team whose id differs from selfTeamId is used, or the
      // first team when there is no battle. Its first user id becomes anchor_id, and the value is
      // an empty string when any step is null.
      val teamAnchors = ServiceLocator18.matchService().currentBattle(false)?.teamUsers()
      val opponentAnchorUids = teamAnchors?.firstOrNull() { temUserInfo ->
          ServiceLocator18.matchService().currentBattle(false)?.let { battle ->
              temUserInfo.teamId != battle.selfTeamId()
          } ?: true
      }?.userIds?.let { userIds ->
          ListUtils3.firstOrNull(userIds)
      }?.toString() ?: ""

      intent = intent.appendQueryParameter("anchor_id", opponentAnchorUids)
  }

    // audience_ranking_switch is the global Long value cast to Int, or -1 when it is absent.
    intent = intent.appendQueryParameter(
        "audience_ranking_switch",
      ((DataChannelGlobal.instance.get(AudienceRankingSwitchKey::class.java) as Long?)?.toInt() ?: -1)
        .toString()
    )
        .appendQueryParameter(
            "is_anchor",
            if (ViewUtils4.isAnchor(channel)) 1.toString() else 0.toString()
        )
        .appendQueryParameter("user_id", userId.toString())

    // target_uid is always present; a null target sends an empty value.
    if (targetUid != null) {
        intent = intent.appendQueryParameter("target_uid", targetUid.toString())
    } else {
        intent = intent.appendQueryParameter("target_uid", "")
    }
  intent = intent.appendQueryParameter("battle_id", ServiceLocator18.matchService().currentBattle(false)?.battleId().toString())
    // Any phase other than the PK phase is reported as punish.
    intent = intent.appendQueryParameter(
        "match_status", if (ServiceLocator18.matchService().isInPkPhase()) {
            "pk_phase"
        } else {
            "punish"
        }
    )
    // is_enigma is 1 only when the current user has enigma info and its mask is on. A user with no
    // enigma info sends 0.
    UserService.getInstance().user().currentUser().enigmaInfo?.let {
      intent = intent.appendQueryParameter(
        "is_enigma", if (it.isEnigmaMaskOn) {
          "1"
        } else {
          "0"
        }
      )
    } ?: run {
        intent = intent.appendQueryParameter(
            "is_enigma", 0.toString()
        )
    }
  // The countdown list, joined with commas, and the reveal duration are sent only when the battle
  // has an enigma setting with a non-empty countdown list.
  ServiceLocator18.matchService().currentBattle(false)?.let {
      it.enigmaBattleSetting()?.let { enigmaSetting ->
          if (enigmaSetting.enigmaScoreRevealCountdownSec.isNotEmpty()) {
              val formattedCountdownString = ListUtils3.joinToString(enigmaSetting.enigmaScoreRevealCountdownSec, ",", null, null, 0, null, null, 62)
              intent = intent.appendQueryParameter(
                  "enigma_score_reveal_countdown_sec",
                  formattedCountdownString
              )
              intent = intent.appendQueryParameter(
                  "enigma_score_reveal_duration_sec",
                  enigmaSetting.enigmaScoreRevealDurationSec.toString()
              )
          }
      }
    }

    // Outside one-on-one battles team_id defaults to 1. Team battles use 1 for the own side and 2
    // for the opponent. Multi-host battles use one plus the spot index resolved from the target's
    // link-mic id, so index 2 gives team_id 3.
    if (!BattleFeatureHelper.isOneOnOneBattle()) {
        var teamId = 1L
        if (BattleFeatureHelper.isTeamBattle()) {
            teamId = if (isSelfTeam) {
                1L
            } else {
                2L
            }

            // Team 1's user ids go to red_team_uid_list and every other team's ids go to
            // blue_team_uid_list. When there is more than one team that is not team 1, that key is
            // added once per team.
            ServiceLocator18.matchService().currentBattle(false)?.teamUsers()?.forEach {
                if (it.teamId == 1L) {
                    intent = intent.appendQueryParameter(
                        "red_team_uid_list",
                        ListUtils3.joinToString(
                            it.userIds, ",", null, null, 0, null, null, 62
                        )
                    )
                } else {
                    intent = intent.appendQueryParameter(
                        "blue_team_uid_list",
                        ListUtils3.joinToString(
                            it.userIds, ",", null, null, 0, null, null, 62
                        )
                    )
                }
            }
            intent = intent.appendQueryParameter("is_opponent", if(isSelfTeam) 0.toString() else 1.toString())
        } else if (BattleFeatureHelper.isMultiHostBattle()) {
            // A null targetUid, or a guest that is not found, passes a null link-mic id to the
            // resolver.
            teamId = 1L + CohostSpotResolver.resolveTeamIndex(
              targetUid?.let { mUid ->
                ServiceLocator18.linkMicService().findGuest(mUid)
              }?.linkMicId
            )
        }
    intent = intent.appendQueryParameter("team_id", teamId.toString())
        .appendQueryParameter("is_multi", 1.toString())
  } else {
        // One-on-one battles send is_multi 0 and no team_id.
        intent = intent.appendQueryParameter("is_opponent", if(isSelfTeam) 0.toString() else 1.toString())
        .appendQueryParameter("is_multi", 0.toString())
    }
    intent = intent.appendQueryParameter("anchor_id_str", anchorIdStr)
        .appendQueryParameter(
            "battle_type", BattleFeatureHelper.currentBattleType().toString()
        )
    intent = intent.appendQueryParameter("sub_match_type", ServiceLocator18.matchService().subMatchType())
    // In team and one-on-one battles, need_fuzzification is 1 only for the opponent's list while
    // the smoke debuff channel is EFFECTING.
    if (BattleFeatureHelper.isTeamBattle() || BattleFeatureHelper.isOneOnOneBattle()) {
        val internal = channel?.get(BattleSmokeDebuffChannel::class.java)
        val isEffecting = EffectState2.EFFECTING
        intent = intent.appendQueryParameter(
            "need_fuzzification", if (internal == isEffecting && !isSelfTeam) {
                1.toString()
            } else {
                0.toString()
            }
        )
        // The own side reads the card-effect channels and the opponent side reads the debuff
        // channels. A null channel never equals EFFECTING, so then both flags are false.
        if (LiveMatchTop2Top3CardSettings.value) {
            val onTop2 = when (isSelfTeam) {
                true -> channel?.get(BattleTop2CardEffectChannel::class.java) == isEffecting
                false -> channel?.get(BattleTop2DebuffChannel::class.java) == isEffecting
            }
            val onTop3 = when (isSelfTeam) {
                true -> channel?.get(BattleTop3CardEffectChannel::class.java) == isEffecting
                else -> channel?.get(BattleTop3DebuffChannel::class.java) == isEffecting
            }
            val top2ArmId = 7
            val top3ArmId = 8
            // using_card_types is a JSON array holding 7 and/or 8 for the active flags. For
            // example, only top 3 active gives [8], and none active gives [].
            val matchingTypes = JSONArray()
            if (onTop2) {
                matchingTypes.put(top2ArmId)
            }
            if (onTop3) {
                matchingTypes.put(top3ArmId)
            }
            intent = intent.appendQueryParameter("using_card_types", matchingTypes.toString())
        }
    } else {
        // Other battle types fuzzify only the opponent's list, and only when the caller set
        // isFriendContributeListArrow.
        intent = intent.appendQueryParameter(
            "need_fuzzification",
            if (isFriendContributeListArrow && !isSelfTeam) {
                1.toString()
            } else {
                0.toString()
            }
        )
        if (LiveMatchTop2Top3CardSettings.value) {
            // For the opponent side the caller's card flags alone decide which types are sent.
            var onTop2 = isTop2BattleCard
            var onTop3 = isTop3BattleCard
            // For the own team the card state comes from the data channel
            if (isSelfTeam) {
                onTop2 = channel?.get(BattleTop2CardEffectChannel::class.java) == EffectState2.EFFECTING
                onTop3 = channel?.get(BattleTop3CardEffectChannel::class.java) == EffectState2.EFFECTING
            }
            val top2ArmId = 7
            val top3ArmId = 8

            val matchingTypes = JSONArray()
                .apply {
                    if (onTop2) {
                        put(top2ArmId)
                    }
                    if (onTop3) {
                        put(top3ArmId)
                    }
                }
            intent = intent.appendQueryParameter("using_card_types", matchingTypes.toString())
        }
    }
    intent = intent.appendQueryParameter("is_anchor_in_match_items_region", 1.toString())
        .appendQueryParameter("is_opponent", if(isSelfTeam) 0.toString() else 1.toString())
  // uid_list is the user ids of all online guests, joined with commas, and current_connection_cnts
  // is their count.
  val uids = ServiceLocator18.linkMicService().onlineGuests(true)
  val uidList = ListUtils3.joinToString(uids, ",", null, null, 0, null, { guest -> guest.userId.toString() }, 30)
  intent = intent.appendQueryParameter("current_connection_cnts", uids.size.toString())
    .appendQueryParameter("uid_list", uidList)
  Logger13.info("addContributePageParams", intent.toString())
  // A null context falls back to the application context. The page is 375 dp wide at full height
  // with 8 dp corners, and the returned context carries a callback tied to channel.
  return ServiceLocator7.getService(IHybridContainerService::class.java).createSparkContext(
      context ?: ResourceUtils.appContext(),
    UrlBuilderFactory.create(intent.toString()).apply {
        setRadius(8, SizeUnit.DP)
        setWidth(375, SizeUnit.DP)
        setHeight(100, SizeUnit.PERCENT)
    }.build().toString(),
      null
  ).apply { this.addCallback(BattleContributeCallback(channel)) }
}
