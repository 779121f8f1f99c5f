/*
 * Returns the chat cache from the holder's chat providers on each call, so the lookup waits until
 * something asks for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCacheProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ChatCacheProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.chatProviders.getChatCache();
    }
}
