/*
 * Observes tooltip state and hands each new value, null included, straight to the owning logic
 * component's onTooltipStateChanged, so all tooltip handling stays in the component and this
 * observer holds no state.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class InputBoxEventObserver<T> implements Observer<TooltipState2> {
    public final AICreationInputLogicComponent component;

    public InputBoxEventObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(TooltipState2 tooltipState2) {
        TooltipState2 tooltipState22 = tooltipState2;
        AICreationInputLogicComponent aICreationInputLogicComponent = this.component;
        aICreationInputLogicComponent.onTooltipStateChanged(tooltipState22);
    }
}
