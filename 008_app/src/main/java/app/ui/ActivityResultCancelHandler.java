/*
 * Unregisters an activity result launcher when invoked with a Throwable, for example as a
 * cancellation handler; the throwable itself is ignored.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultCancelHandler extends LambdaBase implements Function1<Throwable, Unit> {
    public final ObjectRef<ActivityResultLauncher<Intent>> launcherRef;

    public ActivityResultCancelHandler(ObjectRef<ActivityResultLauncher<Intent>> launcherRef) {
        super(1);
        this.launcherRef = launcherRef;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The launcher is read from the shared ref at call time, so one stored after construction
        // is still unregistered; a null element is skipped.
        ActivityResultLauncher<Intent> launcher = launcherRef.element;
        if (launcher != null) {
            launcher.unregister();
        }
        return Unit.INSTANCE;
    }
}
