/*
 * Error consumer for the short touch request: the shared INSTANCE casts the value to Throwable and
 * logs it between matching trace begin and end markers.
 */
package app.ui;

public final class ShortTouchErrorHandler<T> implements ValueConsumer {
    public static final ShortTouchErrorHandler INSTANCE = new ShortTouchErrorHandler<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("ShortTouchManager@c96e.requestShortTouch$2");
        LiveLogger.logThrowable((Throwable) it);
        TraceLogger.end("ShortTouchManager@c96e.requestShortTouch$2");
    }
}
