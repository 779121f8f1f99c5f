/*
 * Pairs a spring animator with the completion to report for one running move.
 */
package app.ui

internal data class ActiveSpringMove(
    val curve: SpringAnimator,
    val completion: MoveCompletion,
)
