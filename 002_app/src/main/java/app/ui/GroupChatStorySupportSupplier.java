/*
 * Reads the integer setting tt_group_chat_support_story with default 0 on each invocation;
 * GroupChatStoryFlag wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupChatStorySupportSupplier extends LambdaBase implements Function0 {
    public GroupChatStorySupportSupplier() {
        super(0);
    }


    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getIntSetting(31744, 0, "tt_group_chat_support_story", true);
    }
}
