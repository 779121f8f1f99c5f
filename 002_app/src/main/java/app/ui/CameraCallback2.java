/*
 * Forwards camera init and encoder-selection results to the owning FileCacheHelper page.
 */
package app.ui;

public final class CameraCallback2 implements CameraInitCallback {

    public CameraCallback2(FileCacheHelper page) {
        this.page = page;
    }

    @Override
    public final void onInitResult(int err) {
        // A negative code means init failed: a toast built from that code is shown, the error is
        // reported, and then the page is finished.
        if (err < 0) {
            ActivityHost host = this.page.activity;
            String msg = host.getResources().getString(2131839022, err);
            new ToastMaker(host, msg, 0, 2).show();
            this.page.reportInitError(err);
            this.page.finish();
        }
        else {
            this.page.handleInitSuccess(err);
        }
    }

    @Override
    public final void onEncoderSelected(int hard) {
        // The hard-encode flag is only overwritten when the restore type is 0; hard ^ 1 flips the
        // low bit, so hard = 1 stores 0 and hard = 0 stores 1.
        int restoreType = this.page.cameraModel.mRestoreType;
        if (restoreType == 0) {
            this.page.cameraModel.mHardEncode = hard ^ 1;
        }
        // applyEncoder runs whatever the restore type is.
        this.page.applyEncoder(hard, 1);
    }

    public final FileCacheHelper page;

}
