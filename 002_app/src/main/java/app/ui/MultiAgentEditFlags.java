/*
 * Reads whether multi-agent editing is turned on from a boolean setting.
 */
package app.ui;

public final class MultiAgentEditFlags {

    /**
     * Whether multi-agent editing is enabled.
     */
    public static final boolean isMultiAgentEditEnabled() {
        return SettingsManager2.getInstance()
                .getBoolean(31744, "auto_pick_enable_multi_agent_edit", true, true);
    }
}
