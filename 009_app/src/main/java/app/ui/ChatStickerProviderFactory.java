/*
 * Hands out ChatEventReporter.INSTANCE. Each invoke reads that static field, so no new reporter is
 * created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatStickerProviderFactory extends LambdaBase implements Function0<ChatEventReporter> {
    public ChatStickerProviderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatEventReporter invoke() {
        return ChatEventReporter.INSTANCE;
    }
}
