/*
 * Callbacks from playbook item rows to their host: a click on the action, and a change in loading
 * state.
 */
package app.ui;

/**
 * 玩法交互监听器
 */
public interface PlaybookInteractionListener {
    void onActionClicked();
    void onLoadingChanged(boolean isLoading);
}
