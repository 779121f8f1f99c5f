/*
 * Deferred task that detaches one observer from a chat list page, so later loops over getObservers
 * no longer reach it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveListenerTask extends Lambda implements Function0<Object> {
    public final ChatListPageHandle this$0;
    public final ChatListObserver $listener;

    public RemoveListenerTask(ChatListPageHandle chatListPageHandle, ChatListObserver chatListObserver) {
        super(0);
        this.this$0 = chatListPageHandle;
        this.$listener = chatListObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // List.remove drops only the first equal entry, and leaves the list unchanged if the
        // observer is absent.
        this.this$0.getObservers().remove(this.$listener);
        return Unit.INSTANCE;
    }
}
