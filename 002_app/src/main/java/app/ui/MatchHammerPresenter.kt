/*
 * Bridges hammer effect playback between native code and a web front end. The companion builds
 * match parameter JSON (match type, anchor, pk id, team and layout info) from layout rects and the
 * battle and link-team services. At runtime the presenter handles JS events: container ready
 * clears the sticky flag and fires onContainerReady, and play finish is parsed into the
 * onPlayFinish callback. sendSimplePlayEvent posts play events that stay sticky until the
 * container has reported ready.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * MatchHammerPresenter
 *
 * 核心职责：
 * 1. 将击锤特效的播放事件发送给 FE
 * 2. 通过 JsEvent 监听器通知业务层 FE 是否播放成功
 */
class MatchHammerPresenter(
    private val onPlayFinish: (isSelfSide: Boolean, success: Boolean, shouldFallback: Boolean) -> Unit
) : BattleStateListener {

    companion object {
        private const val TAG = "HammerLottieFEPresenter"
        private const val EVENT_CONTAINER_READY = "match_hammer_effect_container_ready"
        private const val EVENT_PLAY_FINISH = "match_hammer_effect_play_finish"
        private const val EVENT_PLAY_EVENT = "match_hammer_effect_play_event"

        /**
         * A LinkedHashSet drops duplicate uids but keeps layout order; buildTeamInfo reports only
         * team members found in this set.
         */
        fun buildMatchParams(matchType: String, anchorId: String, rects: List<UserRectInfo>): JSONObject {
            val memberUids = rects.mapTo(LinkedHashSet()) { it.uid }
            return JSONObject().apply {
                put("match_type", matchType)
                put("anchor_id", anchorId)
                // pk_id falls back to "0" when there is no battle info or its pk id prints as an
                // empty string.
                put(
                    "pk_id",
                    ServiceLocator18.battle().getBattleInfo(false)?.let { battle ->
                        battle.getPkId().toString()
                    }.orEmpty().ifEmpty { "0" }
                )
                put("team_info", buildTeamInfo(memberUids))
                put("layout_info", buildLayoutInfo(rects))
            }
        }

        fun buildLayoutInfo(rects: List<UserRectInfo>): JSONArray {
            return JSONArray().apply {
                rects.forEach { rect ->
                    put(rect.toJson())
                }
            }
        }

        /**
         * Link teams, when present, keep only uids in memberUids and teams left empty are dropped
         * (A=[1,2,3], B=[4] with {1,3} gives only A=[1,3]); without link teams, 1v1 makes each uid
         * its own team, anything else yields none.
         */
        fun buildTeamInfo(memberUids: Set<Long>): JSONArray {
            val teamInfos = ServiceLocator.get(IInteractService::class.java).getLinkTeamList().let { linkTeamInfos ->
                if (!linkTeamInfos.isNullOrEmpty()) {
                    linkTeamInfos.mapNotNull { linkTeamInfo ->
                        // 只保留 layout_info 中实际出现的 uid
                        val resolvedMemberUids = linkTeamInfo.userIds.orEmpty().filter(memberUids::contains)
                        if (resolvedMemberUids.isEmpty()) {
                            null
                        } else {
                            TeamUsersInfo().apply {
                                teamId = linkTeamInfo.teamId
                                userIds = ArrayList(resolvedMemberUids)
                            }
                        }
                    }
                } else {
                    // 没有队伍信息时，1v1 下每个 uid 自成一队
                    if (ServiceLocator18.battle().matchType() == MatchType.MATCH_TYPE_1V1) {
                        memberUids.map { uid ->
                            TeamUsersInfo().apply {
                                teamId = uid
                                userIds = listOf(uid)
                            }
                        }
                    } else {
                        emptyList()
                    }
                }
            }
            // Ids are written as strings, so team 7 with members 1 and 3 becomes
            // {"team_id":"7","member_uids":["1","3"]}.
            return JSONArray().apply {
                teamInfos.forEach { teamInfo ->
                    put(JSONObject().apply {
                        put("team_id", teamInfo.teamId.toString())
                        val memberUids = JSONArray()
                        teamInfo.userIds.orEmpty().forEach { uid ->
                            memberUids.put(uid.toString())
                        }
                        put("member_uids", memberUids)
                    })
                }
            }
        }
    }

    /** 记录 FE 是否已完成容器初始化（ready 事件到达前，sticky 事件需常驻） */
    var isSticky = true
        /**
         * Only the container-ready event clears this and nothing here sets it back, so events sent
         * before ready are sticky and later ones are not.
         */
        private set

    var hasPendingPlay = false

    /** 收到 container_ready 后的回调 */
    var onContainerReady: (() -> Unit)? = null

    override fun onReceiveJsEvent(jsEvent: JsEvent) {
        Logger.info(TAG, "onReceiveJsEvent: ${jsEvent.name}")
        // Event names other than container ready and play finish are only logged.
        when (jsEvent.name) {
            EVENT_CONTAINER_READY -> {
                // FE 容器 ready，切换为非 sticky
                isSticky = false
                Logger.info(TAG, "FE container ready, switching off sticky")
                // Runs after isSticky is cleared, so anything this callback sends is non-sticky.
                onContainerReady?.invoke()
            }
            EVENT_PLAY_FINISH -> {
                // 解析播放结果
                val params = jsEvent.params
                // Missing params or keys mean success, no fallback and self side; only exactly 1
                // counts as true, so {success:0, should_fallback_play:1, is_current_team:0} calls
                // onPlayFinish(false, false, true).
                val success = params?.getInt("success", 1) ?: 1
                val shouldFallback = params?.getInt("should_fallback_play", 0) ?: 0
                val isSelfSide = (params?.getInt("is_current_team", 1) ?: 1) == 1
                Logger.info(TAG, "FE play finished: isSelfSide=$isSelfSide success=$success shouldFallback=$shouldFallback")
                onPlayFinish.invoke(isSelfSide, success == 1, shouldFallback == 1)
            }
        }
    }

    /** 发送简单播放事件 */
    fun sendSimplePlayEvent(eventType: String, isCurrentTeam: Boolean) {
        // is_current_team uses the same 1 or 0 encoding the play-finish handler reads.
        val json = JSONObject().apply {
            put("event_type", eventType)
            put("is_current_team", if (isCurrentTeam) 1 else 0)
        }
        // The third argument is the send time plus 10 seconds; the current isSticky value is
        // passed along.
        EventReporter.send(EVENT_PLAY_EVENT, json, System.currentTimeMillis() + 10_000L, isSticky)
        Logger.info(TAG, "sendSimplePlayEvent: eventType=$eventType self=$isCurrentTeam")
    }
}
