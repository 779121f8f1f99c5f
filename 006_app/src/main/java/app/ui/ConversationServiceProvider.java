/*
 * Yields whatever ConversationServiceFactory.create returns on each call. Nothing is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationServiceProvider extends LambdaBase implements Function0 {
    public ConversationServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ConversationServiceFactory.create();
    }
}
