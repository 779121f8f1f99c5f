/*
 * Coroutine exception handler for the gift panel coordinator. It logs each uncaught throwable
 * under the coordinator tag and passes it to the crash reporter, without rethrowing or recovering.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 礼物面板协调器协程的未捕获异常处理器：记录日志并上报
 */
public final class GiftPanelCoroutineExceptionHandler extends ContextElementBase implements CoroutineExceptionHandler {
    /**
     * The key is passed up so the handler can sit as an element of a coroutine context.
     */
    public GiftPanelCoroutineExceptionHandler(ContextKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        LiveLogger.error("GiftPanel.Coord", "[Coordinator] Uncaught coroutine exception", throwable);
        CrashReporter.report(throwable, "GiftPanelCoordinator.coroutine");
    }
}
