/*
 * Copies each observed value into currentOffsetLiveData on the PortraitViewModel via setValue,
 * which requires the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarder3<T> implements Observer {
    public final PortraitViewModel owner;

    public LiveDataForwarder3(PortraitViewModel portraitViewModel) {
        this.owner = portraitViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        ((MutableLiveData) this.owner.currentOffsetLiveData).setValue(t);
    }
}
