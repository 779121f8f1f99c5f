/*
 * Reads the int setting "precise_exposure_strategy" once, when this interface is initialized,
 * because interface fields are implicitly static final.
 */
package app.ui;

public interface PreciseExposureStrategyFlag {
	int value = SettingsManager2.getInstance().getInt(31744, 0, "precise_exposure_strategy", true);
}
