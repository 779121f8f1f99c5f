/*
 * Runnable that asks the provider to insert the next room inside a trace section. Throwables that
 * the exception filter marks as ignorable are swallowed, and all others are rethrown.
 */
package app.ui;

public final class InsertNextRoomTask implements Runnable {
    public final DrawRoomListProvider provider;

    public InsertNextRoomTask(DrawRoomListProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("DrawRoomListProvider@3742.insertToNextRoom$1$1");
        try {
            provider.insertToNextRoom();
        } catch (Throwable ex) {
            if (!ExceptionFilter.shouldIgnore(ex)) throw ex;
        }
        TraceLogger.endSection("DrawRoomListProvider@3742.insertToNextRoom$1$1");
    }
}
