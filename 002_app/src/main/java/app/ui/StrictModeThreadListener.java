/*
 * StrictMode thread-policy listener that sends violations to the error logger. It limits reports
 * using the last report time kept on the owning app initializer.
 */
package app.ui;

import android.os.StrictMode;
import android.os.strictmode.Violation;

public final class StrictModeThreadListener implements StrictMode.OnThreadViolationListener {
    public final AppInitializer owner;

    public StrictModeThreadListener(AppInitializer appInitializer) {
        this.owner = appInitializer;
    }

    @Override // android.os.StrictMode.OnThreadViolationListener
    public final void onThreadViolation(Violation violation) {
        // Throws NullPointerException here when the owner is null, before its fields are read.
        this.owner.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Report at most once per second
        if (currentTimeMillis - this.owner.lastViolationTime > 1000) {
            // The gap must be strictly greater than 1000 ms. With a last report at 5000, a
            // violation at 6000 is dropped and one at 6001 is reported and becomes the new base;
            // dropped violations leave the base unchanged.
            this.owner.lastViolationTime = currentTimeMillis;
            ErrorLogger.reportThrowable(violation, "StrictMode-ThreadPolicy-Violation");
        }
    }
}
