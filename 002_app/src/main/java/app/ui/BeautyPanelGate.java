/*
 * Decides whether the beauty panel is off: a static override or a disabled resource panel switch
 * wins first; otherwise, while the experiment runs, the stored setting decides.
 */
package app.ui;

public final class BeautyPanelGate {

    public static boolean beautyPanelDisabled = false;

    public static boolean isBeautyPanelDisabled() {
        if (beautyPanelDisabled) return true;
        if (!ResourcePanelSwitch.isEnabled()) return true;
        if (BeautyPanelExperiment.isEnabled()) {
            boolean useMBeautyPanel = SettingsManager2.getInstance().getBooleanValue(31744, "studio_m_beauty_panel", true, false);
            Logger11.info(StringBuilderPool.release(StringBuilderPool.obtain().append("useMBeautyPanel: ").append(useMBeautyPanel)));
            // A stored false disables the panel.
            return !useMBeautyPanel;
        }
        return false;
    }
}
