/*
 * Builds a ChatNoticeFlowEngine with a scope, a group flag and a biz key, plus one ChatNoticeEntry
 * for each ContainerPosition value, in declaration order.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine;

import java.util.ArrayList;

public final class ChatNoticeFlowEngineFactory {
    public static final ChatNoticeFlowEngineFactory INSTANCE = new ChatNoticeFlowEngineFactory();

    public static ChatNoticeFlowEngine create$default(ChatNoticeFlowEngineFactory self, CoroutineScope scope, boolean isGroup, String bizKey, int mask) {
        // Bit 2 of mask forces the group flag to false. Bit 16 gives every entry
        // Dispatchers2.DEFAULT, and without it the context is null. Mask 18 applies both, and mask
        // 0 applies neither.
        boolean group = (mask & 2) != 0 ? false : isGroup;
        CoroutineContext ctx = (mask & 16) != 0 ? Dispatchers2.DEFAULT : null;
        ChatNoticeFlowEngine engine = new ChatNoticeFlowEngine();
        engine.scope = scope;
        engine.isGroup = group;
        engine.bizKey = bizKey;
        ContainerPosition[] values = ContainerPosition.values();
        ArrayList<ChatNoticeEntry> entries = new ArrayList<>(values.length);
        for (ContainerPosition position : values) {
            entries.add(new ChatNoticeEntry(position, ctx));
        }
        engine.entries = entries;
        return engine;
    }
}
