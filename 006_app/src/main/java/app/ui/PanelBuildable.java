/*
 * Tool component built with PanelConfigBuilder that exposes its search element panel.
 */
package app.ui;

public interface PanelBuildable extends AigcToolComponent<PanelConfigBuilder, PanelBuildable> {
    public static final AigcToolDefault DEFAULT = AigcToolDefault.INSTANCE;

    SearchElementPanel getPanel();
}
