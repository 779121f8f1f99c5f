/*
 * Holds a list of selected ContactModel items that can be read, replaced, refreshed and tested for
 * emptiness.
 */
package app.ui;

import java.util.List;

public interface SelectedItemsHolder {
    boolean isEmpty();

    void refresh();

    List<ContactModel> getItems();

    void setItems(List<? extends ContactModel> items);
}
