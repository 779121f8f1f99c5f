/*
 * Logs a successful unRead call with the captured detail appended after "+", between trace begin
 * and end markers; the accepted object is ignored.
 */
package app.ui;

public final class UnReadSuccessConsumer<T> implements Consumer2 {
    public final String detail;

    public UnReadSuccessConsumer(String detail) {
        this.detail = detail;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveCardUpdateManager@5748.unRead$1");
        LiveLogger.log("LiveCardUpdateManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("unRead: success  +").append(detail)));
        TraceLogger.end("LiveCardUpdateManager@5748.unRead$1");
    }
}
