/*
 * Single-value call that subscribes its source through an ErrorFallbackObserver. It holds an error
 * mapper and a fallback value.
 */
package app.ui;

public final class ErrorFallbackObservable<T> extends ApiCall<T> {
    public final ApiSingle<? extends T> source;
    public final Mapper<? super Throwable, ? extends T> errorMapper;
    public final T fallbackValue;

    public ErrorFallbackObservable(ApiSingle<? extends T> apiSingle, Mapper<? super Throwable, ? extends T> mapper, T t) {
        this.source = apiSingle;
        this.errorMapper = mapper;
        this.fallbackValue = t;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> downstream) {
        // Passes this instance so the observer can read the mapper and the fallback value.
        this.source.subscribe(new ErrorFallbackObserver(this, downstream));
    }
}
