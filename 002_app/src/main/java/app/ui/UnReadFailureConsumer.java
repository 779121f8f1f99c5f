/*
 * Logs a failed unRead call with the captured detail, between trace begin and end markers; the
 * accepted object is ignored.
 */
package app.ui;

public final class UnReadFailureConsumer<T> implements Consumer2 {
    public final String detail;

    public UnReadFailureConsumer(String detail) {
        this.detail = detail;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveCardUpdateManager@5748.unRead$2");
        LiveLogger.log("LiveCardUpdateManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("unRead: fail ").append(detail)));
        TraceLogger.end("LiveCardUpdateManager@5748.unRead$2");
    }
}
