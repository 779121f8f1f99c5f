/*
 * Coroutine exception handler that ignores every exception passed to it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 空异常处理器（不做任何处理）
 */
public final class EmptyExceptionHandler extends CoroutineContextElement
        implements CoroutineExceptionHandler {

    /**
     * 构造器
     *
     * @param key 异常处理器键
     */
    public EmptyExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }

    /**
     * The body is empty, so failures routed here leave no log and no visible trace for the user.
     */
    @Override
    public final void handleException(CoroutineContext context,
                                Throwable exception) {
    }
}
