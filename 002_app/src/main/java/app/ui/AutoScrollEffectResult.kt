/*
 * Carries effects from an auto-scroll step plus a consumed-creator-id flag.
 */
package app.ui

data class AutoScrollEffectResult(
    val effects: List<Effect2> = emptyList(),
    val consumedTargetCreatorId: Boolean = false
)
