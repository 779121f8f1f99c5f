/*
 * Panel type keyed "in_request_panel". Its single shared instance is the fallback panel for a
 * random-match success.
 */
package app.ui;

public final class InRequestPanelType extends PanelType {
    public static final InRequestPanelType INSTANCE = new InRequestPanelType();

    public InRequestPanelType() {
        super("in_request_panel");
    }
}
