/*
 * Route key that passes the host and the fixed name aigc_result_panel to MagicTimer.
 */
package app.ui;

public final class AigcResultPanel
extends MagicTimer {
    public AigcResultPanel(EditorHost3 editorHost3) {
        super(editorHost3, "aigc_result_panel");
    }
}
