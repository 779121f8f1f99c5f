/*
 * Panel provider whose route key is a MagicTimer with an empty name for the given host and whose
 * root scene is a new LargePanel.
 */
package app.ui;

import kotlin.Unit;

public final class ScenePanelProvider
extends PanelProvider<MagicTimer, Unit> {
    @Override
    public final MagicTimer createRouteKey(EditorHost3 editorHost3) {
        return new MagicTimer(editorHost3, "");
    }

    @Override
    public final BaseComponent3<MagicTimer, Unit> createRootScene() {
        return new LargePanel();
    }
}
