/*
 * Removes one key from the shared clicked collection in ClickRecordStore, wrapped in trace begin
 * and end markers. Errors that ExceptionFilter treats as ignorable are swallowed and any others
 * are rethrown.
 */
package app.ui;

public final class RemoveAiEntranceKeyRunnable implements Runnable {
    public final int key;

    public RemoveAiEntranceKeyRunnable(int i) {
        this.key = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MakeupPageFragment@9516.showAIMakeupEntrance$$inlined$onClick$1$1");
        try {
            ClickRecordStore.clicked.remove(Integer.valueOf(this.key));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MakeupPageFragment@9516.showAIMakeupEntrance$$inlined$onClick$1$1");
    }
}
