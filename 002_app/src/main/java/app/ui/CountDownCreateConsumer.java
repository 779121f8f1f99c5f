/*
 * Shared singleton consumer that discards the value it receives and only emits a begin/end trace
 * marker pair.
 */
package app.ui;

public final class CountDownCreateConsumer<T> implements Consumer2 {
    public static final CountDownCreateConsumer INSTANCE = new CountDownCreateConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseCountDownForAllV2Widget@92b1.onCreate$5$2");
        TraceLogger.end("BaseCountDownForAllV2Widget@92b1.onCreate$5$2");
    }
}
