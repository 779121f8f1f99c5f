/*
 * Hands out CameraSendReporter.INSTANCE as a no-argument function. Each invoke reads that static
 * field, so no new reporter is ever created here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatBubbleStyleProviderFactory extends LambdaBase implements Function0<CameraSendReporter> {
    public ChatBubbleStyleProviderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CameraSendReporter invoke() {
        return CameraSendReporter.INSTANCE;
    }
}
