/*
 * Maps each of four record panel modes to its own config object when registerModes runs.
 */
package app.ui;

public final class PanelModeRegistrarA extends ModeStrategyRegistry {
    @Override
    public final void registerModes() {
        // Each call to registerModes creates fresh config instances.
        register(RecordPanelMode.DEFAULT, new DefaultModeConfig());
        register(RecordPanelMode.PERMISSION_PANEL_MODE, new PermissionPanelModeConfig());
        register(RecordPanelMode.RECORD_MODE, new RecordModeConfig());
        register(RecordPanelMode.BOTTOM_PANEL_MODE, new BottomPanelModeConfig());
    }
}
