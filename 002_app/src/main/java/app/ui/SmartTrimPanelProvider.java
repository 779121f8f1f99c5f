/*
 * Canvas panel provider for smart trim. createRouteKey wraps the host in a PanelContext4 named
 * smart_trim_panel, and createRootScene returns a new SmartTrimRootScene on every call, so no
 * scene instance is reused between openings.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.video.trim.SmartTrimRootScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene;

import kotlin.Unit;

public final class SmartTrimPanelProvider
extends CanvasPanelProvider {
    @Override
    public final MagicTimer createRouteKey(EditorHost3 editorHost3) {
        return new PanelContext4(editorHost3);
    }

    @Override
    public final BaseCanvasPanelRootScene<PanelContext4, Unit> createRootScene() {
        return new SmartTrimRootScene();
    }
}
