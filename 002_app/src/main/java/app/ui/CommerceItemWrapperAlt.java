/*
 * Keeps a popup owner and answers id with the constant zero, whatever that owner holds.
 */
package app.ui;

public class CommerceItemWrapperAlt implements ProductHandler {
    public final PopupOwner<PopupCardData> popupOwner;

    public CommerceItemWrapperAlt(PopupOwner<PopupCardData> popupOwner) {
        this.popupOwner = popupOwner;
    }

    @Override
    public int id() {
        return 0;
    }
}
