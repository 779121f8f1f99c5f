/*
 * Ecommerce event whose only behavior is fixing the name tiktokec_button_click on its base.
 */
package app.ui;

public final class ButtonClickEvent2 extends EcomEventBase {
    public ButtonClickEvent2() {
        super("tiktokec_button_click");
    }
}
