/*
 * Runnable that starts the advanced feature of a profile header component inside a named trace
 * section, letting ExceptionFilter decide whether a throwable from startAdvancedFeature is
 * swallowed or rethrown.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

public final class AdvancedFeatureStartRunnable implements Runnable {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    public AdvancedFeatureStartRunnable(ProfileHeaderAdvancedFeatureBaseComponent profileHeaderAdvancedFeatureBaseComponent) {
        this.component = profileHeaderAdvancedFeatureBaseComponent;
    }

    public final void run() {
        TraceLogger.beginSection("ProfileHeaderAdvancedFeatureBaseComponent@c75a.onCreate$5");
        try {
            this.component.startAdvancedFeature();
        } catch (Throwable th) {
            // A throwable that ExceptionFilter.isHandled reports as handled is dropped, so run
            // returns normally and the trace section is still ended.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileHeaderAdvancedFeatureBaseComponent@c75a.onCreate$5");
    }
}
