/*
 * Launches the spark launcher and then, when its flag is on, initializes LynxAnimaX, all between
 * trace markers.
 */
package app.ui;

import com.lynx.animax.util.LynxAnimaX;

public final class LynxAnimaXInitTask implements Runnable {
    public static final LynxAnimaXInitTask INSTANCE = new LynxAnimaXInitTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("HybridKitConfigTask@bec7.run$8$45");
        try {
            SparkLauncher launcher = SparkLauncherHolder.launcher;
            launcher.getClass();
            LazyValue<HybridEnvironment> lazyInstance = HybridEnvironment.lazyInstance;
            // When app dependencies are ready, the launch runs directly. Otherwise it runs while
            // holding the launcher's monitor, so it cannot overlap with other code synchronized on
            // the same launcher.
            if (AppDependencies.isInitialized()) {
                SparkLauncher.launchDirectly();
            } else {
                // Not yet initialized: launch while holding the launcher's lock
                synchronized (launcher) {
                    SparkLauncher.launch();
                }
            }
            if ((Boolean) LynxAnimaXEnabledFlag.enabled.getValue()) {
                LynxAnimaX.inst().init();
            }
        } catch (Throwable th) {
            // Ignorable errors are dropped here, and any other error propagates out of run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HybridKitConfigTask@bec7.run$8$45");
    }
}
