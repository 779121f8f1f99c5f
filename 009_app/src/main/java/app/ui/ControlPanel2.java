/*
 * Contract for a control panel whose visibility can be toggled and observed.
 */
package app.ui;

public interface ControlPanel2 extends ApiComponent {
    void refresh();

    void enableGestures();

    void hide();

    EventLiveData<Boolean> observeVisibility();

    void show();
}
