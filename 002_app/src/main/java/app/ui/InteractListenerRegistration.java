/*
 * Adds one link-state listener to the interact service at most once and uses registered so that
 * unregister removes it only after a register.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

public final class InteractListenerRegistration {
    public final IInteractService interactService;
    public final InteractListener2 listener;

    public boolean registered;

    public InteractListenerRegistration(IInteractService interactService, InteractListener2 interactListener) {
        this.interactService = interactService;
        this.listener = interactListener;
    }

    public final void register(InteractCallback interactCallback) {
        if (this.registered) {
            return;
        }
        this.registered = true;
        InteractListener2 interactListener = this.listener;
        // The callback is set before the listener is added, so it is in place for the first state
        // change. A repeated register call returns early and keeps the first callback.
        interactListener.callback = interactCallback;
        this.interactService.addLinkStateListener(interactListener);
    }

    public final void unregister() {
        if (this.registered) {
            this.interactService.removeLinkStateListener(this.listener);
            this.registered = false;
        }
    }
}
