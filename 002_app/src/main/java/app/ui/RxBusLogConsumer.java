/*
 * Shared consumer that prints each received value to standard output inside a trace section.
 */
package app.ui;

public final class RxBusLogConsumer<T> implements RxConsumer {

    public static final RxBusLogConsumer INSTANCE = new RxBusLogConsumer();

    @Override
    public final void accept(Object msg) {
        TraceLogger.begin("LiveDummyFastPresenter@e1b8.registerRxBus$2");
        System.out.println(msg);
        TraceLogger.end("LiveDummyFastPresenter@e1b8.registerRxBus$2");

    }
}
