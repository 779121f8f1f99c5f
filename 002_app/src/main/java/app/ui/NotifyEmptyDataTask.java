/*
 * Deferred task that tells a chat list page's listeners its data is empty. When hasChanges is set,
 * each data callback gets onDataLoaded with an empty list. Each empty callback then gets
 * onDataNotified tagged "empty_notify". Whatever hasChanges is, every observer then gets
 * onChatListUpdated with an empty list, hasMore false and the same tag.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyEmptyDataTask extends Lambda implements Function0<Object> {
    /**
     * When false, only the observers are told.
     */
    public final boolean $hasChanges;
    public final ChatListPageHandle this$0;

    public NotifyEmptyDataTask(boolean z, ChatListPageHandle chatListPageHandle) {
        super(0);
        this.$hasChanges = z;
        this.this$0 = chatListPageHandle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<ChatListCallback> list;
        List<ChatListCallback> list2;
        if (this.$hasChanges) {
            ChatListPageHandle chatListPageHandle = this.this$0;
            ChatListCallbacks chatListCallbacks = chatListPageHandle.callbacks;
            // A page without callbacks, or with a null callback list, skips that group.
            if (chatListCallbacks != null && (list2 = chatListCallbacks.dataCallbacks) != null) {
                Iterator<ChatListCallback> it2 = list2.iterator();
                while (it2.hasNext()) {
                    ChatListCallback callback = it2.next();
                    ChatSession key = chatListPageHandle.page.getKey();
                    // The cursor's second value is read and discarded; callbacks get only the key
                    // and the empty list.
                    chatListPageHandle.page.getCursor().getSecond();
                    callback.onDataLoaded(key, EmptyList.INSTANCE);
                }
            }
            ChatListPageHandle chatListPageHandle2 = this.this$0;
            ChatListCallbacks chatListCallbacks2 = chatListPageHandle2.callbacks;
            // Empty callbacks run only after every data callback has been called.
            if (chatListCallbacks2 != null && (list = chatListCallbacks2.emptyCallbacks) != null) {
                Iterator<ChatListCallback> it3 = list.iterator();
                while (it3.hasNext()) {
                    it3.next().onDataNotified(chatListPageHandle2.page.getKey(), EmptyList.INSTANCE, "empty_notify", true);
                }
            }
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("notifyChatListDataUpdate empty, page=")
                .append(this.this$0.page.getKey())
                .append(", source=empty_notify"));
        ChatLog.getInstance();
        List<ChatListObserver> observers = this.this$0.getObservers();
        ChatListPageHandle chatListPageHandle3 = this.this$0;
        // Observers run last and are reached even when hasChanges is false.
        for (ChatListObserver chatListObserver : observers) {
            chatListObserver.onChatListUpdated(chatListPageHandle3, EmptyList.INSTANCE, false, "empty_notify");
        }
        return Unit.INSTANCE;
    }
}
