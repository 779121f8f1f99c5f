/*
 * Component interface for a panel that can be shown, dismissed and asked whether it is showing.
 */
package app.ui;

public interface VolumePanel extends ApiComponent {
    void dismiss();

    void show();

    boolean isShowing();
}
