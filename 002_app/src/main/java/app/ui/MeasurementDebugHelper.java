/*
 * Reads the measurement module singleton and the app's debug flag for the given event and produces
 * no output.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules;

public final class MeasurementDebugHelper {

    public static void logMeasurement(MeasurementState2 state, MeasurementTracker tracker, AdEvent event, String source) {
        MeasurementDependencyModules.INSTANCE.getClass();
        AppSettingsProvider.getInstance().isDebug();
    }
}
