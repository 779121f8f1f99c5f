/*
 * Keeps the shared battle state (matchModel) in step with match data: it builds teams from a
 * battle info response and/or a battle message, orders them by mic seat and anchor, applies score
 * and result updates, and removes teams or members when hosts leave. setUpTeamUserInfo is the main
 * entry point: it collects team id lists, passes each to setTeam, then calls sortTeams, then
 * copies settings, gift mode metadata and theme resources into the model. Teams live in the
 * matchTeams holder and are changed in place. Observers only see those changes when
 * notifyMatchTeamsChanged reassigns the value, which updateBattleTeamResults does but setTeam,
 * sortTeams and clearTeams do not.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchProgressBarInverseSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSortByMicPosSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSpotListSequenceFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchStartAnimationRuleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.TeamMatchAnimationRuleSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMetaV2
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections
import alrelin.linkmic.common.SpotInfo

/**
 * MatchModelUpdater — 对战数据更新（队伍排序、分数更新等）
 */

class MatchModelUpdater(private val matchModel: BattleState3) : MatchUpdateListener {

    /**
     * Resets per-match system data on the model and the global BattleStateHolderStore (last match
     * time and stored result); the team list is left alone, and clearTeams handles it.
     */
    fun clearMatchState() {
        // 清除局内系统数据
        matchModel.battleInfo = null
        matchModel.startTimestamp = 0L
        // A new BattleComboState instance replaces the old one, so anything still holding the
        // previous instance keeps its old contents.
        matchModel.battleComboState = BattleComboState()
        matchModel.lastBattleInfo = null
        matchModel.lastMessage = null
        BattleStateHolderStore.lastMatchTime = 0L
        BattleStateHolderStore.setMatchResult(null)
    }

    /**
     * 局间只清空数据，不发布通知。
     * 需要UI刷新时，在调用处手动通知（如 notifyMatchTeamsChanged）
     */
    fun clearTeams() {
        Logger.d(TAG, "clearTeams: ")
        // Clears the existing list in place; when the holder has no list, nothing happens.
        matchModel.matchTeams.value?.clear()
    }

    fun notifyMatchTeamsChanged() {
        // Reassigning the same list instance is what lets observers see in-place edits such as
        // clear, add, swap or score changes.
        matchModel.matchTeams.value = matchModel.matchTeams.value
        Logger.d(TAG, "notifyMatchTeamsChanged, matchModel.matchTeams.value = ${matchModel.matchTeams.value?.size}")
    }

