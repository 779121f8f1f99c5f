/*
 * Callbacks a panel fires on show, dismiss, expansion, fullscreen change and page selection.
 */
package app.ui;

public interface PanelCallbacks {

    void onDismiss();

    void onExpanded(boolean b);

    void onFullscreen(boolean newFullscreen);

    void onPageSelected(int index);

    void onShow();
}
