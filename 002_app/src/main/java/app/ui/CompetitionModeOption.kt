/*
 * Team competition mode option. Visibility and eligibility read the matched-user count at call
 * time. A FlagStore counter, shared across instances, limits how often the option is shown.
 */
package app.ui

class CompetitionModeOption(
    val enabled: Boolean,
    val alwaysShow: Boolean,
    val matchOnly: Boolean,
    onSelect: (MatchType) -> Unit
) : CompetitionModeSource {

    val onSelect: (MatchType) -> Unit
    init {
        this.onSelect = onSelect
    }

    /**
     * Returns true while the counter is 0, 1 or 2, so the option stays under its limit for three
     * showings.
     */
    override fun isBelowShownLimit(): Boolean {
        return FlagStore.shownCount.getValue() < 3
    }

    override fun shouldShow(): Boolean {
        val currentMatchList = ServiceLocator18.matchService.getMatchedUsers(true)
        val currentCount = currentMatchList.size
        val flag = enabled
        if (flag && currentCount > 2) {
            // With three or more matched users, the option is shown if alwaysShow is set or
            // matchOnly is not; for example, alwaysShow=false with matchOnly=true gives false.
            return alwaysShow || !matchOnly
        }
        return false
    }

    override fun isEligible(): Boolean {
        val currentCount = ServiceLocator18.matchService.getMatchedUsers(true).size
        return currentCount >= 3 && enabled
    }

    override fun defaultMatchType(): MatchType {
        // Exactly three matched users defaults to 1vN, otherwise 2v2
        val int = ServiceLocator18.matchService.getMatchedUsers(true).size
        val flag = int == 3
        if (flag) {
            return MatchType.MATCH_TYPE_1VN
        }
        return MatchType.MATCH_TYPE_2V2
    }

    override fun createItem(): CompetitionModeItem {
        // onConfirm recomputes the type when it is clicked, so if the matched count changes after
        // the row is built, the callback may receive a different type than matchType.
        return CompetitionModeItem(
            title = ResourceUtils.getString(2131855151),
            description = ResourceUtils.getString(2131853594),
            iconName = "ttlive_icon_competition_choose_mode_team.png",
            actionText = ResourceUtils.getString(2131855155),
            matchType = defaultMatchType(),
            onConfirm = { onSelect(defaultMatchType()) }
        )
    }

    override fun incrementShownCount() {
        val shownCount = FlagStore.shownCount
        shownCount.setValue(shownCount.getValue() + 1)
    }
}