    /** 排序逻辑 */
    override fun sortTeams(sortList: List<SpotInfo>) {
        if (LiveMatchProgressBarInverseSetting.getValue()) {
            val matchTeam = matchModel.matchTeams.value ?: return
            // Holds the linked host users in the order the teams should follow.
            var hostMicPosList: List<CoHostUser>
            if (sortList.isNotEmpty()) {
                // 按麦位顺序排列连线主播
                val hostSpots = sortList.filter { it.posIdentity?.type == 1 }
                // An enlarged spot exists when any host spot carries a nonzero preEnlargeSpotId;
                // this flag is handed to the comparator.
                val hasEnlargedSpot = hostSpots.any {
                    val extra = it.cohostSpotExtra
                    extra != null && extra.preEnlargeSpotId != 0
                }
                // spotOrder holds the host spots' user id strings in seat order; spots without a
                // position value are dropped.
                val spotOrder = hostSpots.sortedWith(SpotInfoComparator(hasEnlargedSpot))
                    .mapNotNull { it.posIdentity?.value }
                val sortedUsers = ArrayList<CoHostUser>()
                hostMicPosList = sortedUsers
                sortedUsers.addAll(ServiceLocator.getLinkService().getLinkedUserList(true))
                if (LiveMatchSpotListSequenceFixSetting.isEnable()) {
                    if (sortedUsers.size > 1) {
                        // Users are ordered by the position of their id string in spotOrder, and
                        // an id missing from spotOrder gets -1, so it sorts ahead of every found
                        // id. Example: spotOrder ["30","10","20"] and users 10, 20, 30, 99 give
                        // 99, 30, 10, 20. sortWith is stable, so ties keep link-service order.
                        sortedUsers.sortWith(compareBy { spotOrder.indexOf(it.userId.toString()) })
                    }
                } else {
                    sortedUsers.sortedWith(compareBy { spotOrder.indexOf(it.userId.toString()) })
                }
            } else {
                // With no spots passed in, host spots come from the spot manager's current layout.
                // A null anywhere in the chain yields an empty list, which means no enlarged spot
                // and the seat or link fallback below.
                val hostSpots = ServiceLocator.getLinkService().getSpotManager()?.getCurrentLayout()?.spots
                    ?.filter { it.posType == 1 } ?: emptyList()
                val hasEnlargedSpot = hostSpots.any {
                    val extra = it.cohostSpotExtra
                    extra != null && extra.preEnlargeSpotId != 0
                }
                if (hasEnlargedSpot) {
                    // Layout spots are ordered by preEnlargeSpotId, with missing extras counting
                    // as 0, and then mapped to posValue.
                    val spotOrder = hostSpots.sortedWith(compareBy { it.cohostSpotExtra?.preEnlargeSpotId ?: 0 })
                        .mapNotNull { it.posValue }
                    val sortedUsers = ArrayList<CoHostUser>()
                    hostMicPosList = sortedUsers
                    sortedUsers.addAll(ServiceLocator.getLinkService().getLinkedUserList(true))
                    if (LiveMatchSpotListSequenceFixSetting.isEnable()) {
                        if (sortedUsers.size > 1) {
                            sortedUsers.sortWith(compareBy { spotOrder.indexOf(it.userId.toString()) })
                        }
                    } else {
                        sortedUsers.sortedWith(compareBy { spotOrder.indexOf(it.userId.toString()) })
                    }
                } else {
                    // Without an enlarged spot, the order comes straight from the link service, by
                    // seat when the sort-by-mic-pos setting is on.
                    hostMicPosList =
                        if (LiveMatchSortByMicPosSetting.getValue()) ServiceLocator.getLinkService().getLinkedUsersBySeat()
                        else ServiceLocator.getLinkService().getLinkedUserList(true)
                }
            }
            // Falls back to the last host list stored by updateLinkedHostList when the link
            // service returns nobody.
            if (hostMicPosList.isEmpty()) {
                hostMicPosList = matchModel.linkedHostList
            }

            Logger.i(TAG, "matchTeam.size = ${matchTeam.size}; hostMicPosList.size = ${hostMicPosList.size}")
            // When the counts differ, a full alignment is not possible. Only the team containing
            // the first host in mic order is swapped to position 0. An empty host list returns
            // here. A host found in no team causes no swap, and the anchor step still runs.
            if (matchTeam.size != hostMicPosList.size) {
                // 数量不一致时, 将第一个麦序所在的队伍放到0位置
                val firstHostMicPos = hostMicPosList.firstOrNull() ?: return
                // Matching here is by membership, whereas the equal-count branch below matches a
                // team whose teamId equals the host's user id.
                val index = matchTeam.indexOfFirst { team ->
                    team.members?.isNotEmpty() == true && team.members?.any { it.userId == firstHostMicPos.userId } == true
                }
                if (index > 0) {
                    Collections.swap(matchTeam, 0, index)
                }
            } else {
                // Walks the host list and swaps the team whose teamId equals the i-th host's id
                // into slot i. Example: hosts [A,B,C] and teams [B,C,A]. At i=0, A is found at 2,
                // giving [A,C,B]. At i=1, B is found at 2, giving [A,B,C]. Teams matching no host
                // stay wherever the swaps leave them.
                for (i in hostMicPosList.indices) {
                    val hostMicPosUid = hostMicPosList[i].userId
                    val index = matchTeam.indexOfFirst { it.teamId == hostMicPosUid }
                    if (index != i && index >= 0) {
                        Collections.swap(matchTeam, i, index)
                    }
                }
            }

            // The anchor id comes from the model, or from the room owner in the global data
            // channel when the model holds 0. With no room, or when both are 0, the anchor step is
            // skipped.
            var anchorId = matchModel.anchorId
            if (anchorId == 0L) {
                val room = DataChannelGlobal.get(RoomChannel::class.java) as Room? ?: return
                anchorId = room.ownerUserId
            }
            if (anchorId == 0L) return
            for (i in matchTeam.indices) {
                // A team holds the anchor when its teamId is the anchor id or any of its members
                // has that id.
                val isTeamHasAnchor = matchTeam[i].teamId == anchorId ||
                    (matchTeam[i].members?.any { it.userId == anchorId } == true)
                if (isTeamHasAnchor) {
                    val sortedTeam = i
                    // 移动到第一位
                    if (sortedTeam > 0) {
                        // The anchor team is removed and reinserted at 0, so the teams before it
                        // shift down by one rather than being swapped; only the first matching
                        // team moves.
                        matchTeam.add(0, matchTeam.removeAt(sortedTeam))
                        Logger.d(TAG, "sortTeamsIfNeeded, move host team to first, anchorId = $anchorId")
                    }
                    break
                }
            }
        } else {
            val matchTeam = matchModel.matchTeams.value ?: return
            // Two teams or fewer are left as they are in this mode.
            if (matchTeam.size <= 2) return
            var hostMicPosList = if (LiveMatchSortByMicPosSetting.getValue()) ServiceLocator.getLinkService().getLinkedUsersBySeat()
            else ServiceLocator.getLinkService().getLinkedUserList(true)
            if (hostMicPosList.isEmpty()) {
                hostMicPosList = matchModel.linkedHostList
            }
            // Alignment needs exactly one host per team; otherwise the order is left unchanged.
            if (matchTeam.size != hostMicPosList.size) return

            // Both loops start at 1, so the team at index 0 never moves in this mode.
            for (i in 1 until matchTeam.size) {
                val currentTeam = matchTeam[i]
                // 从第1位开始查找匹配的麦上位置
                for (j in 1 until hostMicPosList.size) {
                    val teamCaptainUid = hostMicPosList[j].userId
                    // When the host at seat j captains the team at i, set(j, ...) returns the team
                    // previously at j, which then goes into slot i, swapping the two. The inner
                    // loop continues with currentTeam as it was captured before the swap.
                    if (teamCaptainUid == currentTeam.teamId && j != i) {
                        // 将队伍交换到麦上位置
                        matchTeam[i] = matchTeam.set(j, currentTeam)
                    }
                }
            }
        }
    }

