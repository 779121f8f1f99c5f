/*
 * Contract for delivering integer updates to a callback, scoped to the given LifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ILiveDataObserver {
    void observe(LifecycleOwner owner, Function1<? super Integer, Unit> callback);
}
