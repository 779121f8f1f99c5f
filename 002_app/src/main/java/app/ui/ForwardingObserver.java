/*
 * Sends each signal first to the ResultSource's ParseObserver, then to the downstream observer.
 * onFailed passes the error only downstream, since ParseObserver.onFailed takes none.
 */
package app.ui;

/** 双重透传 ParseObserver + 用户 Observer */
public final class ForwardingObserver implements ChunkObserver<Object> {
    public final ResultSource resultSource;
    public final ChunkObserver downstream;

    public ForwardingObserver(ResultSource resultSource, ChunkObserver downstream) {
        this.resultSource = resultSource;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        // If the ParseObserver throws, the downstream call is skipped.
        this.resultSource.wrapper.onComplete();
        this.downstream.onComplete();
    }

    @Override
    public void onFailed(Throwable error) {
        this.resultSource.wrapper.onFailed();
        this.downstream.onFailed(error);
    }

    @Override
    public void onNext(Object value) {
        this.resultSource.wrapper.onNext(value);
        this.downstream.onNext(value);
    }
}
