/*
 * Callback contract for a long-press popup: show, dismiss, chosen action and popup state.
 */
package app.ui;

public interface LongPressCallback {
    void onDismiss();

    void onShow(boolean animate);

    PopupSession getPopupState();

    void onAction(GameActionType action);
}
