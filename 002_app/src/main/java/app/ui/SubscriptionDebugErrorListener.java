/*
 * Relays actions from the subscription error-selection page to SubscriptionDebugController. Close
 * and submit notify the controller's callback, when one is set, and then dismiss the fragment.
 * Back only navigates the controller's sheet back and leaves it open.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisSubscriptionDebugErrorFragment;

public final class SubscriptionDebugErrorListener implements ErrorSheetCallback {
    public final SubscriptionDebugController controller;
    public final MinisSubscriptionDebugErrorFragment fragment;

    public SubscriptionDebugErrorListener(SubscriptionDebugController controller, MinisSubscriptionDebugErrorFragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onUserClose() {
        // The callback is read from the controller on each event, so it reflects whatever is set
        // at that moment.
        SubscriptionDebugCallback callback = controller.callback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserBack() {
        TuxSheet sheet = controller.sheet;
        // With no current sheet, back is a no-op and nothing is reported.
        if (sheet != null) sheet.navigateBack();
    }

    @Override
    public void onUserSubmit(M10nMockDebugErrorInfo info) {
        SubscriptionDebugCallback callback = controller.callback;
        if (callback != null) callback.onSubmit(info);
        controller.dismissSheet(fragment);
    }
}
