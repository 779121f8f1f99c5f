/*
 * Keeps the story support setting in a static lazy value built from GroupChatStorySupportSupplier;
 * isEnabled reads it through getValue.
 */
package app.ui;

/**
 * 群聊 Story 开关：基于远程配置 tt_group_chat_support_story，取值非 0 即开启。
 */
public final class GroupChatStoryFlag {
    public static final LazyValue enabledLazy = LazyFactory.create(new GroupChatStorySupportSupplier());

    public GroupChatStoryFlag() {
    }

    public static boolean isEnabled() {
        LazyValue lazy = enabledLazy;
        Object value = lazy.getValue();

        // The supplied value must be a Number, or the cast fails.
        return ((Number) value).intValue() != 0;
    }
}
