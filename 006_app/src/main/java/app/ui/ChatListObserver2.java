/*
 * Passes each chat-list progress update to a new ChatListRefreshAction coroutine in the input
 * component's lifecycle scope. Nothing here cancels a coroutine started by an earlier emission.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.util.List;

public final class ChatListObserver2<T> implements Observer<List<? extends ItemProgress>> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(List<? extends ItemProgress> list) {
        ExecutionsKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, new ChatListRefreshAction(this.owner, list, null), 3);
    }

    public ChatListObserver2(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
