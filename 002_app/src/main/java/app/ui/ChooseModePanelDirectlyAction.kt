/*
 * Handles the confirm callback of the mode panel on the direct-launch path. It tracks the chosen
 * type together with the active playbook info. For 1V1, 2V2, individual and 1VN it opens the
 * invite-mode panel and, on that panel's first callback, runs MatchActionLambda and starts
 * matching. Catch-beans and take-the-stage run both immediately, and other types are only logged.
 * Unlike ChooseModePanelAction, it reports no panel-click event and gives the inner action no page
 * flag.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

class ChooseModePanelDirectlyAction(
    private val context: ChooseModeLaunch,
    private val launcher: CompetitionLauncher2,
    private val seats: List<CoHostUser>,
    private val response: MultiMatchPrepareResponse
) : Function4<MatchType, Boolean, String, Boolean, Unit> {
    override fun invoke(
        matchType: MatchType,
        isFromInviteModePage: Boolean,
        mode: String,
        isSeatSelected: Boolean
    ) {
        // Read once here and passed to the tracking call.
        val activePlaybook = context.widget?.dataChannel.getChosenBookInfoFromPlayUsers()
        Logger.i("CompetitionAnchorLauncher", "openChooseModePanelDirectly, confirm matchType=$matchType")
        BattleTracker.multiPlay_matchType_confirm(matchType, mode, activePlaybook, isSeatSelected)
        // Built with the request, seats, type and response; each launching branch invokes it
        // before startMatchModel(false).
        val innerAction = MatchActionLambda(context, seats, matchType, response)
        when(matchType) {
            MatchType.MATCH_TYPE_1V1,
            MatchType.MATCH_TYPE_2V2,
            MatchType.MATCH_TYPE_INDIVIDUAL,
            MatchType.MATCH_TYPE_1VN -> {
                // The first lambda runs only when the invite panel calls it; the second only logs
                // and starts nothing.
                launcher.showInviteModePanel(context.widget, {
                    innerAction.invoke()
                    launcher.startMatchModel(false)
                }, {
                    Logger.d("CompetitionAnchorLauncher", "openChooseModePanelDirectly")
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
                Logger.d("CompetitionAnchorLauncher", "openChooseModePanelDirectly , error unknow matchType = $matchType ")
            }
        }
    }
}
