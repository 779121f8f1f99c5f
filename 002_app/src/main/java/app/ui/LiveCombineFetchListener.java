/*
 * Consumer that ignores its input and records an empty TraceLogger span under one fixed label.
 */
package app.ui;

public final class LiveCombineFetchListener<T> implements Consumer2 {
    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("LiveCombineReqeust@92d7.fetchCombineReqeust$4");
        TraceLogger.end("LiveCombineReqeust@92d7.fetchCombineReqeust$4");
    }
}
