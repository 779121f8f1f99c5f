/*
 * Turns game-battle UI events into named analytics events: each report method builds a
 * string-to-string parameter map and sends it through the AnalyticsService obtained by casting
 * AccountService.get(). Methods that take GameMainFlowEventParameters share toEventParams for the
 * common keys and may add their own, while the rest build small maps from loose arguments. The
 * object holds one piece of state, startTime: setBattleStartTime must fill it before
 * reportBattleDuration will send anything, and reporting the duration clears it. toChatTypeName
 * normalizes the chat type in every map that carries chat_type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters

/**
 * As a singleton, its startTime is shared by every caller, so a later setBattleStartTime replaces
 * an earlier start that has not yet been reported.
 */
object GameBattleReporter : GameBattleReportApi {

    // Battle start time in milliseconds, cleared once the duration has been reported.
    @JvmField
    var startTime: Long? = null

    @JvmStatic
    fun toChatTypeName(chatType: Int?): String = when (chatType) {
        3 -> "group"
        else -> "private"
    }

    /**
     * The seven common keys are always present. is_game_owner is "1" only when isGameOwner is
     * exactly true, so both false and null give "0".
     */
    @JvmStatic
    fun toEventParams(parameters: GameMainFlowEventParameters): Map<String, String> {
        val params = MapUtils.mutableMapOf(
            "conversation_id" to parameters.conversationId,
            "chat_type" to toChatTypeName(parameters.chatType),
            "resource_id" to parameters.resId,
            "effect_id" to parameters.effectId,
            "enter_from" to parameters.enterFrom,
            "enter_method" to parameters.enterMethod,
            "is_game_owner" to if (parameters.isGameOwner == true) "1" else "0",
        )
        // Optional keys are added only when their field is non-null, so a null field leaves its
        // key out of the map entirely. Numeric fields are stringified, e.g. rank 2 becomes "2".
        parameters.taskId?.let { params["game_task_id"] = it }
        parameters.userCnt?.let { params["user_cnt"] = it.toString() }
        parameters.userPlayedCnt?.let { params["users_played_cnt"] = it.toString() }
        parameters.highScore?.let { params["highscore"] = it.toString() }
        parameters.highScoreUserId?.let { params["highscore_user_id"] = it }
        parameters.rank?.let { params["rank"] = it.toString() }
        return params
    }

    /**
     * This method and the six after it send the shared toEventParams map unchanged; only the event
     * name differs.
     */
    override fun reportClickBattleEntrance(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("click_game_battle_entrance", params)
    }

    override fun reportEnterGameBattle(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("enter_game_battle", params)
    }

    override fun reportClickChallengeFriends(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("click_game_battle_challenge_friends", params)
    }

    override fun reportStartBattle(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("start_game_battle", params)
    }

    override fun reportShowBattleEntrance(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("show_game_battle_entrance", params)
    }

    override fun reportExitBattle(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("exit_game_battle", params)
    }

    /**
     * Unlike its neighbours it has no override, so callers reach it through GameBattleReporter
     * itself, not through GameBattleReportApi.
     */
    fun reportDeleteBanner(parameters: GameMainFlowEventParameters) {
        val params = toEventParams(parameters)
        (AccountService.get() as AnalyticsService).sendEvent("delete_game_banner", params)
    }

    /**
     * Must be called before reportBattleDuration. A second call before the duration is reported
     * overwrites the earlier start.
     */
    override fun setBattleStartTime(time: Long) {
        startTime = time
    }

    /**
     * Sends only conversation_id and chat_type, with chatType mapped through toChatTypeName, e.g.
     * 3 gives "group".
     */
    @JvmStatic
    fun reportShowRefreshButton(chatType: Int, conversationId: String?) {
        val params = MapUtils.toMap(
            MapUtils.mutableMapOf(
                "conversation_id" to conversationId,
                "chat_type" to toChatTypeName(chatType),
            ),
        )
        (AccountService.get() as AnalyticsService).sendEvent("show_game_battle_refresh_button", params)
    }

