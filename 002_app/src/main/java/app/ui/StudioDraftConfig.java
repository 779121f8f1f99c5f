package app.ui;

/**
 * Studio draft behavior controlled by the setting "studio_disable_draft_version_increment".
 */
public final class StudioDraftConfig {

    /** Whether the "studio_disable_draft_version_increment" setting is non-zero. */
    public static final boolean isDraftVersionIncrementDisabled() {
        // Any non-zero value counts, not only 1; the default 0 returns false.
        return 0 != SettingsManager.getInstance().getIntValue(31744, 0, "studio_disable_draft_version_increment", true);
    }
}
