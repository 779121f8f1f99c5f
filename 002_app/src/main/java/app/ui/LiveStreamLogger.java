/*
 * LogSink that forwards error and info messages to Logger under the fixed tag live-stream-sdk.
 */
package app.ui;

public final class LiveStreamLogger implements LogSink {
    @Override
    public final void e(String msg, Throwable throwable) {
        Logger.logException("live-stream-sdk", msg, throwable);
    }

    @Override
    public final void i(String msg) {
        Logger.logInfo("live-stream-sdk", msg);
    }
}
