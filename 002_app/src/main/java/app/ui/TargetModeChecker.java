/*
 * Panel flag that is enabled only when the feature switch value equals 1; any other value disables
 * it.
 */
package app.ui;

public final class TargetModeChecker implements PanelFlagProvider {

    public TargetModeChecker() {
    }

    @Override
    public final boolean isEnabled() {
        int flag = ((Number) FeatureSwitchHolder.featureSwitch.getValue()).intValue();
        return flag == 1;
    }
}
