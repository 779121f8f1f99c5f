/*
 * Waits until invoke to fetch the chat core config from the holder's config providers, and reads
 * it again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCoreConfigProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ChatCoreConfigProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.configProviders.getChatCoreConfig();
    }
}
