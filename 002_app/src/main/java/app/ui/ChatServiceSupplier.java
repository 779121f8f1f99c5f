/*
 * When invoked, this lazy supplier first calls getClass on the IIMChatService companion, which
 * throws if that companion is null, and then returns whatever ChatServiceProvider.get() yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import kotlin.jvm.functions.Function0;

public final class ChatServiceSupplier extends LambdaBase implements Function0 {
    public ChatServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IIMChatService.Companion.getClass();
        return ChatServiceProvider.get();
    }
}
