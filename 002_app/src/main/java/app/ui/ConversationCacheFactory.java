/*
 * Builds a new ConversationCache around a fresh ConcurrentHashMap each time invoke runs, reading
 * the optimiseGetConversationType flag from the owner's config at that moment rather than at
 * construction.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConversationCacheFactory extends LambdaBase implements Function0 {
    public final ConversationComponents owner;

    @Override
    public final Object invoke() {
        return new ConversationCache(new ConcurrentHashMap(), this.owner.config.getOptions().performance.conversation.optimiseGetConversationType);
    }

    public ConversationCacheFactory(ConversationComponents conversationComponents) {
        super(0);
        this.owner = conversationComponents;
    }
}
