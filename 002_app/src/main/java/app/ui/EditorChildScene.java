/*
 * Panel action handler that stores its PanelLoader publicly and otherwise defers prepare to its
 * parent.
 */
package app.ui;

public final class EditorChildScene extends PanelActionHandler {

    public final PanelLoader loader;

    public EditorChildScene(PanelLoader loader) {
        super(loader);
        this.loader = loader;
    }

    @Override
    public final void prepare() {
        super.prepare();
    }
}
