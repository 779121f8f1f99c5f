package app.ui;

import java.util.HashMap;

import lynx.LynxAppContext;

/**
 * Task that stops exposure detection with the given parameters.
 */
public final class StopExposureTask implements Runnable {
    public final LynxAppContext lynxContext;
    public final HashMap params;

    /**
     * Creates a task to stop exposure detection with the given parameters.
     *
     * @param contextO The Lynx context
     * @param paramsO Parameters passed on to stop the exposure
     */
    public StopExposureTask(LynxAppContext contextO, HashMap paramsO) {
        this.lynxContext = contextO;
        this.params = paramsO;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LynxContext@bef7.stopExposure$1");
        // Only throwables that CrashGuard reports as handled are swallowed; any other is rethrown.
        try {
            this.lynxContext.exposure.stopExposure(this.params);
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        // This runs only when the call completes or its throwable is handled.
        TraceHelper.endSection("LynxContext@bef7.stopExposure$1");
    }
}
