package app.ui;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds a MutableLiveData instance.
 */
public final class LiveDataHolder3<T> {
    /**
     * The underlying LiveData instance.
     */
    public final MutableLiveData<T> liveData = new MutableLiveData<>();
}
