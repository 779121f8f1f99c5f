/*
 * Forwards a view click to the action stored in a KycDialogConfig, passing along the LiveDialog it
 * was built with.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.app.LiveDialog;

public final class KycDialogClickListener implements View.OnClickListener {
    public final KycDialogConfig config;
    public final LiveDialog dialog;

    public KycDialogClickListener(LiveDialog liveDialog, KycDialogConfig kycDialogConfig) {
        this.dialog = liveDialog;
        this.config = kycDialogConfig;
    }

    @Override
    public final void onClick(View view) {
        // Calling getClass throws a NullPointerException right away if the dialog is null.
        this.dialog.getClass();
        this.config.action.onDialogClick(this.dialog);
    }
}
