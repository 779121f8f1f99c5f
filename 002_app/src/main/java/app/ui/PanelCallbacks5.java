/*
 * Declares how a panel of EditEntrySource items is shown, bound, selected, removed and cleared,
 * and how its count, selection, visibility, loading and animation state are queried.
 */
package app.ui;

public interface PanelCallbacks5 {
    void showItem(EditEntrySource item, boolean animated, boolean instant, int duration);
    void release();
    boolean isEnabled();
    int getItemCount();
    void bindItem(EditEntrySource item, int index);
    void clearItems();
    void selectItem(EditEntrySource item);
    void refresh();
    void collapse();
    boolean isLoading();
    void removeItem(EditEntrySource item);
    int getSelectedIndex();
    void reset();
    int getVisibleCount();
    boolean isAnimating();
    boolean isVisible();
}
