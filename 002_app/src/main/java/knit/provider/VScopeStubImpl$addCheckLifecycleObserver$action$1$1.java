/*
 * Lifecycle observer that forces a provider's value once its owner reaches at least CREATED, then
 * unregisters itself so it acts only once. A failure while reading the value is rethrown, so it
 * surfaces at setup rather than being lost inside the callback.
 */
package knit.provider;

import app.ui.ValueProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class VScopeStubImpl$addCheckLifecycleObserver$action$1$1 implements LifecycleEventObserver {
    public final LifecycleOwner $owner;
    public final ValueProvider<Object> $provider;
    public final Exception $exception;

    public VScopeStubImpl$addCheckLifecycleObserver$action$1$1(LifecycleOwner lifecycleOwner, ValueProvider<Object> valueProvider, Exception exception) {
        this.$owner = lifecycleOwner;
        this.$provider = valueProvider;
        this.$exception = exception;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Checked on every event; events while the owner is below CREATED are ignored and the
        // observer stays registered.
        if (this.$owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            // Removed before getValue, so a throwing provider still leaves the observer
            // unregistered and it is not retried on later events.
            this.$owner.getLifecycle().removeObserver(this);
            try {
                this.$provider.getValue();
            } catch (Throwable throwable) {
                 // Rethrow with the stack trace captured when the observer was added
                 Exception exception = new Exception(throwable);
                 exception.setStackTrace(this.$exception.getStackTrace());
                 // rethrow never returns; the throw only tells the compiler this path ends here.
                 throw rethrow(exception);
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the wrapping Exception is thrown unchanged
        // even though no throws clause names it.
        throw (T) thrown;
    }
}
