/*
 * Relays the subscription debug sheet's three actions to the controller's callback, then dismisses
 * the fragment. Confirm success maps to onSelectSuccess; closing the panel and cancelling a
 * confirmation both map to onClose.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisSubscriptionDebugFragment;

public final class SubscriptionDebugListener implements SheetActionListener {
    public final SubscriptionDebugController controller;
    public final MinisSubscriptionDebugFragment fragment;

    public SubscriptionDebugListener(SubscriptionDebugController controller, MinisSubscriptionDebugFragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onConfirmSelectSuccess() {
        SubscriptionDebugCallback callback = controller.callback;
        if (callback != null) callback.onSelectSuccess();
        // Dismissal happens whether or not a callback is set.
        controller.dismissSheet(fragment);
    }

    @Override
    public void onClosePanel() {
        SubscriptionDebugCallback callback = controller.callback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }

    @Override
    public void onConfirmSelectCancel() {
        SubscriptionDebugCallback callback = controller.callback;
        if (callback != null) callback.onClose();
        controller.dismissSheet(fragment);
    }
}
