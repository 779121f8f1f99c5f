/*
 * Singleton chat list type whose tag string names the message request aggregation wrapper.
 */
package app.ui;

import java.util.List;

public final class MessageRequestAggregationTag implements ChatListType<List<? extends TimedItem2>> {
    public static final MessageRequestAggregationTag INSTANCE = new MessageRequestAggregationTag();
    public static final int $stable = 0;
    public static final String TAG = "message_request_aggregation_wrapper_type";

    /**
     * On Java deserialization this returns INSTANCE, so a deserialized copy collapses back to the
     * single object.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
