/*
 * Handles the result of saving the gift gallery setting for GallerySettingDialog. Errors become a
 * toast, success resyncs the CheckableView from vS with the current gallery switch state, and
 * cancel does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.gallery.setting.GallerySettingDialog;

public final class GallerySettingCallback implements SettingSaveCallback {
    public final GallerySettingDialog dialog;

    @Override
    public final void onCancel() {
    }

    public GallerySettingCallback(GallerySettingDialog gallerySettingDialog) {
        this.dialog = gallerySettingDialog;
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
        CheckableView switchView = this.dialog.vS();
        GiftGallerySwitchHelper.INSTANCE.getClass();
        switchView.setChecked(GiftGallerySwitchHelper.currentSwitch().isOn());
    }
}
