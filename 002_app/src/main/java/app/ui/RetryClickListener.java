/*
 * Handles the retry button on a toast. It dismisses the dialog, reruns the view's primary action
 * on the stored user ids with the selectAll flag and false, then logs a multiselect event.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class RetryClickListener implements View.OnClickListener {
    public final ToastBuilder2 dialog;
    public final String enterFrom;
    public final boolean selectAll;
    public final List<String> userIds;
    public final MessageRequestView view;

    public RetryClickListener(ToastBuilder2 toastBuilder2, MessageRequestView messageRequestView, boolean z, List<String> list, String str) {
        this.dialog = toastBuilder2;
        this.view = messageRequestView;
        this.selectAll = z;
        this.userIds = list;
        this.enterFrom = str;
    }

    @Override
    public final void onClick(View view) {
        String str;
        this.dialog.dismiss();
        this.view.performPrimaryAction(this.userIds, this.selectAll, false);
        // The reported action is primary_all when selectAll is set and primary_selected otherwise.
        // It is sent with the id count, the page name and the toast_retry source.
        if (this.selectAll) {
            str = "primary_all";
        } else {
            str = "primary_selected";
        }
        ImEventTracker.INSTANCE.sendMultiselectAction(this.userIds.size(), this.view.viewModel.getPageName(), "toast_retry", str, this.enterFrom);
    }
}
