/*
 * Republishes each received value unchanged into the view model's startOffsetLiveData through
 * setValue, so it must be called on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarder2<T> implements Observer {
    public final PortraitViewModel owner;

    public LiveDataForwarder2(PortraitViewModel portraitViewModel) {
        this.owner = portraitViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        ((MutableLiveData) this.owner.startOffsetLiveData).setValue(t);
    }
}
