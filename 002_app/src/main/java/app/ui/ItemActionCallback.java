/*
 * Callback taking an AppBarLayoutHost subtype and an int, returning nothing.
 */
package app.ui;

public interface ItemActionCallback<T extends AppBarLayoutHost> {
    void onItemAction(T t, int i);
}
