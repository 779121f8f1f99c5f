/*
 * Route key that binds a host to the fixed name smart_trim_panel through MagicTimer.
 */
package app.ui;

public final class PanelContext4
extends MagicTimer {
    public PanelContext4(EditorHost3 editorHost3) {
        super(editorHost3, "smart_trim_panel");
    }
}
