package app.ui;

/**
 * Completion panel experiment configuration.
 */
public final class CompletionPanelExperiment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns true when the "mae_completion_default_panel" setting equals 2.
     */
    public static boolean isCompletionPanelEnabled() {
        // Read anew on every call; any value but 2 returns false.
        return SettingsManager.getInstance().getIntValue(31744, 1, "mae_completion_default_panel", true) == 2;
    }
}
