/*
 * Save callback for ShareSettingsDialog. Errors are shown as toasts, and success sets the
 * CheckableView from CS to whether ShareSettingsDialog.AS() is on. Cancel does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;

public final class ShareSettingsDialogCallback implements SettingSaveCallback {
    public final ShareSettingsDialog dialog;

    @Override
    public final void onCancel() {
    }

    public ShareSettingsDialogCallback(ShareSettingsDialog shareSettingsDialog) {
        this.dialog = shareSettingsDialog;
    }

    @Override
    public final void onError(String str) {
        // An empty message falls back to a fixed string resource; str must be non-null.
        if (str.length() == 0) {
            ToastUtils.showRes(2131844003);
        } else {
            ToastUtils.show(str);
        }
    }

    @Override
    public final void onSuccess() {
        CheckableView switchView = this.dialog.CS();
        this.dialog.getClass();
        switchView.setChecked(ShareSettingsDialog.AS().isOn());
    }
}
