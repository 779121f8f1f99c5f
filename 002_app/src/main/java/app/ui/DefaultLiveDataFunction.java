/*
 * Zero-argument function that, on each call, builds a new MutableLiveData holding the integer 1
 * and returns it.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class DefaultLiveDataFunction extends Lambda implements Function0 {
    public DefaultLiveDataFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(1);
        return liveData;
    }
}
