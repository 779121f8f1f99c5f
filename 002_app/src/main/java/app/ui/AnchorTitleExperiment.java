package app.ui;

/**
 * Setting gate for formatting anchor titles by type.
 */
public final class AnchorTitleExperiment {

    /** Whether the "anchor_title_with_type" setting equals 1. */
    public static final boolean isAnchorTitleWithTypeEnabled() {
        // Only exactly 1 enables; the default 0 or any other value disables.
        return 1 == SettingsManager.getInstance().getIntValue(31744, 0, "anchor_title_with_type", true);
    }
}
