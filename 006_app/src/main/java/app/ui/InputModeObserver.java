/*
 * Observes input mode and applies each emitted mode to the input box view, looking up the view
 * from the component on every change.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class InputModeObserver<T> implements Observer<InputMode> {
    public final AICreationInputLogicComponent component;

    public InputModeObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(InputMode inputMode) {
        InputMode inputMode2 = inputMode;
        this.component.getInputBoxView().setInputMode(inputMode2);
    }
}
