/*
 * Reads the int setting "ab_precise_exposure_repo_version" once, when this interface is
 * initialized, because interface fields are implicitly public static final.
 */
package app.ui;

public interface AbPreciseExposureRepoVersionFlag {
	int value = SettingsManager2.getInstance().getInt(31744, 2, "ab_precise_exposure_repo_version", true);
}
