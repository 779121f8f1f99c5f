/*
 * Reports a dialog dismissal for analytics, tagged with enterFrom, and variant chooses the kind.
 * Case 0 reports a MusProfileEditFragment's dialog closing. Case 1 reports a background click on
 * the notification page.
 */
package callbacks;

import shared.AggregationHelper;
import shared.BooleanHolder;
import shared.ImInstance;

import android.content.DialogInterface;

import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;

public class ProfileDismissListener implements DialogInterface.OnDismissListener {

    public final int variant;
    public String enterFrom;
    public Object owner;

    public ProfileDismissListener(Object owner, String enterFrom, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object target = this.owner;
        String from = this.enterFrom;
        switch (i) {
            case 0:
                // Mode 0 reports through reportClose and any other mode through reportCloseOther,
                // both with action close. Afterwards activeDialog is cleared, so the fragment no
                // longer holds the closed dialog.
                if (((MusProfileEditFragment) target).editMode == 0) {
                    AggregationHelper.reportClose(from, "close");
                } else {
                    AggregationHelper.reportCloseOther(from, "close");
                }
                ((MusProfileEditFragment) target).activeDialog = null;
                break;
            case 1:
                // Only a dismissal not already handled counts as a background click.
                if (!(((BooleanHolder) target).element)) {
                    // owner is read as a shared BooleanHolder, so its element must already be set
                    // by whatever handled the dismissal before this runs. Empty strings fill the
                    // last two tracker fields.
                    ImInstance.get().getNotificationTracker().reportClick("notification_page", "click_background", from, "", "");
                }
                break;
            default:
                break;
        }
    }
}
