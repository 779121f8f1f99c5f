/*
 * Coroutine exception handler that forwards each uncaught exception in its scope to the pipeline's
 * error reporting, tagged with source scope_exception_handler so it can be told apart from other
 * reports.
 */
package app.ui;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PipelineExceptionHandler extends HandlerDispatchHandle implements CoroutineExceptionHandler {
    public final StreamPipeline pipeline;

    public PipelineExceptionHandler(CoroutineExceptionHandlerKey key, StreamPipeline pipeline) {
        super(key);
        this.pipeline = pipeline;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // The coroutine context is not used; only the throwable and a fixed one-entry map reach
        // reportError.
        this.pipeline.reportError(throwable, MapUtils.mapOf(
                new Pair("source", "scope_exception_handler")));
    }
}
