/*
 * Observes creation state and passes each value, null included, to the logic component's
 * onCreationStateChanged, so all handling of that state stays in the component and this observer
 * holds nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class StateChangeObserver<T> implements Observer<CreationState> {
    public final AICreationInputLogicComponent component;

    public StateChangeObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(CreationState creationState) {
        CreationState creationState2 = creationState;
        AICreationInputLogicComponent aICreationInputLogicComponent = this.component;
        aICreationInputLogicComponent.onCreationStateChanged(creationState2);
    }
}
