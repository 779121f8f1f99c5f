/*
 * Relays observer changes to the frames component. Each change ignores the new value and hands
 * runWhenAlive on the owner a runnable built from the owner and the callback.
 */
package app.ui;

import Y.ARunnableS90S0200000_39_I1;

import androidx.lifecycle.Observer;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

public final class ObserverRelay<T> implements Observer {
    public final AiChatExtractFramesComp owner;
    public final ChangeCallback callback;

    public ObserverRelay(AiChatExtractFramesComp owner, ChangeCallbackImpl callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object o) {
        LifecycleOwnerExtensionsKt.runWhenAlive(owner, new ARunnableS90S0200000_39_I1(owner, callback, 21));
    }
}
