/*
 * Forwards tag, clear, result callback and event calls to the held PresenterDelegate. Before
 * passing them on, it wraps a Kotlin function in a ResultCallbackAdapter and replaces a null extra
 * string with an empty string.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresenterBridge implements ControllerListener {
    public final PresenterDelegate delegate;

    public final void clear() {
        delegate.clear();
    }

    public PresenterBridge(PresenterDelegate presenterDelegate) {
        this.delegate = presenterDelegate;
    }

    public final void setTag(String str) {
        delegate.setTag(str);
    }

    public final void setResultCallback(Function1<? super Integer, Unit> function) {
        // Each call creates a new adapter, so the delegate receives a different callback object
        // every time.
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(function);
        delegate.setResultCallback(adapter);
    }

    public final void sendEvent(int type, int id, String payload, String extra) {
        // Only extra is defaulted. A null payload is passed through unchanged.
        String safe = (extra == null) ? "" : extra;
        delegate.sendEvent(type, id, payload, safe);
    }
}
