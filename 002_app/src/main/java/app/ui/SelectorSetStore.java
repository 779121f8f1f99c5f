/*
 * Stores contact items, reporting the count, all items and the selected subset, plus selection and
 * loading setters.
 */
package app.ui;

import java.util.Set;

public interface SelectorSetStore {
    int getCount();

    Set<ContactItem> getAllItems();

    Set<ContactItem> getSelectedItems();

    void setSelection(boolean refreshAll, Set items);

    void setLoading(boolean loading);
}
