/*
 * Component interface to release or reset a preview, select a tab index and reach its player.
 */
package app.ui;

public interface PreviewController5 extends ApiComponent {
    void release();

    void reset();

    NlePreviewPlayer getTabHolder();

    void setTabIndex(int index);
}
