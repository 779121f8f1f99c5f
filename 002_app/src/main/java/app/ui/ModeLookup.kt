package app.ui

/**
 * Finds the mode whose DSL value equals [dsl]; null when [dsl] is null or matches no mode.
 */
fun findModeByDsl(dsl: String?): MatchType2? = when {
    // With several modes sharing one DSL value, the first in declaration order wins.
    dsl == null -> null
    else -> MatchType2.values().firstOrNull { it.dslValue == dsl }
}
