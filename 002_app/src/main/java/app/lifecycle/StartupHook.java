/*
 * Lifecycle callback that forwards to the shared StartupManager for the MAIN step. onCreate
 * dispatches through the instance, and onInactive calls the static dispatchNow with false.
 */
package app.lifecycle;

import app.startup.StartupManager;
import app.ui.LifecycleCallback;
import app.ui.StartupPhase;

public final class StartupHook implements LifecycleCallback {
    
    public static final StartupHook INSTANCE = new StartupHook();

    public StartupHook() {
    }

    @Override
    public void onCreate() {
        StartupManager.instance.dispatch(StartupPhase.Step.MAIN);
    }

    @Override
    public void onInactive() {
        StartupManager manager = StartupManager.instance;
        StartupManager.dispatchNow(StartupPhase.Step.MAIN, false);
    }
}
