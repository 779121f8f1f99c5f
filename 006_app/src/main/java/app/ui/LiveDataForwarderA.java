/*
 * Republishes every observed value, of any type, on the component's inputLiveData, so that
 * LiveData mirrors whichever source this observer is attached to.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarderA<T> implements Observer<Object> {
    public final AICreationInputLogicComponent component;

    public LiveDataForwarderA(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(Object value) {
        ((LiveData) this.component.inputLiveData).setValue(value);
    }
}
