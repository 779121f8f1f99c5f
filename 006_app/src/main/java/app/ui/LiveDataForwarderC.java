/*
 * Copies each value it observes onto the component's inputLiveData unchanged, so observers of that
 * LiveData receive whatever the attached source emits.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarderC<T> implements Observer<Object> {
    public final AICreationInputLogicComponent component;

    public LiveDataForwarderC(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(Object value) {
        ((LiveData) this.component.inputLiveData).setValue(value);
    }
}
