/*
 * Reads an integer setting with default 0, and only the value 1 enables the creation model.
 */
package app.ui;

public final class CreationModelConfig {
    public static final boolean isCreationModelEnabled() {
        int num = SettingsManager2.getInstance().getInt(31744, 0, "enable_creationmodel_phase_1", true);
        return num == 1;
    }
}
