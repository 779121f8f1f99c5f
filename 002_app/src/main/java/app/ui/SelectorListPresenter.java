/*
 * Presents a contact list and exposes per-contact selection operations, along with the list's
 * state object.
 */
package app.ui;

public interface SelectorListPresenter extends Broadcastable, MixStudioEventDispatcher {

    ContactListState getListVm();

    boolean isSelected(ContactItem contact);

    void setSelected(ContactItem contact, boolean selected);

    void select(ContactItem contact);

    void deselect(ContactItem contact);

    void toggle(ContactItem contact);
}
