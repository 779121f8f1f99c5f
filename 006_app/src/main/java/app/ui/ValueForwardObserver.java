/*
 * Observer that copies each changed value, unchanged and unchecked, into host.forwardedData
 * through setValue, which must run on the main thread.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ValueForwardObserver<T> implements Observer {
    public final PortraitViewModel host;

    public ValueForwardObserver(PortraitViewModel portraitViewModel) {
        this.host = portraitViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ((LiveData) this.host.forwardedData).setValue(obj);
    }
}
