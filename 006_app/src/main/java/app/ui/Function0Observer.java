/*
 * Observer that ignores the changed value and runs the stored zero-argument callback on every
 * change, including changes to null.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Observer<T> implements Observer {
    public final Function0<Unit> callback;

    public Function0Observer(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke();
    }
}
