/*
 * Shared consumer that ignores the emitted value; it clears the sending flag in
 * GiftRecommendManager and then flushes the pending send data.
 */
package app.ui;

public final class GiftAiSendDataConsumer<T> implements Consumer2 {
    public static final GiftAiSendDataConsumer INSTANCE = new GiftAiSendDataConsumer();

    @Override
    public final void accept(Object o) {
        TraceLogger.enter("GiftClientAiHelper@a97d.startSendDataKVTimer$1");
        GiftRecommendManager.sending.set(false);
        GiftRecommendManager.flushSendData();
        TraceLogger.exit("GiftClientAiHelper@a97d.startSendDataKVTimer$1");
    }
}
