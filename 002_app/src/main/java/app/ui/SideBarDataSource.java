/*
 * Contract for a keyed list of string items that can be cleared.
 */
package app.ui;

import java.util.List;

public interface SideBarDataSource {
    void clear();

    List<String> getItems();

    void setKey(String str);
}
