/*
 * Exposes ChatPageState.botFetchTimestamp as a StatePropertyReference; get casts its argument to
 * ChatPageState and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class BotFetchTimestampProperty extends StatePropertyReference {

    public static final BotFetchTimestampProperty INSTANCE =new BotFetchTimestampProperty();

    public BotFetchTimestampProperty() {
        super(ChatPageState.class, "botFetchTimestamp", "getBotFetchTimestamp()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatPageState) obj).botFetchTimestamp;
    }
}
