/*
 * Registers the same four record panel modes as PanelModeRegistrarA, but with the second set of
 * config classes.
 */
package app.ui;

public final class PanelModeRegistrarB extends ModeStrategyRegistry {
    @Override
    public final void registerModes() {
        // Each call to registerModes creates fresh config instances.
        register(RecordPanelMode.DEFAULT, new DefaultModeConfig2());
        register(RecordPanelMode.PERMISSION_PANEL_MODE, new PermissionPanelModeConfig2());
        register(RecordPanelMode.RECORD_MODE, new RecordModeConfig2());
        register(RecordPanelMode.BOTTOM_PANEL_MODE, new BottomPanelModeConfig2());
    }
}
