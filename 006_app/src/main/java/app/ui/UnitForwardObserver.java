/*
 * Observer that ignores the changed value and posts Unit to host.refreshEvent on every change,
 * turning any emission into a refresh signal.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class UnitForwardObserver<T> implements Observer {
    public final PortraitViewModel host;

    public UnitForwardObserver(PortraitViewModel portraitViewModel) {
        this.host = portraitViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ((LiveData) this.host.refreshEvent).setValue(Unit.INSTANCE);
    }
}
