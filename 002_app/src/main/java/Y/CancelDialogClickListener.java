/*
 * Records a cancel click for one of four dialogs, chosen by caseIndex, then dismisses the dialog.
 * pageName is handed to the logger as its page value. Cases 0 and 1 log to CountDownTracker with
 * the current room from AppContext. Case 2 reports to AigcEventReporter, and case 3 logs a zoom
 * double-check cancel to ZoomMonitor.
 */
package Y;

import X.AigcEventReporter;
import X.AppContext;
import X.CountDownTracker;
import X.DialogAction;
import X.ZoomMonitor;

import com.bytedance.android.live.design.app.LiveDialog;

public class CancelDialogClickListener implements DialogAction {

    public final int caseIndex;

    public String pageName;

    /**
     * Every branch stores the same string, so pageName holds str whatever caseIndex is.
     */
    public CancelDialogClickListener(String str, int i) {
        this.caseIndex = i;
        switch (i) {
            case 0:
            case 1:
            case 2:
                this.pageName = str;
                break;
            default:
                this.pageName = str;
                break;
        }
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                String str = this.pageName;
                CountDownTracker.log(AppContext.get().currentRoom, str, "click", "cancel");
                liveDialog.dismiss();
                return;
            case 1:
                String str2 = this.pageName;
                CountDownTracker.log(AppContext.get().currentRoom, str2, "click", "cancel");
                liveDialog.dismiss();
                return;
            case 2:
                AigcEventReporter.report(this.pageName, "click", "cancel");
                liveDialog.dismiss();
                return;
            case 3:
                ZoomMonitor.log(0, "zoom", this.pageName, 0L, "guest", "double_check_dialog_cancel", "");
                liveDialog.dismiss();
                return;
            // Indices outside 0 to 3 neither log nor dismiss.
            default:
                return;
        }
    }
}
