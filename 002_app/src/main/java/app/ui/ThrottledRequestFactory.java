/*
 * Builds a new ThrottledRequest each time invoke runs, reading the throttle interval in
 * milliseconds from the owner's config and passing the owner's current domainRepo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import unnamed.ThrottledRequest;

public final class ThrottledRequestFactory extends LambdaBase implements Function0 {
    public final ConversationComponents owner;

    @Override
    public final Object invoke() {
        return new ThrottledRequest(this.owner.config.getOptions().performance.conversation.throttleProvideMessageRequestDataIntervalMs, this.owner.domainRepo);
    }

    public ThrottledRequestFactory(ConversationComponents conversationComponents) {
        super(0);
        this.owner = conversationComponents;
    }
}
