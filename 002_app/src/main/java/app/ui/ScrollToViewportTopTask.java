/*
 * Runnable that scrolls a recycler view so a given message position sits at the viewport top with
 * a given offset, delegating to the scroll ability's static helper. The call is wrapped in trace
 * markers; ignorable throwables are swallowed and others rethrown.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class ScrollToViewportTopTask implements Runnable {
    public final int position;
    public final int offset;
    public final RecyclerView recyclerView;
    public final boolean animate;
    public final MessageListScrollAbilityImpl scrollAbility;
    public final ChatLinearLayoutManager layoutManager;

    @Override
    public final void run() {
        TraceLogger.begin("MessageListScrollAbilityImpl@bfde.scrollMsgToViewportTop$1");

        try {
           MessageListScrollAbilityImpl.scrollToViewportTop(this.recyclerView, this.layoutManager, this.position, this.offset, this.animate);
        } catch (Throwable th) {
            // A rethrown throwable leaves before the trace end marker, because the marker is not
            // in a finally block.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }

        TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollMsgToViewportTop$1");
    }

    public ScrollToViewportTopTask(MessageListScrollAbilityImpl scrollAbilityImpl, RecyclerView recyclerView, ChatLinearLayoutManager layoutManager, int position, int offset) {
        MessageListScrollAbilityImpl messageListScrollAbilityImpl = scrollAbilityImpl;
        RecyclerView recyclerView2 = recyclerView;
        ChatLinearLayoutManager chatLinearLayoutManager = layoutManager;

        scrollAbility = messageListScrollAbilityImpl;
        this.recyclerView = recyclerView2;
        this.layoutManager = chatLinearLayoutManager;
        this.position = position;
        this.offset = offset;
        // Animation is fixed on for every task this constructor makes; no argument can turn it
        // off.
        this.animate = true;
    }
}
