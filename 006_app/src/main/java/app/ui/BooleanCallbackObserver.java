/*
 * Observer that passes each changed value straight to a Boolean callback. The value is not
 * checked, so the observed LiveData must emit Booleans.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackObserver<T> implements Observer {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackObserver(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Function1) this.callback).invoke(obj);
    }
}
