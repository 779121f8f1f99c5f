/*
 * Call whose subscription runs a GiftQuerySource against a new emitter for each subscriber.
 */
package app.ui;

public final class GiftQueryObservable<T> extends ApiCall<T> {
    public final GiftQuerySource<T> source;

    public GiftQueryObservable(GiftQuerySource<T> giftQuerySource) {
        this.source = giftQuerySource;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> resultObserver) {
        ObservableEmitter<T> observableEmitter = new ObservableEmitter<>(resultObserver);
        // The downstream receives the emitter before the source runs, so it can handle events sent
        // during subscribe.
        resultObserver.onSubscribe(observableEmitter);
        try {
            this.source.subscribe(observableEmitter);
        } catch (Throwable th) {
            // Fatal errors are rethrown; anything else the source throws becomes an onError on the
            // emitter.
            ExceptionUtils.throwIfFatal(th);
            observableEmitter.onError(th);
        }
    }
}
