/*
 * Turns a raw receive result from an EventChannel2 into a ResultWrapper, replacing the closed
 * sentinel with a ChannelClosed that carries the channel's close cause.
 */
package app.ui;

public final class SelectProcessReceiveCatching extends FunctionReferenceBase implements TriFunction {
    public static final SelectProcessReceiveCatching INSTANCE = new SelectProcessReceiveCatching();

    @Override
    public final Object invoke(Object channel, Object param, Object result) {
        EventChannel2 eventChannel2 = (EventChannel2) channel;
        // The check compares identity with the shared sentinel, so any other value, null included,
        // is wrapped as is.
        if (result == ChannelSentinels.CLOSED) {
            Throwable cause = eventChannel2.getCloseCause();
            result = new ChannelClosed(cause);
        }
        return new ResultWrapper<>(result);
    }

    public SelectProcessReceiveCatching() {
        super(3, EventChannel2.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }
}
