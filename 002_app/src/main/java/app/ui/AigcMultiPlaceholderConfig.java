package app.ui;

/** Settings key holder for the multi-placeholder config. */
@SettingKey("tako_aigc_muilti_placeholder")
public final class AigcMultiPlaceholderConfig {
    /**
     * Single shared instance that carries the SettingKey annotation and holds no fields.
     */
    public static final AigcMultiPlaceholderConfig instance = new AigcMultiPlaceholderConfig();
}
