package app.ui;

/**
 * Component interface for a panel that can be shown, hidden and moved to a page index.
 */
public interface PanelController6 extends ApiComponent {
    void setPageIndex(int index);

    void hide();

    void show();
}
