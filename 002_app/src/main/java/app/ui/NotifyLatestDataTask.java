/*
 * Deferred task that pushes a chat list page's current items to every observer, together with
 * queryResult.hasMore and a source tag chosen from the result.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyLatestDataTask extends Lambda implements Function0<Object> {
    public final ChatListPageHandle this$0;

    public NotifyLatestDataTask(ChatListPageHandle chatListPageHandle) {
        super(0);
        this.this$0 = chatListPageHandle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Items come from getItems(false), and the same list goes to each observer.
        List<ChatListEntry> list = this.this$0.getItems(false);
        // The tag is "empty_notify" only for an empty list while more can be loaded. Example: no
        // items with hasMore true gives "empty_notify"; three items, or no items with hasMore
        // false, give "notify".
        boolean z = list.isEmpty() ? this.this$0.queryResult.hasMore : false;
        String source = z ? "empty_notify" : "notify";
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("notifyLatestData page=")
                .append(this.this$0.page.getKey())
                .append(", size=")
                .append(list.size())
                .append(", queryResult.hasMore=")
                .append(this.this$0.queryResult.hasMore)
                .append(", source=")
                .append(source));
        ChatLog.getInstance();
        List<ChatListObserver> observers = this.this$0.getObservers();
        ChatListPageHandle chatListPageHandle = this.this$0;
        for (ChatListObserver chatListObserver : observers) {
            chatListObserver.onChatListUpdated(chatListPageHandle, list, chatListPageHandle.queryResult.hasMore, source);
        }
        return Unit.INSTANCE;
    }
}
