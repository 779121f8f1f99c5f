/*
 * Removes its key from the shared ClickRecordStore.records when run, inside a trace section named
 * for the click handler. Throwables that ExceptionFilter treats as ignorable are swallowed, and
 * all others are rethrown to the caller.
 */
package app.ui;

public final class EffectImgRemoveRunnable implements Runnable {
    public final int key;

    public EffectImgRemoveRunnable(int keyValue) {
        this.key = keyValue;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("EffectImgCreatorFragment@fc30.initListener$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.records.remove(Integer.valueOf(this.key));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EffectImgCreatorFragment@fc30.initListener$$inlined$onClick$default$1$1");
    }
}
