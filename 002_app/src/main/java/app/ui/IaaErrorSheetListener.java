/*
 * Relays actions from the IAA error-selection page to the controller. Close and submit notify
 * selectResultCallback and then dismiss through dismissSheet. Back only returns the sheet to its
 * previous page, leaving the sheet open and the callback untouched.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugErrorFragment;

public final class IaaErrorSheetListener implements ErrorSheetCallback {
    public final IaaDebugSheetController controller;
    public final MinisIAADebugErrorFragment fragment;

    public IaaErrorSheetListener(IaaDebugSheetController controller, MinisIAADebugErrorFragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onUserClose() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("transitionErrorSelectSheet, onUserClose, selectResultCallback:").append(controller.selectResultCallback));
        IaaSelectResultCallback callback = controller.selectResultCallback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserBack() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("transitionErrorSelectSheet, onUserBack, selectResultCallback:").append(controller.selectResultCallback));
        TuxSheet sheet = controller.sheet;
        // Uses the controller's current sheet; once dismissSheet has cleared it, back does
        // nothing.
        if (sheet != null) sheet.navigateBack();
    }

    @Override
    public void onUserSubmit(M10nMockDebugErrorInfo info) {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("transitionErrorSelectSheet, onUserSubmit, selectResultCallback:").append(controller.selectResultCallback));
        IaaSelectResultCallback callback = controller.selectResultCallback;
        // The chosen error info is passed through as given. The callback is skipped if none is
        // set, but the fragment is still removed.
        if (callback != null) callback.onSubmit(info);
        controller.dismissSheet(fragment);
    }
}
