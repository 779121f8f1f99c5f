/*
 * Panel contract for showing, hiding, confirming, list refresh, index and duration.
 */
package app.ui;

public interface StatefulPanel extends ApiComponent {

    void setDuration(int duration);
    void clearSelection();
    void confirm();
    void hide();
    void show();
    void refreshList();
    void setIndex(int i);

}
