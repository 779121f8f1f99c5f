/*
 * Ecommerce event whose only behavior is fixing the name tiktokec_button_show on its base.
 */
package app.ui;

public final class ButtonShowEvent extends EcomEventBase {
    public ButtonShowEvent() {
        super("tiktokec_button_show");
    }
}
