/*
 * Describes how user prompt messages are shown. It pairs a renderer built on
 * UserMessageRenderFormat, UserMessageCell as the cell class and a MessageConverter4 bound to this
 * protocol, and it reports the USER_PROMPT intercept ordering.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols.UserMessageCell;

import java.util.List;

public final class UserMessageProtocol implements ChatMessageRepository<InterceptOrdering, ChangeAwareListItem> {

    public final MessageRenderer cellRegistry = new MessageRenderer(new UserMessageRenderFormat());
    public final Class<? extends PowerCell<ChangeAwareListItem>> withCell = UserMessageCell.class;
    public final MessageFactory2<ChangeAwareListItem> interceptor = new MessageConverter4<>(this);

    public final MessageFactory2<ChangeAwareListItem> getInterceptor() {
        return interceptor;
    }

    public final MessageRenderer getCellRegistry() {
        return cellRegistry;
    }

    public final ConvertedProtocol convert() {
        // Each call wraps this protocol in a new ConvertedProtocol.
        return new ConvertedProtocol(this);
    }

    public final Enum getInterceptOrdering() {
        return InterceptOrdering.USER_PROMPT;
    }

    public final Class<? extends PowerCell<ChangeAwareListItem>> getWithCell() {
        return withCell;
    }

    /**
     * The message list passes through unchanged.
     */
    public final List<AigcProtocol> intercept(List<AigcProtocol> list) {
        return list;
    }

}
