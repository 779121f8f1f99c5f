/*
 * Dismisses the exit dialog and, when shouldReport is set, first tracks a cancel click for leaving
 * find-guests. Types 0 and 1 run identical code, and any other type neither tracks nor dismisses.
 */
package Y;

import app.ui.DialogAction;
import app.ui.EventTracker25;

import com.bytedance.android.live.design.app.LiveDialog;

public class ExitFindGuestsListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public boolean shouldReport;

    /**
     * shouldReport is fixed for each instance, so a given listener either reports on every press
     * or on none.
     */
    public ExitFindGuestsListener(boolean shouldReport, int type) {
        this.type = type;
        this.shouldReport = shouldReport;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0:
                if (this.shouldReport) {
                    EventTracker25.track("click", "exit_vw_to_multiguest_find_guests", "cancel");
                }
                liveDialog.dismiss();
                return;
            case 1:
                if (this.shouldReport) {
                    EventTracker25.track("click", "exit_vw_to_multiguest_find_guests", "cancel");
                }
                liveDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
