/*
 * Coroutine exception handler for custom topic fetches. It logs a TopicFetchErrorLog under the
 * ExploreCustomTopicDataSource tag and reports the throwable to Npth as an explore business
 * exception, with an extra map attached.
 */
package app.ui;

import com.bytedance.crash.Npth;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExploreExceptionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public ExploreExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ExploreLogger.log("ExploreCustomTopicDataSource", new TopicFetchErrorLog());
        Npth.reportBizException("explore", th, "ExploreCustomTopicDataSource fetch topic response error", MapUtils2.createExtra());
    }
}
