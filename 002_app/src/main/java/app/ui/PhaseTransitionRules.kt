/*
 * Keeps a table of PK phase transitions, each paired with a check, and answers whether a move
 * between two states is blocked.
 */
package app.ui

object PhaseTransitionRules {
    @JvmField
    val transitionChecks: Map<Pair<PkState, PkState>, () -> Boolean>

    init {
        val punishStart = PkState.PUNISH_START
        val settleStart = PkState.SETTLE_START
        val draw = PkState.DRAW
        val matchEnd = PkState.MATCH_END
        transitionChecks = MapHelper.mapOfPairs(
            Pair(Pair(punishStart, settleStart), { true }),
            Pair(Pair(punishStart, draw), { true }),
            Pair(Pair(draw, settleStart), { true }),
            Pair(Pair(matchEnd, settleStart), { true }),
            Pair(Pair(matchEnd, punishStart), { true }),
            Pair(Pair(matchEnd, draw), { true }),
            Pair(Pair(PkState.NONE, matchEnd), { true }),
        )
    }

    // A transition is blocked only when a check is registered for it and that check fails.
    @JvmStatic
    fun isTransitionBlocked(from: PkState, to: PkState): Boolean {
        val check = transitionChecks[Pair(from, to)]
        // Every registered check returns true and unregistered pairs have no check. So, for
        // example, both PUNISH_START to SETTLE_START and SETTLE_START to PUNISH_START give false.
        return check != null && !check.invoke()
    }
}
