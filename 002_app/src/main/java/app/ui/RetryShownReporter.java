/*
 * Function called with a chat message. It sends a retry-shown analytics event at most once per
 * message uuid, keeping the uuids it has seen in a set handed in by the caller.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryShownReporter extends LambdaBase implements Function1 {
    /**
     * add returns false for a uuid already present, so the caller must reuse the same set across
     * calls for the once-only rule to hold.
     */
    public final Set<String> shownUuids;

    public RetryShownReporter(Set<String> set) {
        super(1);
        this.shownUuids = set;
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage2 bag = (ChatMessage2) o;
        // Report only the first time a message shows the retry option
        if (this.shownUuids.add(bag.getUuid())) {
            FirstContentTracker.INSTANCE.getClass();

            String conversationId = bag.getConversationId();
            Long requestId = MessageUtils3.getRequestId(bag);
            // Event params are the conversation id, the request id as text or "" when it is
            // absent, and the message uuid.
            Map params = FirstContentTracker.buildEventParams(
                    conversationId,
                    requestId == null ? "" : requestId.toString(),
                    bag.getUuid()
            );

            AccountService2.getInstance().sendEvent("ttsocial_streaming_message_retry_show", params);
        }
        return Unit.INSTANCE;
    }
}
