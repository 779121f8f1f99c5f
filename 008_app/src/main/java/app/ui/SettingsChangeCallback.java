/*
 * One-argument callback that unboxes its Boolean argument without using the value, then launches
 * SettingsCoroutine in a new scope created from IoScheduler.instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsChangeCallback extends LambdaBase implements Function1 {

    public SettingsChangeCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).booleanValue();
        DispatchQueue queue = IoDispatcher.io;
        SettingsCoroutine coroutine = new SettingsCoroutine(null);
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoScheduler.instance), null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
