/*
 * Turns one chat message into a sequence over its contents list, so a flatMap over messages yields
 * every content item in message order. The list goes to IterableSequence with no null check.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatContentModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ChatContentsSelector extends Lambda implements Function1<AIGEChatMessageModel, Sequence<? extends AIGEChatContentModel>> {
    public ChatContentsSelector() {
        super(1);
    }

    @Override
    public final Sequence<AIGEChatContentModel> invoke(AIGEChatMessageModel message) {
        return new IterableSequence(message.contents);
    }
}
