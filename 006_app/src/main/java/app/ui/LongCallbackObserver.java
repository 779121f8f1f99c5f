/*
 * LiveData Observer that forwards each changed value unchanged to the wrapped LongValueCallback,
 * which it holds as a function of Long.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongCallbackObserver<T> implements Observer {
    public final Function1<Long, Unit> callback;

    public LongCallbackObserver(LongValueCallback function1) {
        this.callback = (Function1) function1;
    }

    @Override
    public final void onChanged(Object o) {
        ((Function1) this.callback).invoke(o);
    }
}
