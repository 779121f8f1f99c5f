/*
 * Logs errors from the consume-bag-item event stream between trace markers. A single shared
 * instance is created in the static initializer.
 */
package app.ui;

public final class ConsumeBagItemErrorConsumer<T> implements Consumer2 {
	public static final ConsumeBagItemErrorConsumer INSTANCE;

	public ConsumeBagItemErrorConsumer() {
	}

	@Override
	public final void accept(Object o) {
		TraceLogger.begin("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$2");
		// The argument is cast to Throwable, so any other type throws ClassCastException.
		Logger7.error("FEGiftSendPresenter", "consume bag item jsb error", (Throwable) o);
		TraceLogger.end("FEGiftSendPresenter@8cb1.registerConsumeBagItemJsbEvent$2");
	}

	static {
		ConsumeBagItemErrorConsumer consumeBagItemErrorConsumerInstance = new ConsumeBagItemErrorConsumer<>();
		INSTANCE = consumeBagItemErrorConsumerInstance;
	}
}
