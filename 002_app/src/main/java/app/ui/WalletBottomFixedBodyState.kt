/*
 * Holds the wallet bottom body's visible slots, per-slot UI state, internal flags and held
 * recharge event.
 */
package app.ui

data class WalletBottomFixedBodyState(
    val visibleSlots: Set<SlotComponentType> = emptySet(),
    val slotUis: Map<SlotComponentType, ColorState<AssetData>> = emptyMap(),
    val internalState: WalletBottomFixedBodyInternalState = WalletBottomFixedBodyInternalState(),
    val rechargeEvent: ValueHolder<RechargeEvent?> = ValueHolder(null)
) : ViewModelState {
    fun getSlotUi(slot: SlotComponentType): ColorState<AssetData> =
        slotUis[slot] ?: ColorStateEmpty

    /**
     * Returns a new state in which this slot's UI is added or replaced; the current map is left
     * unchanged.
     */
    fun withSlotUi(slot: SlotComponentType, ui: ColorState<AssetData>): WalletBottomFixedBodyState =
        copy(slotUis = slotUis + (slot to ui))
}
