package app.ui;

// Feature flag gate for the magic async flow in the editor.
public final class MagicAsyncEditorKt {
    public static boolean isMagicAsyncEnabled() {
        // The setting must be exactly 1; any other integer disables the feature. AbTestCheck is
        // only consulted when it is.
        return SettingsManager.getInstance().getInt(31744, 0, "studio_enable_magic_async_in_editor_pro", true) == 1 && AbTestCheck.isEnabled();
    }
}
