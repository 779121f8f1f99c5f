/*
 * Shows and hides one lazily built loading dialog over an activity. showLoading(true) creates the
 * dialog on first use and asks it to show after the factory's delay. showLoading(false) dismisses
 * it and drops the reference, so the next show builds a fresh dialog.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import online.lihon.tiktok.R;

public final class LoadingDialogController {

    /**
     * Null while no dialog is held; set by the first show after a hide, and cleared by hide.
     */
    public CreativeDialogWrapper dialog;

    public final Activity activity;

    public final VideoPublishEditModel model;

    public LoadingDialogController(Activity activity2, LifecycleCoroutineScope lifecycleCoroutineScope, VideoPublishEditModel videoPublishEditModel) {
        this.activity = activity2;
        this.model = videoPublishEditModel;
    }

    public final void showLoading(boolean z) {
        if (z) {
            // Reuses the current dialog, so repeated show calls don't create more than one.
            if (this.dialog == null) {
                LoadingDialogFactory loadingDialogFactory = LoadingDialogFactory.INSTANCE;
                Activity activity2 = this.activity;
                CreativeLoadingDialogBuilder options = new CreativeLoadingDialogBuilder();
                // The back key cannot cancel the dialog, and no progress value is shown, only the
                // resource message.
                options.backCanCancel(false);
                options.showProgress(false);
                options.loadingMessage(StringResolver2.getString(R.string.sd8));
                this.dialog = (CreativeDialogWrapper) loadingDialogFactory.createLoadingDialog(activity2, 1118, options);
            }
            CreativeDialogWrapper creativeDialogWrapper = this.dialog;
            // If the factory gave no dialog, the show request is silently skipped.
            if (creativeDialogWrapper != null) {
                creativeDialogWrapper.delayShow(LoadingDialogFactory.getDelay());
                return;
            }
            return;
        }
        // Hiding when nothing is shown still works: the dismiss is skipped and the field is simply
        // cleared.
        CreativeDialogWrapper creativeDialogWrapper2 = this.dialog;
        if (creativeDialogWrapper2 != null) {
            creativeDialogWrapper2.dismiss();
        }
        this.dialog = null;
    }
}
