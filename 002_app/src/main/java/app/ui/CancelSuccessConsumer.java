/*
 * Shared, stateless success handler for the cancel-avatar request issued by
 * GenerateCallback.onAvatarIdReceived. It ignores the result and writes a debug log inside a trace
 * section.
 */
package app.ui;

public final class CancelSuccessConsumer<T> implements Consumer2 {
    public static final CancelSuccessConsumer INSTANCE = new CancelSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$1");
        LogHelper.debug("GenerateTask", "onAvatarGenerateStart cancel avatar suc");
        TraceLogger.endSection("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$1");
    }
}
