/*
 * Observable view flags held as MutableLiveData, starting with visible true, folded false and
 * selected page 0.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class ViewState5 {
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData<Boolean> folded = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Integer> selectedPage = new MutableLiveData<>(Integer.valueOf(0));
}
