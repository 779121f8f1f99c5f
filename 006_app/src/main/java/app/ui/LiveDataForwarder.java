/*
 * Observer that copies every received value into the PortraitViewModel's valueLiveData, cast to
 * MutableLiveData; as with any setValue, it must run on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarder<T> implements Observer {
    public final PortraitViewModel owner;

    public LiveDataForwarder(PortraitViewModel portraitViewModel) {
        this.owner = portraitViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        ((MutableLiveData) this.owner.valueLiveData).setValue(t);
    }
}
