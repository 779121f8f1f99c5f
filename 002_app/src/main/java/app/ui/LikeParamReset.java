/*
 * Shared Runnable that sets GiftRenderLogger's use_like parameter to false inside a trace span.
 */
package app.ui;

public final class LikeParamReset implements Runnable {
    public static final LikeParamReset INSTANCE = new LikeParamReset();

    @Override
    public final void run() {
        TraceLogger.begin("PushParamsStore@ea14.likeRunnable$1");
        try {
            GiftRenderLogger.INSTANCE.getClass();
            GiftRenderLogger.params.put("use_like", "false");
        } catch (Throwable e) {
            // A Throwable that ExceptionFilter deems ignorable is swallowed so the span still
            // ends; any other is rethrown before the end call.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PushParamsStore@ea14.likeRunnable$1");
    }
}
