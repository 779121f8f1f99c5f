/*
 * Subscribes to the wrapped ApiResult2 for an observer by wrapping that observer, together with
 * the source, in a ChunkPartObserver.
 */
package app.ui;

/** 订阅 ApiResult 并装配到观察者链 */
public final class SourceSubscriber<T> implements ChunkEmitter {
    public final ApiResult2<T> source;

    public SourceSubscriber(ApiResult2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(ChunkObserver observer) {
        this.source.subscribe(new ChunkPartObserver(this.source, observer));
    }
}
