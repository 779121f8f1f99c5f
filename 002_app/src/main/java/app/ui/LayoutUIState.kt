/*
 * Immutable pairing of a LayoutState with an ordered list of PosIdentity positions, with
 * DEFAULT_INDEX fixed at 0.
 */
package app.ui

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity

data class LayoutUIState(
    val layoutState: LayoutState,

    val uiPositions: List<PosIdentity>
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
