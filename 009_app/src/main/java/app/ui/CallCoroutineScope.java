/*
 * Gives calls a single shared coroutine scope whose context joins the created dispatcher,
 * DispatcherProvider.io and an exception handler, so uncaught coroutine failures go to
 * CoroutineErrorHandler.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 通话使用的全局协程作用域，未捕获异常交给 CoroutineErrorHandler 处理
 */
public final class CallCoroutineScope implements CoroutineScope {
    public static final CallCoroutineScope instance;
    public static final CoroutineExceptionHandler exceptionHandler;
    public static final CoroutineContext context;

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    static {
        // The static block runs once when the class loads, and context is assigned before any
        // caller can read it through getCoroutineContext.
        instance = new CallCoroutineScope();
        CoroutineExceptionHandler.Key exceptionKey = CoroutineExceptionHandler.Key;
        exceptionHandler = new CoroutineErrorHandler(exceptionKey);
        // The exception handler is added last with plus, so it joins the combined dispatcher
        // context instead of replacing it.
        context = CoroutineContextFactory.combine(Dispatchers.create(), DispatcherProvider.io).plus(exceptionHandler);
    }
}