    /**
     * Finds a user's team by scanning every team's members. A null or 0 id, an unknown user or a
     * missing team list all give 0. If a user appears in several teams, the first match wins.
     */
    fun getTeamIdByUserId(targetUserId: Long?): Long {
        if (targetUserId == null || targetUserId == 0L) return 0
        val matchTeam = matchModel.matchTeams.value ?: return 0
        return matchTeam.asSequence()
            .flatMap { it.members?.asSequence() ?: emptySequence() }
            .find { it.userId == targetUserId }
            ?.teamId ?: 0
    }

    /**
     * Returns the first team with this id, or null when there is none or no list.
     */
    fun getTeamById(teamId: Long): LinkDataPacket? {
        val matchTeam = matchModel.matchTeams.value ?: return null
        return matchTeam.firstOrNull {
            it.teamId == teamId
        }
    }

    /**
     * Applies a result map keyed by team id. It stores the whole map and the own team's entry,
     * then gives each team found in the map its total score and result. A null or empty map
     * changes nothing, not even the stored results.
     */
    fun updateBattleTeamResults(info: Map<Long, BattleTeamResult>?) {
        if (info.isNullOrEmpty()) return

        matchModel.battleTeamResults = info
        // 更新自己的组队结果
        matchModel.selfTeamResult = info[matchModel.getSelfTeamId()]

        // 更新全部队伍的分数和结果
        matchModel.matchTeams.value?.forEach { team ->
            val teamResult = info[team.teamId]
            if (teamResult != null) {
                team.score = teamResult.totalScore
                team.result = teamResult.result
                // Member scores are looked up by user id in the team result's user list, and a
                // member missing from it is set to 0 rather than keeping its old score.
                team.members?.forEach { it.score = teamResult.teamUsers?.find { info -> info.userId == it.userId }?.score ?: 0L }
                // enigmaScore follows the same lookup and also falls back to 0.
                team.members?.forEach { it.enigmaScore = teamResult.teamUsers?.find { info -> info.userId == it.userId }?.enigmaScore ?: 0L }
            }
        }
        // Scores were changed in place, so observers are notified here.
        notifyMatchTeamsChanged()
        // 仅在首次收到结果时记录
        if (MatchTiming.totalMatchDuration == 0L) {
            // These timing fields are written only while totalMatchDuration is still 0; later
            // result updates leave them untouched.
            MatchTiming.totalMatchDuration = TimeUtils.getCurrentBattleTime()
            MatchTiming.arriveMatchStartTime = SystemClock.elapsedRealtime()
            MatchTiming.latestMatchDuration = true
        }
    }
    /**
     * Stores a new linked host list with the anchor moved to the front, and removes from the teams
     * anyone who was in the previous list but is missing from the new one. Example: anchor 5 and
     * input [3,5,7] give [5,3,7]; if the old list also held 9, then 9's team (individual mode) or
     * 9 as a member (other modes) is removed.
     */
    fun updateLinkedHostList(sortedUserList: List<CoHostUser>) {
        // A non-empty list already starting with the anchor is used as is; otherwise a copy is
        // reordered, so the caller's list is never modified.
        val sortedUserList = if (sortedUserList.isEmpty().isFalse()) {
            val firstUser = sortedUserList.firstOrNull()
            if (firstUser != null && firstUser.userId == matchModel.anchorId) {
                sortedUserList
            } else {
                val newList = ArrayList(sortedUserList)
                var index = -1
                for (i in sortedUserList.indices) {
                    val user = sortedUserList[i]
                    if (user.userId == matchModel.anchorId) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    // Only the first occurrence of the anchor is moved; a list without the anchor
                    // keeps its order.
                    newList.add(0, newList.removeAt(index))
                }
                newList
            }
        } else {
            sortedUserList
        }

        Logger.d("modelUpdater", "sorted user list size = ${sortedUserList.size}")
        Logger.d("modelUpdater", "linkedHostList size = ${matchModel.linkedHostList.size}")

        // linked hosts 有人下麦，需要将对应的下麦人移除
        try {
            // Hosts that left are those in the old linkedHostList whose user id is absent from the
            // new list.
            matchModel.linkedHostList.filter { host ->
                !sortedUserList.map { it.userId }.contains(host.userId)
            }.forEach { item ->
                val teamId = getTeamIdByUserId(item.userId)
                val uid = item.userId
                Logger.d("modelUpdater", "belong teamID $teamId")
                // In individual mode the leaver's whole team is dropped, matched by that team id.
                if (matchModel.matchType == MatchType.MATCH_TYPE_INDIVIDUAL) {
                    matchModel.matchTeams.value?.removeAll {
                        it.teamId == teamId
                    }
                } else {
                    // In other modes only the member is removed from every team; a team left empty
                    // is only logged and stays in the list.
                    matchModel.matchTeams.value?.forEach {
                        it.members?.removeAll { member ->
                            member.userId == uid
                        }

                        if (it.members.isNullOrEmpty()) {
                            Logger.i("MatchModelUpdate", "Error, some Team no Users now")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during removal is logged and swallowed; the new host list is still
            // stored below.
            Logger.e("modelUpdater", e)
        }

        // Stored after the removal pass so the next call compares against this list.
        matchModel.linkedHostList = sortedUserList
    }

    /**
     * Replaces the members of the team with this id, creating a new team object when none exists.
     * A new team goes to index 0 when its ids include the anchor, and to the end otherwise. An
     * empty id list does nothing, and no notification is sent.
     */
    fun setTeam(teamId: Long, newUidList: List<Long>) {
        Logger.d(TAG, "setTeamWithTeamId, teamId = $teamId, uidList = $newUidList")
        if (newUidList.isEmpty()) return

        val team = this.matchModel.matchTeams.value?.firstOrNull {
            it.teamId == teamId
        } ?: LinkDataPacket(teamId)
        val users = newUidList.map { uid ->
            LinkRecommendItem(uid).apply {
                this.teamId = teamId
                val coHostUser = this@MatchModelUpdater.matchModel.getLinkedUsers().find { it.userId == uid }
                if (coHostUser != null) {
                    val profile = coHostUser.profile
                    profileInfo = profile?.profileInfo
                    profileExtra = profile?.profileExtra
                }
            }
        }
        team.apply {
            // The members list is replaced wholesale, so earlier member objects and their fields
            // are dropped.
            this.members = users.toMutableList()
        }
        // Only a team not already in the list is inserted; an existing team was already updated in
        // place above.
        if (!this.matchModel.matchTeams.value?.contains(team).isTrue()) {
            var anchorId = this.matchModel.anchorId
            // Records whether the anchor id had to be taken from the room owner, which the error
            // report below checks.
            val shouldUseRoomOwnerDefault = anchorId == 0L
            if (anchorId == 0L) {
                val room = DataChannelGlobal.get(RoomChannel::class.java) as Room?
                anchorId = room?.ownerUserId ?: 0L
            }

            if (newUidList.contains(anchorId)) {
                if (LiveMatchProgressBarInverseSetting.getValue()) {
                    val hasExistingTeams = !this.matchModel.matchTeams.value.isNullOrEmpty()
                    // With the inverse-progress setting on, an anchor taken from the room owner
                    // while teams already exist is reported as an error event with anchor, room,
                    // match id, sub match type and user count. The team is still inserted at index
                    // 0.
                    if (shouldUseRoomOwnerDefault && hasExistingTeams) {
                        val params = HashMap<String, String>()
                        val isAnchor = MatchTrackerHelper.isAnchor()
                        val room = DataChannelGlobal.get(RoomChannel::class.java) as Room?
                        if (room != null) {
                            params[MatchTrackerHelper.KEY_ANCHOR_ID] = room.ownerUserId.toString()
                            params[MatchTrackerHelper.KEY_ROOM_ID] = room.idStr
                        }
                        // Falls back to "0" when there is no match service, session or id.
                        params[MatchTrackerHelper.KEY_MATCH_ID] =
                            ServiceLocator.getMatchService()?.getMatchSession(false)?.getMatchId()?.toString() ?: "0"
                        // The sub match type comes from the common tracker params first, otherwise
                        // it is derived from the match type and the linked user count.
                        val subMatchType = MatchTrackerHelper.commonParams["sub_match_type"]
                            ?: MatchType.getSubMatchType(
                                ServiceLocator.getMatchService().getMatchType(),
                                ServiceLocator.getLinkService().getLinkedUserList(true).size
                            )
                        params[MatchTrackerHelper.KEY_USER_COUNT] =
                            (if (isAnchor) MatchTrackerHelper.anchorSideUsers else MatchTrackerHelper.audienceSideUsers).size.toString()
                        MatchTrackerHelper.reportEvent(
                            "livesdk_audience_anchor_id_error",
                            if (isAnchor) "1" else "0",
                            PkType.MANUAL_PK.type,
                            subMatchType,
                            params
                        )
                    }
                }
                Logger.d(TAG, "matchTeams.value?.add, setTeamWithTeamId, anchorId = $anchorId")
                this.matchModel.matchTeams.value?.add(0, team)
            } else {
                Logger.d(TAG, "matchTeams.value?.add, setTeamWithTeamId, anchorId != $anchorId")
                this.matchModel.matchTeams.value?.add(team)
            }
        }
    }

    /**主要逻辑在battle.setting中，battleType和actions*/
    fun setUpTeamUserInfo(
        message: LinkMicBattleMessage?,
        info: BattleInfoResponse?,
        currAnchorId: Long
    ) {
        // With the low-memory string option on, the log line is built by an async task instead of
        // being formatted here.
        val async = LiveRoomPerfOptSetting.enableLowMemStringGCOpt()
        if (async) {
            Logger.logAsync(
                LogCategory.D,
                "MatchModelUpdater",
                TeamUserInfoTask(
                    message,
                    info,
                    currAnchorId
                )
            )
        } else {
            Logger.d(
                TAG,
                "setUp TeamUserInfo, message = $message, info = $info, currAnchorId = $currAnchorId"
            )
        }
        // Collects one TeamUsersInfo per team and then records the entry containing currAnchorId.
        // When both inputs are given in 1v1, the message adds a second one-team-per-user list
        // after the info's. Example: linked users 1 and 2 give entries for teams 1, 2, 1, 2;
        // setTeam sees each team twice and keeps the last member list.
        var teamUsersInfoList = mutableListOf<TeamUsersInfo>()
        var currentTeamId: Long = 0L
        var currentTeamUsersInfo: TeamUsersInfo? = null
        var currentLinkedUserList: List<Long>? = null
        var anoChannelId: Long? = null

        var supportsAction = false

        info?.apply {
            // supportsAction is read from supportedActions under key 1; a missing map or key means
            // false.
            supportsAction = this.supportedActions?.get(1L) ?: false

            // In 1v1 each linked user forms a team whose id is that user's own id.
            if (this.setting?.battleType == MatchType.MATCH_TYPE_1V1.type) {
                teamUsersInfoList = ServiceLocator.getLinkService().getLinkedUserList(true).map {
                    val pkWudids = arrayListOf(it.userId)
                    TeamUsersInfo().apply {
                        this.teamId = it.userId
                        this.userIds = pkWudids
                    }

                }.toMutableList()
            } else {
                // Otherwise each teamArmies entry becomes one team; currentTeamId set here is
                // recomputed later from the final list.
                teamArmies?.map { (teamId, team) ->
                    if (team.teamUsers?.any { it.userId == currAnchorId } == true) {
                        currentTeamId = teamId
                    }
                    val sameTeamUids = team.teamUsers?.map { u ->
                        u.userId
                    }
                    val teamUsers = TeamUsersInfo().apply {
                        this.teamId = teamId
                        this.userIds = sameTeamUids
                    }
                    teamUsersInfoList.add(teamUsers)
                }
            }
            matchModel.battleCombos = this.battleCombos
            matchModel.battleFeatureFlags = this.battleFeatureFlags
            matchModel.supportsAction = supportsAction
            // userInfo is the entry for currAnchorId, or null when the map has none.
            matchModel.userInfo = this.userInfoMap?.get(currAnchorId)
            anoChannelId = this.channelId
            // pk 中处理升段数据更新
            val linkedUsers = ServiceLocator.getLinkService().getLinkedUserList(true)
            Logger.w(TAG, "update league info, leagueInfoMap=${this.leagueInfoMap}, leagueScoreInfoMap=${this.leagueScoreInfoMap}, linkedUids=${linkedUsers.map { it.userId }}")
            // Every linked user's league badge is overwritten, with null when the map has no
            // entry, while league score info is only replaced when an entry exists.
            linkedUsers.forEach { user ->
                val leagueInfoTemp = this.leagueInfoMap[user.userId]

                // 打印详细的更新前后对比日志
                if (user.leagueBadgeInfo != leagueInfoTemp) {
                    Logger.w(TAG, "update league info apply uid=${user.userId}, leagueInfo: ${user.leagueBadgeInfo?.leagueInfo?.displayText?.content} -> ${leagueInfoTemp?.leagueInfo?.displayText?.content}" )
                }
                user.leagueBadgeInfo = leagueInfoTemp

                if (this.leagueScoreInfoMap[user.userId] != null) {
                    user.leagueScoreInfo = this.leagueScoreInfoMap[user.userId]
                }
            }
        }

        message?.apply {
            if (this.battleSetting.battleType == MatchType.MATCH_TYPE_1V1.type) {
                teamUsersInfoList.addAll(ServiceLocator.getLinkService().getLinkedUserList(true).map {
                    val pkWudids = arrayListOf(it.userId)
                    TeamUsersInfo().apply {
                        this.teamId = it.userId
                        this.userIds = pkWudids
                    }
                })
            } else {
                // In non-1v1 mode the message's team list replaces anything built from info; a
                // message without teamUsers leaves an empty list.
                teamUsersInfoList = this.teamUsers ?: mutableListOf()
            }
            matchModel.battleCombos = this.battleCombos
            matchModel.battleFeatureFlags = this.battleFeatureFlags
            Logger.d(TAG, "setUp TeamUserInfo, message = ${this.battleCombos},matchModel.combos = ${matchModel.battleCombos}, teamUsers = $teamUsersInfoList")
            // Action 4 turns supportsAction on; other values keep whatever info set.
            if (action == 4) {
                matchModel.supportsAction = true
            }
            anoChannelId = this.battleSetting.channelId
        }

        // Every team goes through setTeam. When several teams contain the anchor, the last one
        // supplies the current team fields.
        teamUsersInfoList.forEach { teamInfo ->
            if (teamInfo.userIds.any { it == currAnchorId }) {
                currentTeamUsersInfo = teamInfo
                currentTeamId = teamInfo.teamId
                currentLinkedUserList = teamInfo.userIds
            }

            setTeam(teamInfo.teamId, teamInfo.userIds)
        }
        // An empty list makes sortTeams take its order from the spot manager's layout.
        sortTeams(arrayListOf())

        val showdownInfo = info?.iceShowdownInfo
        val effectInfos = info?.effectInfos
        matchModel.iceShowdownInfo = showdownInfo
        matchModel.effectInfos = effectInfos
        // Cached copies only take non-null values, so they keep the last known data while the live
        // fields follow the latest info, including null.
        if (showdownInfo != null) {
            matchModel.cachedIceShowdownInfo = showdownInfo
        }
        if (effectInfos != null) {
            matchModel.cachedEffectInfos = effectInfos
        }

        // The message's setting is preferred over info's here and for the gift mode meta;
        // matchType below prefers info's setting instead.
        matchModel.setBattleSetting(message?.battleSetting ?: info?.setting)
        ServiceLocator.getGiftService().getGiftPanelController()
            ?.setGiftModeMeta(message?.battleSetting?.giftModeMeta ?: info?.setting?.giftModeMeta)
        // 服务端未下发 giftModeMetaV2 时，按玩法选项回落到预加载的礼物模式
        val giftModeSetting = message?.battleSetting ?: info?.setting
        var effectiveGiftModeMetaV2: GiftModeMetaV2? = giftModeSetting?.giftModeMetaV2
        if (effectiveGiftModeMetaV2 == null) {
            val controller = ServiceLocator.getGiftService().getGiftPanelController()
            val gameplayOption: Int?
            val selectedGiftId: Long
            // The gameplay option comes from the setting when it is nonzero, else from the gift
            // panel controller, else none. The selected gift id comes from the controller, or is 0
            // without one.
            if (giftModeSetting != null && giftModeSetting.gameplayOption != 0) {
                gameplayOption = giftModeSetting.gameplayOption
                selectedGiftId = controller?.getSelectedGiftId() ?: 0L
            } else if (controller != null) {
                gameplayOption = controller.getGameplayOption()
                selectedGiftId = controller.getSelectedGiftId()
            } else {
                gameplayOption = null
                selectedGiftId = 0L
            }
            // The prepared meta is used only for option 1 with a positive selected gift id that
            // GiftModePrepareStore marks as prepared; otherwise null is passed on below.
            if (gameplayOption == 1 && selectedGiftId > 0L && GiftModePrepareStore.isPreparedGift(selectedGiftId)) {
                effectiveGiftModeMetaV2 = GiftModePrepareStore.getPreparedGiftModeMetaV2()
                if (effectiveGiftModeMetaV2 != null) {
                    Logger.w(TAG, "receivedAnchorGiftMode fallback from prepare (server gift_mode_meta_v2 null), selectedGiftId=$selectedGiftId")
                }
            }
        }
        ServiceLocator.getGiftService().getGiftPanelController()?.setGiftModeMetaV2(effectiveGiftModeMetaV2)
        matchModel.matchType = BattleTypeMapper.fromBattleType(
            (info?.setting ?: message?.battleSetting)?.battleType
        )
        (message?.battleSetting ?: info?.setting)?.let { setting ->
            ServiceLocator.getGiftService().getGiftPanelController()?.setGameplayOption(setting.gameplayOption)
        }
        Logger.i(TAG, "getMatchModel setting, setting isnull = ${matchModel.setting}")

        with(matchModel) {
            // Falls back to the link service's channel id when neither input provided one.
            channelId = anoChannelId ?: ServiceLocator.getLinkService().getChannelId()
            this.currentTeamId = currentTeamId
            this.teamUsersInfoList = teamUsersInfoList
            currentTeamUserInfo = currentTeamUsersInfo
            linkedUserList = currentLinkedUserList
            // Replaced by the current linked users directly, without the anchor-first ordering or
            // member removal that updateLinkedHostList performs.
            linkedHostList = matchModel.getLinkedUsers()
        }

        // The theme resource from info is preferred over the one from the message.
        val newMatchThemeDisplayResource = (info?.matchThemeDisplayResource ?: message?.matchThemeDisplayResource)
        // 使用安全调用和Elvis运算符提供默认值
        val newStartAnimationRule = newMatchThemeDisplayResource?.matchOpeningAnimationConfig?.startAnimationRule ?: ""
        val currentStartAnimationRule = matchModel.matchThemeDisplayResource?.matchOpeningAnimationConfig?.startAnimationRule ?: ""

        // A null new resource keeps the current one. A new resource replaces the current unless
        // its start animation rule is blank or unknown to both rule settings while the current
        // rule is known, in which case the current one is kept. When both rules are unusable, the
        // new one still replaces it.
        if (newMatchThemeDisplayResource != null) {
            // 新规则有效，或当前规则也无效时才更新
            if (!newStartAnimationRule.isBlank() &&
                (MatchStartAnimationRuleSetting.getRuleConfig(newStartAnimationRule) != null ||
                 TeamMatchAnimationRuleSetting.getRuleConfig(newStartAnimationRule) != null)) {
                matchModel.matchThemeDisplayResource = newMatchThemeDisplayResource
                Logger.w(TAG, "refresh matchThemeDisplayResource from ${if (info != null) "battleInfo" else "message"}, hasRule=${!newStartAnimationRule.isBlank()}, rule=$newStartAnimationRule")
            } else if (!currentStartAnimationRule.isBlank() &&
                      (MatchStartAnimationRuleSetting.getRuleConfig(currentStartAnimationRule) != null ||
                       TeamMatchAnimationRuleSetting.getRuleConfig(currentStartAnimationRule) != null)) {
                Logger.w(TAG, "keep current matchThemeDisplayResource because latest rule is invalid, latestRule=$newStartAnimationRule, currentRule=$currentStartAnimationRule")
            } else {
                matchModel.matchThemeDisplayResource = newMatchThemeDisplayResource
                Logger.w(TAG, "refresh matchThemeDisplayResource from ${if (info != null) "battleInfo" else "message"}, hasRule=${!newStartAnimationRule.isBlank()}, rule=$newStartAnimationRule")
            }
        }
    }

    /**
     * Team scores only go up. A score not above the stored one is ignored together with its level
     * fields, and an unknown team id does nothing. No notification is sent.
     */
    fun updateTeamScore(
        score: Long,
        currentTeamId: Long,
        teamUid: Long,
        levelId: Long,
        remainingScoreToNextLevel: Long
    ) {
        val team = getTeamById(currentTeamId) ?: return
        if (score <= team.score) {
            return
        }
        team.score = score
        team.teamUid = teamUid
        team.levelId = levelId
        team.remainingScoreToNextLevel = remainingScoreToNextLevel
    }

    /** 更新个人数据 */
    fun updateTeamUserScore(
        score: Long,
        teamUid: Long,
        currentTeamId: Long,
        uid: Long,
        levelId: Long,
        remainingScoreToNextLevel: Long
    ) {
        // An unknown team or member does nothing. A lower score is ignored, while an equal score
        // is still applied.
        val team = getTeamById(currentTeamId) ?: return
        team.let { item ->
            val user = item.members?.find {
                it.userId == uid
            } ?: return
            if (score < user.score) return
            if (user.score == score && user.teamUid == teamUid) {
                if (item.levelId < levelId
                    || item.levelId == levelId
                ) {
                }
            }
            user.score = score
            user.teamUid = teamUid
            user.remainingScoreToNextLevel = remainingScoreToNextLevel
            // The member's enigmaScore receives the levelId argument.
            user.enigmaScore = levelId
            // The team's teamUid and remaining score follow the member update; the team score and
            // levelId are not touched here.
            item.teamUid = teamUid
            item.remainingScoreToNextLevel = remainingScoreToNextLevel
        }
    }

    companion object {
        private const val TAG = "MatchModelUpdater"
    }

}