    /**
     * The event carries only enter_from and enter_method, with no chat type or conversation id.
     */
    override fun reportSearchGroupMember(enterFrom: String?, enterMethod: String?) {
        val params = MapUtils.toMap(
            MapUtils.mutableMapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
            ),
        )
        (AccountService.get() as AnalyticsService).sendEvent("search_group_member", params)
    }

    /**
     * Uses tab_enter_method rather than enter_method. Like reportDeleteBanner, it has no override.
     */
    fun reportEnterPlaygroundPanel(chatType: Int, conversationId: String?, enterFrom: String?, tabEnterMethod: String?) {
        val params = MapUtils.toMap(
            MapUtils.mutableMapOf(
                "conversation_id" to conversationId,
                "chat_type" to toChatTypeName(chatType),
                "enter_from" to enterFrom,
                "tab_enter_method" to tabEnterMethod,
            ),
        )
        (AccountService.get() as AnalyticsService).sendEvent("enter_playground_panel", params)
    }

    /**
     * is_cache is sent as "1" or "0", and errorCode is sent by its numeric value, not its name.
     * reportEffectFetching builds the same four keys under a different event name.
     */
    override fun reportEffectListFetching(isCache: Boolean, duration: Long, errorCode: EffectFetchErrorCode, underlyingErrorCode: Int) {
        val params = MapUtils.mutableMapOf(
            "is_cache" to if (isCache) "1" else "0",
            "duration" to duration.toString(),
            "error_code" to errorCode.value.toString(),
            "underlying_error_code" to underlyingErrorCode.toString(),
        )
        (AccountService.get() as AnalyticsService).sendEvent("im_game_effect_list_fetching", params)
    }

    override fun reportEffectFetching(isCache: Boolean, duration: Long, errorCode: EffectFetchErrorCode, underlyingErrorCode: Int) {
        val params = MapUtils.mutableMapOf(
            "is_cache" to if (isCache) "1" else "0",
            "duration" to duration.toString(),
            "error_code" to errorCode.value.toString(),
            "underlying_error_code" to underlyingErrorCode.toString(),
        )
        (AccountService.get() as AnalyticsService).sendEvent("im_game_effect_fetching", params)
    }

    /**
     * Starts from the common toEventParams keys in a linked map, so they keep their insertion
     * order ahead of the result fields added after them.
     */
    override fun reportBattleResultPageLoaded(fromGame: Boolean, isHighScore: Boolean, isHigherThanPrevious: Boolean, currentHighScore: Double?, parameters: GameMainFlowEventParameters) {
        val params = linkedMapOf<String, String>()
        params.putAll(toEventParams(parameters))
        params["from_game"] = if (fromGame) "1" else "0"
        params["is_highScore"] = if (isHighScore) "1" else "0"
        // is_higher_than_previous is sent only when fromGame is true; otherwise
        // isHigherThanPrevious is ignored.
        if (fromGame) {
            params["is_higher_than_previous"] = if (isHigherThanPrevious) "1" else "0"
        }
        // current_highscore uses Double.toString, so a score of 120 is sent as "120.0". A null
        // score drops the key.
        if (currentHighScore !== null) {
            params["current_highscore"] = currentHighScore.toString()
        }
        (AccountService.get() as AnalyticsService).sendEvent("game_battle_result_page_loaded", MapUtils.toMap(params))
    }

    /**
     * Unlike the effect-fetching reports, both underlying codes are optional here. Each key
     * appears only when its argument is non-null.
     */
    override fun reportUploadGameResult(
        errorCode: PostResultErrorCode,
        isPostingNew: Boolean,
        duration: Long,
        underlyingErrorCode: Int?,
        clientDeterminedUnderlyingErrorCode: Int?
    ) {
        val params = MapUtils.mutableMapOf(
            "is_posting_new" to if (isPostingNew) "1" else "0",
            "duration" to duration.toString(),
            "error_code" to errorCode.value.toString(),
        )

        if (underlyingErrorCode !== null) {
            params["underlying_error_code"] = underlyingErrorCode.toString()
        }

        if (clientDeterminedUnderlyingErrorCode !== null) {
            params["client_determined_underlying_error_code"] = clientDeterminedUnderlyingErrorCode.toString()
        }

        (AccountService.get() as AnalyticsService).sendEvent(
            "im_upload_game_result",
            params
        )
    }

    /**
     * Builds exactly the same map as reportBattleResultPageLoaded; only the event name differs.
     */
    override fun reportEnterBattleResultPage(fromGame: Boolean, isHighScore: Boolean, isHigherThanPrevious: Boolean, currentHighScore: Double?, parameters: GameMainFlowEventParameters) {
        val params = linkedMapOf<String, String>()
        params.putAll(toEventParams(parameters))
        params["from_game"] = if (fromGame) "1" else "0"
        params["is_highScore"] = if (isHighScore) "1" else "0"
        if (fromGame) {
            params["is_higher_than_previous"] = if (isHigherThanPrevious) "1" else "0"
        }
        if (currentHighScore !== null) {
            params["current_highscore"] = currentHighScore.toString()
        }
        (AccountService.get() as AnalyticsService).sendEvent("enter_game_battle_result_page", MapUtils.toMap(params))
    }

    /**
     * Does nothing unless setBattleStartTime has stored a start time since the last duration
     * report.
     */
    override fun reportBattleDuration(endTime: Long, chatType: Int, isQuit: Boolean, conversationId: String?, userCnt: Int?, effectId: String?, resourceId: String?) {
        startTime?.let {
            // Converts elapsed milliseconds to whole seconds with Math.round. For example, start
            // 10000 and end 12600 give 2600 ms, or 2.6 s, which is sent as "3".
            val duration = Math.round((endTime - it) / 1000.0)
            val params = MapUtils.mutableMapOf(
                "conversation_id" to conversationId,
                "resource_id" to resourceId,
                "effect_id" to effectId,
                "chat_type" to toChatTypeName(chatType),
                "is_quit" to  if (isQuit) "1" else "0",
                "game_battle_duration" to duration.toString(),
            )
            // user_cnt is included only when userCnt is non-null.
            userCnt?.let { params["user_cnt"] = userCnt.toString() }
            // Cleared before sending, so a repeated call for the same battle sends nothing until a
            // new start time is set.
            startTime = null
            (AccountService.get() as AnalyticsService).sendEvent("game_battle_duration", MapUtils.toMap(params))
        }
    }

    /**
     * rank is a non-null Int here and is always sent, unlike the optional rank in toEventParams.
     */
    override fun reportShowThumbnail(chatType: Int, conversationId: String?, rank: Int, enterFrom: String?, tabEnterMethod: String?, resourceId: String?, effectId: String?) {
        val params = MapUtils.toMap(
            MapUtils.mutableMapOf(
                "conversation_id" to conversationId,
                "chat_type" to toChatTypeName(chatType),
                "enter_from" to enterFrom,
                "tab_enter_method" to tabEnterMethod,
                "resource_id" to resourceId,
                "effect_id" to effectId,
                "rank" to rank.toString(),
            ),
        )
        (AccountService.get() as AnalyticsService).sendEvent("show_game_battle_thumbnail", params)
    }

    /**
     * Takes conversationId before chatType, the reverse of reportShowThumbnail, and adds
     * enter_method to the same keys.
     */
    override fun reportClickThumbnail(conversationId: String?, chatType: Int, rank: Int, enterFrom: String?, enterMethod: String?, tabEnterMethod: String?, resourceId: String?, effectId: String?) {
        val params = MapUtils.toMap(
            MapUtils.mutableMapOf(
                "conversation_id" to conversationId,
                "chat_type" to toChatTypeName(chatType),
                "enter_from" to enterFrom,
                "tab_enter_method" to tabEnterMethod,
                "resource_id" to resourceId,
                "effect_id" to effectId,
                "rank" to rank.toString(),
                "enter_method" to enterMethod,
            ),
        )
        (AccountService.get() as AnalyticsService).sendEvent("click_game_battle_thumbnail", params)
    }
}
