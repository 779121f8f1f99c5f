/*
 * Subscribes to the wrapped result through a ForwardingObserver, so each subscriber and the
 * ParseObserverImpl see the same events, the ParseObserver first.
 */
package app.ui;

/** ApiResult 代理 + ParseObserver 双重通知 */
public final class ResultSource implements ChunkEmitter<Object> {
    public final ApiResult2 result;
    public final ParseObserver wrapper;

    public ResultSource(ChunkedResult result, ParseObserverImpl wrapper) {
        this.result = result;
        this.wrapper = wrapper;
    }

    @Override
    public void subscribe(ChunkObserver<Object> observer) {
        this.result.subscribe(new ForwardingObserver(this, observer));
    }
}
