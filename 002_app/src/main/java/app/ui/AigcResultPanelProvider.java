/*
 * Panel provider that pairs an AigcResultPanel route key, named aigc_result_panel, with a new
 * CardPanel root scene.
 */
package app.ui;

import kotlin.Unit;

public final class AigcResultPanelProvider
extends PanelProvider {
    @Override
    public final MagicTimer createRouteKey(EditorHost3 editorHost3) {
        return new AigcResultPanel(editorHost3);
    }

    @Override
    public final BaseComponent3<AigcResultPanel, Unit> createRootScene() {
        return new CardPanel();
    }
}
