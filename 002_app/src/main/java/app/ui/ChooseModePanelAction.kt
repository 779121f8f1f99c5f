/*
 * Handles the confirm callback of the mode-selection panel: it logs and tracks the chosen match
 * type, then reports a "model_panel_click_next" event with the type, whether it was the default,
 * an invite hint and the selected gift. It then proceeds by type. For 1V1, 2V2, individual and 1VN
 * it opens the invite-mode panel and, only when that panel calls its first callback, runs
 * ChooseModeResult and starts matching. Catch-beans and take-the-stage do both at once. Any other
 * type is only logged.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

class ChooseModePanelAction(
    private val context: MatchRequest,
    private val matchTypeDefault: MatchType,
    private val launcher: CompetitionLauncher2,
    private val seats: List<CoHostUser>,
    private val response: MultiMatchPrepareResponse
) : Function4<MatchType, Boolean, String, Boolean, Unit> {
    override fun invoke(
        matchType: MatchType,
        isFromModeGuidePage: Boolean,
        mode: String,
        isSeatSelected: Boolean
    ) {
        Logger.i("CompetitionAnchorLauncher", "openChooseModePanel, confirm matchType=$matchType, isFromModeGuidePage=$isFromModeGuidePage")
        BattleTracker.multiPlay_matchType_confirm(matchType, mode, context.widget?.dataChannel.getChosenBookInfoFromPlayUsers(), isSeatSelected)

        // The count is read once, when the user confirms, from the linked users of the invite
        // request.
        val teamMemberCount = ServiceLocator.getInviteUsersRequest().getLinkedUsers(true).size
        MatchEventLogger().apply {
            // For example, 2V2 with three linked users reports need_invite_1_more = "1"; 2V2 with
            // two users, or 1V1 with three, reports "0".
            val isObviousInviteScene = matchType === MatchType.MATCH_TYPE_2V2
                && teamMemberCount == 3
            // is_default is true only when the confirmed type equals the type the panel was opened
            // with.
            val isDefaultMatchType = matchTypeDefault == matchType
            addParam(BattleMatchTypeNames.nameOf(matchType), "match_type", true)
            addParam(if (isObviousInviteScene) "1" else "0", "need_invite_1_more", true)
            EventLogger.putParam(params, "is_default", isDefaultMatchType, true)
            EventLogger.putParam(params, "selected_match_type", BattleMatchTypeNames.nameOf(matchType), true)
            // gift_id is added only when the selected gift id is found in the gift-mode list and
            // is above zero; a null list, no match or an id of 0 leaves the parameter out.
            MatchResultHolder.getGiftModes()?.firstOrNull {
                it.giftId == MatchResultHolder.selectedGiftId
            }?.giftId?.takeIf { it > 0L }?.let {
                EventLogger.putParam(params, "gift_id", it, true)
            }
        }.report("model_panel_click_next")

        // Built once before the branch, so every launching path applies the same seats, response
        // and guide-page flag, and always invokes it before startMatchModel(false).
        val innerAction = ChooseModeResult(context, seats, matchType, response, isFromModeGuidePage)
        when(matchType) {
            MatchType.MATCH_TYPE_1V1,
            MatchType.MATCH_TYPE_2V2,
            MatchType.MATCH_TYPE_INDIVIDUAL,
            MatchType.MATCH_TYPE_1VN -> {
                // The second lambda only logs, so if the invite panel takes that path, no match is
                // set up or started.
                launcher.showInviteModePanel(context.widget, {
                    innerAction.invoke()
                    launcher.startMatchModel(false)
                }, {
                    Logger.d("CompetitionAnchorLauncher", "openChooseModePanel")
                })
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                innerAction.invoke()
                launcher.startMatchModel(false)
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                innerAction.invoke()
                launcher.startMatchModel(false)
            }
            else -> {
                Logger.d("CompetitionAnchorLauncher", "openChooseModePanel , error unknow matchType = $matchType ")
            }
        }
    }
}
