/*
 * Reports a guidance cancel click with a step and a position, then dismisses the dialog. Type 0
 * reports the position unchanged, type 1 reports it minus one, and any other type does nothing.
 */
package Y;

import app.ui.ClickTracker10;
import app.ui.DialogAction;

import com.bytedance.android.live.design.app.LiveDialog;

public class GuidanceCancelListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public int step;
    public int position;

    public GuidanceCancelListener(int step, int position, int type) {
        this.type = type;
        this.step = step;
        this.position = position;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0:
                ClickTracker10.report(this.step, this.position, "guidance", "click", "cancel", "live_take_detail");
                liveDialog.dismiss();
                return;
            case 1:
                // For example, step 2 and position 3 with type 1 are reported as step 2, position
                // 2.
                ClickTracker10.report(this.step, this.position - 1, "guidance", "click", "cancel", "live_take_detail");
                liveDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
