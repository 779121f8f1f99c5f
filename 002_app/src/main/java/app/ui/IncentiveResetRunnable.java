/*
 * Runnable that, inside a trace section, sends event 4 to an IncentiveManager and then clears the
 * manager's device config listener field.
 */
package app.ui;

import com.ss.android.ugc.aweme.specact.touchpoints.manager.IncentiveManager;

public final class IncentiveResetRunnable implements Runnable {
    public final IncentiveManager manager;

    public IncentiveResetRunnable(IncentiveManager incentiveManager) {
        this.manager = incentiveManager;
    }

    public final void run() {
        TraceLogger.beginSection("IncentiveManager@b826.deviceConfigUpdateListener$1$onDeviceRegistrationInfoChanged$1");
        try {
            // The listener is cleared only after handleEvent returns, so if handleEvent throws,
            // the listener stays set.
            this.manager.handleEvent(4);
            this.manager.deviceConfigListener = null;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("IncentiveManager@b826.deviceConfigUpdateListener$1$onDeviceRegistrationInfoChanged$1");
    }
}
