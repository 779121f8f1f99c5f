package app.ui;

public final class BulletinHybridSettings {
    /**
     * Returns whether hybrid base is enabled.
     */
    public static final boolean isHybridBaseEnabled() {
        // Nothing is cached here; each call queries SettingsManager2 again.
        return SettingsManager2.getInstance().getBoolean(31744, "bulletin_hybrid_base_setting", true, true);
    }
}
