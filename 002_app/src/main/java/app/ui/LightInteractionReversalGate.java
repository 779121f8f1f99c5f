package app.ui;

public final class LightInteractionReversalGate {
    public static boolean isReversalEnabled() {
        // Enabled only for setting values 1 and 3. The setting is read up to twice per call.
        return ExperimentSettings.getInstance().getIntValue(31744, 0, "tt_dm_light_interaction_reversal", false) == 1
                || ExperimentSettings.getInstance().getIntValue(31744, 0, "tt_dm_light_interaction_reversal", false) == 3;
    }
}
