package app.ui;

import android.os.Bundle;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;

/**
 * Drives the login hook chain execution.
 */
public final class LoginHookChain {

    /** Start the chain - notify all listeners that login hooks have started. */
    public static void notifyStart() {
        // Iterates a snapshot, so a listener added during onStart is not called in this round.
        Iterator<LoginListener2> it = LoginHookRegistry.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    /** Hand the login extras to the next queued step, or end the chain when none is left. */
    public static void notifyNext(Bundle loginExtras) {
        // An empty queue ends the chain, so notifyEnd fires when the last step calls notifyNext.
        if (LoginHookRegistry.steps.isEmpty()) {
            notifyEnd();
        } else {
            // remove and return first element
            LoginHookStep next = ListProtector.remove(LoginHookRegistry.steps, 0);
            // The step is removed before it runs, so its own notifyNext call sees only the
            // remaining steps.
            next.handle(loginExtras);
        }
    }

    /** Notify end of chain. */
    public static void notifyEnd() {
        Iterator<LoginListener2> it = LoginHookRegistry.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEnd();
        }
    }
}
