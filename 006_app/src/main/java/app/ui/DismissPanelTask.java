/*
 * Panel task whose dismiss hides the host scene's editor panel by setting it not visible.
 */
package app.ui;

public final class DismissPanelTask extends PanelTask {
    public final PanelScene panelHost;

    @Override // app.ui.PanelTask
    public final void dismiss() {
        EditorPanelView3 editorPanelView3 = this.panelHost.editorPanel;
        // With no editor panel attached, dismiss does nothing.
        if (editorPanelView3 != null) {
            editorPanelView3.setVisible(false);
        }
    }

    public DismissPanelTask(PanelScene panelScene) {
        this.panelHost = panelScene;
    }
}
