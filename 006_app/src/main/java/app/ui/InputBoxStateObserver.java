/*
 * Observes dynamic hint state and applies each emitted value, null included, to the input box
 * view's hint, fetching the view from the component on every change instead of caching it.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class InputBoxStateObserver<T> implements Observer<DynamicHintState> {
    public final AICreationInputLogicComponent component;

    public InputBoxStateObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(DynamicHintState dynamicHintState) {
        DynamicHintState dynamicHintState2 = dynamicHintState;
        InputBoxView inputBoxView = this.component.getInputBoxView();
        inputBoxView.setHintState(dynamicHintState2);
    }
}
