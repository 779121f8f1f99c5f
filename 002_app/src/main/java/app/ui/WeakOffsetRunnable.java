/*
 * Posts the stored offset and extra value to a callback held only weakly, inside a trace section.
 * If the callback has already been collected, nothing is delivered.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class WeakOffsetRunnable implements Runnable {
    public Integer extraValue;
    public int offset;
    public final WeakReference<OffsetRunnableCallback> ownerRef;

    public WeakOffsetRunnable(OffsetRunnableCallback offsetRunnableCallback) {
        ownerRef = new WeakReference<>(offsetRunnableCallback);
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("WeakRefOffsetRunnable@9f41.run");
        try {
            OffsetRunnableCallback offsetRunnableCallback = ownerRef.get();
            if (offsetRunnableCallback != null) {
                offsetRunnableCallback.onOffsetChanged(offset, extraValue);
            }
        } catch (Throwable th) {
            // Throwables the filter does not handle are rethrown. Handled ones are swallowed, and
            // the trace section still ends.
            if (!ExceptionFilter.tryHandle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WeakRefOffsetRunnable@9f41.run");
    }
}
