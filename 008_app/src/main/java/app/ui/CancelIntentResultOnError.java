/*
 * Error callback that ignores the Throwable it receives and unregisters the activity result
 * launcher held in a shared reference.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelIntentResultOnError extends Lambda implements Function1<Throwable, Unit> {
    /**
     * A reference cell shared with the code that built this callback; it is read at call time, so
     * a launcher stored after construction is still found.
     */
    public final ObjectRef<ActivityResultLauncher<Intent>> resultHolder;
    @Override
    public final Object invoke(final Object o) {
        final ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher)this.resultHolder.element;
        // If no launcher has been stored yet, the callback does nothing.
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        return Unit.INSTANCE;
    }

    public CancelIntentResultOnError(final ObjectRef<ActivityResultLauncher<Intent>> objectRef) {
        super(1);
        this.resultHolder = objectRef;
    }
}
