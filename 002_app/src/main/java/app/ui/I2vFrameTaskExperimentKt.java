/*
 * Exposes the i2v_frame_task_experiment boolean from SettingsManager as a static check.
 */
package app.ui;

public final class I2vFrameTaskExperimentKt {
    public static final boolean isI2vFrameTaskEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "i2v_frame_task_experiment", true, false);
    }
}
