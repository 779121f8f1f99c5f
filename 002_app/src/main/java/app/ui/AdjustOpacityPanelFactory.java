/*
 * Panel factory: createPanel builds an ActivityRouteKey for the given host under the
 * "adjust_opacity_panel" key, and createController pairs it with a FilterPanelSmall controller.
 */
package app.ui;

import kotlin.Unit;

public final class AdjustOpacityPanelFactory extends BasePanelFactory<ActivityRouteKey, Unit> {
    @Override
    public final ActivityRouteKey createPanel(EditorHost3 editorHost) {
        return new ActivityRouteKey(editorHost, "adjust_opacity_panel");
    }

    @Override
    public final BaseComponent3<ActivityRouteKey, Unit> createController() {
        return new FilterPanelSmall();
    }
}
