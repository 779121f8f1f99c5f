/*
 * Same wiring as SourceSubscriber, but the observer is wrapped in a ChunkTailObserver instead.
 */
package app.ui;

/** 订阅 ApiResult 并装配到观察者链（变体） */
public final class SourceSubscriberAlt<T> implements ChunkEmitter {
    public final ApiResult2<T> source;

    public SourceSubscriberAlt(ApiResult2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(ChunkObserver observer) {
        this.source.subscribe(new ChunkTailObserver(this.source, observer));
    }
}
