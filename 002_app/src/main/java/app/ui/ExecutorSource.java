/*
 * Subscribes to the wrapped ApiResult2 through an ExecutorObserver bound to the shared IO
 * executor, so the subscriber's callbacks run on that pool.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

/** 提交到 IO 线程池执行回调 */
public final class ExecutorSource implements ChunkEmitter<Object> {
    public final ApiResult2 response;

    public ExecutorSource(ApiResult2 apiResult) {
        this.response = apiResult;
    }

    @Override
    public void subscribe(ChunkObserver<Object> observer) {
        ExecutorService ioExecutor = BackgroundExecutor.ioExecutor();
        this.response.subscribe(new ExecutorObserver(this, ioExecutor, observer));
    }
}
