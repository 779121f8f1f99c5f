/*
 * Sets the share panel's specialIndexSelected flag when index 6 or 8 is selected. Nothing here
 * ever clears it.
 */
package app.ui;

public final class AudienceStateListener implements IndexSelectionListener {
    public final SharePanel stateHolder;

    public AudienceStateListener(SharePanel sharePanel) {
        this.stateHolder = sharePanel;
    }

    @Override
    public void onIndexSelected(int index) {
        if (index == 8 || index == 6) {
            stateHolder.specialIndexSelected = true;
        }
    }
}
