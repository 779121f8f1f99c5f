/*
 * Hooks that show or hide the end page and toggle interactivity.
 */
package app.ui;

public interface EndPageHelperCallbacks {
    void hideEndPage();

    void setInteractive(boolean z);

    void showEndPage();
}
