/*
 * Relays the main IAA debug sheet's three user actions to the controller's selectResultCallback,
 * then dismisses the sheet fragment. Confirm-success maps to onSelectSuccess. Closing the panel
 * and cancelling a confirmation both map to onClose, so the callback cannot tell those two apart.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugFragment;

public final class IaaDebugSheetListener implements SheetActionListener {
    public final IaaDebugSheetController controller;
    public final MinisIAADebugFragment fragment;

    public IaaDebugSheetListener(IaaDebugSheetController controller, MinisIAADebugFragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onConfirmSelectSuccess() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("showSheet, onUserConfirmSelectSuccess, selectResultCallback:").append(controller.selectResultCallback));
        // The callback is read when the event fires, not at construction, so one set after the
        // sheet opened still receives the result.
        IaaSelectResultCallback callback = controller.selectResultCallback;
        if (callback != null) callback.onSelectSuccess();
        // Dismissal runs even with no callback set, and it also clears controller.sheet.
        controller.dismissSheet(fragment);
    }

    @Override
    public void onClosePanel() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("showSheet, onUserClosePanel, selectResultCallback:").append(controller.selectResultCallback));
        IaaSelectResultCallback callback = controller.selectResultCallback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }

    @Override
    public void onConfirmSelectCancel() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("showSheet, onUserConfirmSelectCancel, selectResultCallback:").append(controller.selectResultCallback));
        IaaSelectResultCallback callback = controller.selectResultCallback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }
}
