/*
 * Singleton consumer whose accept ignores its argument and only opens and closes a trace section
 * under one fixed label, doing no other work.
 */
package app.ui;

public final class OpenCameraDialogCreateConsumer<T> implements Consumer2 {
    public static final OpenCameraDialogCreateConsumer INSTANCE = new OpenCameraDialogCreateConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiLiveAnchorOpenCameraDialog@d5d4.onCreate$2");
        TraceLogger.end("MultiLiveAnchorOpenCameraDialog@d5d4.onCreate$2");
    }
}
