/*
 * Panel provider that builds a PromptEditRouteKey with null extra arguments as its route key and a
 * new NoBackgroundPanel as its root scene.
 */
package app.ui;

public final class SubPanelProvider
extends PanelProvider {
    @Override
    public final MagicTimer createRouteKey(EditorHost3 editorHost3) {
        return new PromptEditRouteKey(editorHost3, null, null);
    }

    @Override
    public final BaseComponent3<PromptEditRouteKey, PromptEditResult> createRootScene() {
        return new NoBackgroundPanel();
    }
}
