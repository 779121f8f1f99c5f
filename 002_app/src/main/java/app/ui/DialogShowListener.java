/*
 * When a dialog is shown, sets the status bar style on its content view and posts a follow-up
 * runnable onto that view, carrying the view and the video publish scene.
 */
package app.ui;

import Y.ARunnableS66S0200000_15_I1;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import compat.AppConfig;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final VideoPublishContainerScene scene;

    public DialogShowListener(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        VideoPublishContainerScene scene = this.scene;
        // Only DialogPresenter dialogs are handled; other dialogs, or a missing content view, are
        // ignored.
        if (dialogInterface instanceof DialogPresenter) {
            View findViewById = ((DialogPresenter) dialogInterface).findViewById(android.R.id.content);
            if (findViewById != null) {
                LightStatusBarHelper statusBarHelper = AppConfig.getStatusBarHelper(findViewById);
                // The helper may be absent for this view, in which case only the posted runnable
                // runs.
                if (statusBarHelper != null) {
                    statusBarHelper.setStyle(1);
                }
                HandlerHook.viewPost(findViewById, new ARunnableS66S0200000_15_I1(findViewById, scene, 22));
            }
        }
    }
}
