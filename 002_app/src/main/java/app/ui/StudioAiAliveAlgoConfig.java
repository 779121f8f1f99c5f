package app.ui;

public final class StudioAiAliveAlgoConfig {
    public static final int STABLE = 0;

    /** The new alive algo is enabled when a request key is configured. */
    public static boolean isNewAliveAlgoEnabled() {
        // Any non-empty value turns the algo on, and the content of the key is not checked.
        return SettingsManager.getInstance().getString(31744, "studio_ai_alive_new_algo_req_key", "", true).length() > 0;
    }
}
