/*
 * Component interface for a preview panel that can show, hide, refresh, dismiss and report whether
 * it is showing.
 */
package app.ui;

public interface PreviewPanel extends ApiComponent {
    boolean isShowing();

    void refresh();

    void dismiss();

    void hide();

    void show();
}
