/*
 * Forwards observed list changes to a PovStreamController and reports DATA_READY whenever the
 * observed items are not empty.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class DataReadyObserver<T> implements Observer {
    public final PovStreamController owner;

    @Override
    public void onChanged(Object value) {
        ObservedValue observed = (ObservedValue) value;
        // An empty list sends nothing, and updateState may still drop DATA_READY through
        // readyGuard.
        if (!observed.items.isEmpty()) {
            owner.updateState(LoadState.DATA_READY);
        }
    }

    public DataReadyObserver(PovStreamController owner) {
        this.owner = owner;
    }
}
