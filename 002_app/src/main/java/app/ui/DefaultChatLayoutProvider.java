/*
 * Builds message-list layout managers from a view's context, passing along a reverse-layout flag
 * fixed at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.aweme.im.ui.recyclerview.DefaultChatLinearLayoutManagerProvider;

/**
 * Factory for MessageListLayoutManager.
 */
public final class DefaultChatLayoutProvider implements DefaultChatLinearLayoutManagerProvider {
    public final boolean reverseLayout;
    @Override
    public final ChatLinearLayoutManager createLayoutManager(View view) {
        // The flag is passed unchanged, but MessageListLayoutManager inverts it, so true here
        // yields a non-reversed list.
        return new MessageListLayoutManager(view.getContext(), this.reverseLayout);
    }
    public DefaultChatLayoutProvider(boolean z) {
        this.reverseLayout = z;
    }
}
