/*
 * Check listener that, on every change, writes the fixed value it was built with into the LiveData
 * and passes the same value to an optional callback.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MutableLiveData<Integer> liveData;
    public final int value;
    public final Function1<Integer, Unit> callback;

    public ValueSettingCheckListener(MutableLiveData<Integer> liveData, int value,
                                     Function1<? super Integer, Unit> callback) {
        this.liveData = liveData;
        this.value = value;
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked flag is ignored, so unchecking also writes the value. setValue must run on
        // the main thread, where check-change callbacks are normally delivered.
        liveData.setValue(value);
        Function1<Integer, Unit> cb = callback;
        // When the callback is null, only the LiveData is updated.
        if (cb != null) {
            cb.invoke(value);
        }
    }
}
