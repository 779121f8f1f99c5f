/*
 * Observer that pushes every value it sees into the view model's progressLiveData with setValue,
 * on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarder4<T> implements Observer {
    public final PortraitViewModel owner;

    public LiveDataForwarder4(PortraitViewModel portraitViewModel) {
        this.owner = portraitViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        ((MutableLiveData) this.owner.progressLiveData).setValue(t);
    }
}
