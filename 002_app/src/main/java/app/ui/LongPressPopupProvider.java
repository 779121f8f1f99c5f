/*
 * Receiver for popup events: an action string, or an opening position with item lists.
 */
package app.ui;

import java.util.List;

public interface LongPressPopupProvider {
    void onPopupAction(String action);
    void onPopupOpen(int x, int y, String label, List<String> items, List<String> extraItems);
}
