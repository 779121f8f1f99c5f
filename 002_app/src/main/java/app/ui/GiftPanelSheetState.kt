/*
 * Configures PanelConfig10 with first argument 1, forwarding the state and config callbacks and
 * pairing the action callback and slot id with the initial height.
 */
package app.ui

import kotlin.jvm.internal.AwS134S0101000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1

class GiftPanelSheetState(
    initialHeight: Long?,
    onAction: (Boolean) -> Unit,
    onState: () -> Unit,
    onConfig: () -> Unit,
    slotId: Int
) : PanelConfig10(
    1,
    AwS418S0200000_22_I1(initialHeight, onAction, 45),
    onState,
    onConfig,
    AwS134S0101000_22_I1(slotId, initialHeight, 6)
)
