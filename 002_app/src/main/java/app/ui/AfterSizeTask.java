/*
 * Runnable that calls runAfterHasSize on the captured proxy with the stored view and action,
 * inside a named trace section.
 */
package app.ui;

import android.view.View;

public final class AfterSizeTask implements Runnable {
	public final LinkMicLayoutLayer2 proxy;
	public final View view;
	public final Runnable action;

    public AfterSizeTask(LinkMicLayoutLayer2 proxy, View view, Runnable runnable) {
        this.proxy = proxy;
        this.view = view;
        this.action = runnable;
    }

	@Override
	public final void run() {
		TraceLogger.beginSection("LinkMicLayoutLayerProxy@8b37.doAfterHasSize$1");
		try {
			this.proxy.runAfterHasSize(this.view, this.action);
		} catch (Throwable th) {
			// Throwables that ExceptionFilter.isHandled accepts are swallowed here; any other one
			// is rethrown to whoever runs the task.
			if (!ExceptionFilter.isHandled(th)) {
				throw th;
			}
		}
		TraceLogger.endSection("LinkMicLayoutLayerProxy@8b37.doAfterHasSize$1");
	}
}
