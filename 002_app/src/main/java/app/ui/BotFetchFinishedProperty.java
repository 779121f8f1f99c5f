/*
 * Exposes ChatPageState.botFetchFinished as a StatePropertyReference; get casts its argument to
 * ChatPageState and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

/**
 * Bot 拉取完成状态
 */
public final class BotFetchFinishedProperty extends StatePropertyReference {

    public static final BotFetchFinishedProperty INSTANCE =new BotFetchFinishedProperty();

    public BotFetchFinishedProperty() {
        super(ChatPageState.class, "botFetchFinished", "getBotFetchFinished()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatPageState) obj).botFetchFinished;
    }
}
