/*
 * Copies the state, enabling it only when flag is true, not null.
 */
package app.ui

class COPYWITHBOOLEANFLAG(val flag: Boolean?) : (PanelState) -> PanelState {

    public override fun invoke(state: PanelState): PanelState {
        return state.copy(enabled = flag == true)
    }
}
