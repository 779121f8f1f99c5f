/*
 * Chat list decorator that supplies only an identity and defaults. It is always enabled, uses the
 * default style and contributes no cells. processCell returns null, so it produces no cell result.
 * Events are passed to ChatDecoratorHelper.attach together with this decorator and the session.
 */
package app.ui;

import java.util.List;

public final class RemixChatListDecorator implements ChatListDecorator {

    /**
     * Tag and title hold the same string.
     */
    public final String tag = "remix_chat_list_decorator";

    public final String title = "remix_chat_list_decorator";

    public final DecoratorStyle style;

    public final boolean enabled;

    public final EmptyItemList cells;

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public DecoratorStyleBase getStyle() {
        return this.style;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public List<ChatCellDescriptor<?, ?>> getCells() {
        return this.cells;
    }

    @Override
    public void handleEvent(ChatEvent event, ChatSession session) {
        ChatDecoratorHelper.attach(this, session, event);
    }

    @Override
    public ChatCellResult<?, ?> processCell(ChatSession session,
                                            ChatEvent<?> event,
                                            ChatCellDescriptor<?, ?> cell,
                                            ChatCellResult<?, ?> prevResult) {
        return null;
    }

    /**
     * Style, enabled and cells are fixed here: default style, enabled, and the shared
     * EmptyItemList instance as the cell list.
     */
    public RemixChatListDecorator() {
        this.style = DecoratorStyle.DEFAULT;
        this.enabled = true;
        this.cells = EmptyItemList.INSTANCE;
    }
}
