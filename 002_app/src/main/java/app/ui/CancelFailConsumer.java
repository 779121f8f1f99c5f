/*
 * Shared, stateless error handler for the cancel-avatar request made in
 * GenerateCallback.onAvatarIdReceived. It only logs the failure under the "GenerateTask" tag
 * inside a trace section.
 */
package app.ui;

public final class CancelFailConsumer<T> implements Consumer2 {
    public static final CancelFailConsumer INSTANCE = new CancelFailConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$2");
        LogHelper.error("GenerateTask", "onAvatarGenerateStart cancel avatar fail");
        TraceLogger.endSection("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$2");
    }
}
