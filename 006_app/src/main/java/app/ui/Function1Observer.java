/*
 * Observer that hands each changed value to a ScreenEvent callback. The value is passed unchecked,
 * so the observed LiveData must emit ScreenEvent values.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Function1Observer<T> implements Observer {
    public final Function1<ScreenEvent, Unit> callback;

    public Function1Observer(Function1<? super ScreenEvent, Unit> function1) {
        this.callback = (Function1<ScreenEvent, Unit>) function1;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Function1) this.callback).invoke(obj);
    }
}
