/*
 * Observes tooltip state, lets the logic component react first and then republishes the same value
 * on the component's restLiveData, so observers of that LiveData see it only after the component
 * has handled it.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class InputEventForwardObserver<T> implements Observer<TooltipState2> {
    public final AICreationInputLogicComponent component;

    public InputEventForwardObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(TooltipState2 tooltipState2) {
        TooltipState2 tooltipState22 = tooltipState2;
        this.component.onTooltipStateChanged(tooltipState22);
        ((LiveData) this.component.restLiveData).setValue(tooltipState22);
    }
}
